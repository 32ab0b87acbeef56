/*
 * Lists common-problem entries by their yyName text and reports a tapped row's entry to the
 * ClickCallBack given at construction. A null callback makes taps no-ops. setList swaps the data
 * and refreshes every row.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.CommonProblemResponly;

import java.util.List;

public class CommonProblemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CommonProblemResponly.DataBean> list;
    private Context mContext;
    ClickCallBack clickCallBack;

    public CommonProblemAdapter(List<CommonProblemResponly.DataBean> list, ClickCallBack callBack) {
        this.list = list;
        this.clickCallBack = callBack;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured on inflate, although this adapter only uses it to get a LayoutInflater.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_common_problem, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.title.setText(list.get(position).getYyName());
        // The lambda reads the list field at tap time, so after setList it looks up the bound
        // position in the new list.
        hodler.itemView.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.ItemClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public TopFunctionViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public List<CommonProblemResponly.DataBean> getList() {
        return list;
    }

    public void setList(List<CommonProblemResponly.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Callback through which the adapter hands the tapped row's entry to its owner.
     */
    public interface ClickCallBack {
        public void ItemClick(CommonProblemResponly.DataBean bean);
    }

}
