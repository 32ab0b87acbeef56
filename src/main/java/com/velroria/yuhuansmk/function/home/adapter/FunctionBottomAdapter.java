/*
 * Shows menu entries from item_bottomfunction with a name and an icon loaded from getImg_url. A
 * tap passes the entry to FcunManager.judageCondition with the flag "0". The context is captured
 * in onCreateViewHolder and used by later binds and clicks. Unlike FunctionAdapter, it never reads
 * the big_font preference or resizes anything.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.utils.FcunManager;

import java.util.List;

public class FunctionBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<MeunBean> toplistbean;

    //菜单适配器
    public FunctionBottomAdapter(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bottomfunction, parent,false);
        return new FunctionBottomAdapter.TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final  int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.mTvFunction.setText(toplistbean.get(position).getFunc_name());

            // The icon always comes from the image URL, whatever font preference is set.
            Glide.with(mContext).load(toplistbean.get(position).getImg_url()).into(hodler.mIvFunction);

        // The captured position is read again at tap time, so the entry clicked is the one at that
        // index in the current list.
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FcunManager(mContext).judageCondition(toplistbean.get(position),"0");

            }
        });
    }

    @Override
    public int getItemCount() {
        return toplistbean == null ? 0 : toplistbean.size();
    }


    /**
     * Swaps in the new list reference and rebinds all rows.
     */
    public void setToplistbean(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
        notifyDataSetChanged();
    }

    /**
     * Binds iv_function, tv_function, notice and line_func through ButterKnife when the holder is
     * created.
     */
    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_function)
        ImageView mIvFunction;
        @BindView(R.id.tv_function)
        TextView mTvFunction;
        @BindView(R.id.notice)
        TextView notice;
        @BindView(R.id.line_func)
        LinearLayout line_func;
        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
