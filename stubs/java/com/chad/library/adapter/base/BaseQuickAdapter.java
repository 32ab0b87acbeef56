// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One row layout per item: inflates layoutResId, hands each row and its item to convert(). Keeps
 * the item list in mData (the caller's own list when one is given), an optional empty view shown
 * while mData is empty, and footer views stacked in one row after the items. Row taps go to the
 * OnItemClickListener, taps on child views registered with BaseViewHolder.addOnClickListener go to
 * the OnItemChildClickListener.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 0x10000111;
    private static final int TYPE_EMPTY = 0x10000222;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;

    private LinearLayout footerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    // ---- data ----

    public List<T> getData() {
        return mData;
    }

    /** Uses the given list itself from now on (an empty one for null). */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /** Keeps the current list object, replacing its content. */
    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            // A null collection empties the list here, where the library hands it straight to
            // addAll.
            List<T> copy = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
            mData.clear();
            mData.addAll(copy);
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        boolean wasEmpty = mData.isEmpty();
        mData.add(position, data);
        if (wasEmpty && emptyLayout != null) notifyDataSetChanged();
        else notifyItemInserted(position);
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        boolean wasEmpty = mData.isEmpty();
        int start = mData.size();
        mData.addAll(newData);
        if (wasEmpty && emptyLayout != null) notifyDataSetChanged();
        else notifyItemRangeInserted(start, newData.size());
    }

    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty() && emptyLayout != null) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    // ---- footer and empty view ----

    /** Adds a view below the items; all footer views share one vertical row. */
    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = new LinearLayout(footer.getContext());
            footerLayout.setOrientation(LinearLayout.VERTICAL);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        detach(footer);
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) return;
        footerLayout.removeAllViews();
        notifyDataSetChanged();
    }

    /** 1 while there is at least one footer view, else 0. */
    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    /** Shows this layout (inflated against viewGroup) instead of the rows while there are no items. */
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(view.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(view);
        notifyDataSetChanged();
    }

    private boolean showingEmpty() {
        return emptyLayout != null && mData.isEmpty();
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    // ---- listeners ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void dispatchItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) onItemChildClickListener.onItemChildClick(this, view, position);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        if (showingEmpty()) return 1;
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showingEmpty()) return TYPE_EMPTY;
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_FOOTER) {
            detach(footerLayout);
            return createBaseViewHolder(footerLayout);
        }
        if (viewType == TYPE_EMPTY) {
            detach(emptyLayout);
            return createBaseViewHolder(emptyLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        final K holder = createBaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != TYPE_ITEM) return;
        holder.adapter = this;
        convert(holder, mData.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    /** Makes K: the holder class named in the subclass's type arguments, else a plain BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass != null && holderClass != BaseViewHolder.class) {
            try {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (ReflectiveOperationException e) {
                // When the holder class cannot be built, this throws, where the library prints the
                // failure and falls back to a plain BaseViewHolder.
                throw new IllegalStateException("cannot create " + holderClass.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        Class<?> c = getClass();
        while (c != null && c != BaseQuickAdapter.class) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
            c = c.getSuperclass();
        }
        return null;
    }
}
