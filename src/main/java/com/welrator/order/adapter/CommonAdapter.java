package com.welrator.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base for single-layout lists. Subclasses supply only the layout id and convert.
 */
public abstract class CommonAdapter<T>  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     *  上下文对象
     */
    protected Context mContext;
    /**
     * LayoutInflater 通过上下文对象创建
     */
    protected LayoutInflater mInflater;

    /**
     * 当数据为空的时候,使用这个类型
     */
    public static final int VIEW_TYPE_EMPTY = 0;

    /**
     * item的类型
     */
    public static final int VIEW_TYPE_ITEM = 1;

    /**
     * item 的布局id*
     */
    protected int mLayoutId;
    /**
     * 数据集合
     */
    protected List<T> mDatas;
    /**
     *
     * @param context 上下文
     * @param mLayoutId item 的布局id
     * @param datas 数据集合
     */
    public CommonAdapter(Context context, int mLayoutId, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = mLayoutId;
        this.mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty placeholder row gets a blank view rather than the item layout.
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(new View(mContext)) {};
        }
        ViewHolder holder = ViewHolder.get(mContext, parent, mLayoutId);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // An empty list still has one row (see getItemCount). That row is left unbound because
        // there is no item to pass to convert.
        if (holder instanceof ViewHolder && mDatas.size() > 0) {
            convert((ViewHolder) holder, position, mDatas.get(position));
        }

    }

    /**
     * 用于绑定数据
     *
     * @param holder   ViewHolder
     * @param position holder相对应的位置
     * @param item     数据
     */
    public abstract void convert(ViewHolder holder, int position, T item);

    /**
     * 得到item的数量
     *
     * @return 如果数据为 null, 返回 0; 为空 返回1 ；其他返回 size
     */
    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }else {
            // An empty list gives one placeholder row, and null gives none. For example, size 0
            // gives 1 and size 5 gives 5.
            return mDatas.size() == 0 ? 1 : mDatas.size();
        }
    }


    /**
     * 当数据为空的时候, 返回 VIEW_TYPE_EMPTY,
     * 当数据不为空的时候, 返回 VIEW_TYPE_ITEM,
     * @param position 位置
     */
    @Override
    public int getItemViewType(int position) {
        // Only reached for a non-zero item count, so mDatas is non-null here.
        if (mDatas.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_ITEM;
    }
}
