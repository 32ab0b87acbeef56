/*
 * Shows menu entries (MeunBean) as icon plus name and passes a tapped entry to
 * FcunManager.judageCondition with the flag "0". onCreateViewHolder inflates item_function and
 * stores the parent's context in mContext. onBindViewHolder then uses that context for the
 * preference lookup, Glide and the click handler, so it depends on a holder having been created
 * first. setToplistbean replaces the whole list and redraws every row.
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
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;

import java.util.List;

public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Backing list, which may be null; getItemCount then reports zero rows.
     */
    private List<MeunBean> toplistbean;
    //菜单适配器

    public FunctionAdapter(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_function, parent, false);
        return new FunctionAdapter.TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.mTvFunction.setText(toplistbean.get(position).getFunc_name());
        // With "big_font" true, the icon is set to 120 by 120 pixels and the text to 18sp, and the
        // image comes from getDrawable instead of getImg_url; the cast assumes the icon sits
        // inside a LinearLayout.
        if (SharePerfUtils.getBoolean(mContext,"big_font")){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hodler.mIvFunction.getLayoutParams();
            layoutParams.width = 120;
            layoutParams.height =120;
            hodler.mIvFunction.setLayoutParams(layoutParams);
            hodler.mTvFunction.setTextSize(18);
            Glide.with(mContext).load(toplistbean.get(position).getDrawable()).into(hodler.mIvFunction);
        }else {
            Glide.with(mContext).load(toplistbean.get(position).getImg_url()).into(hodler.mIvFunction);

        }
        // The listener keeps the position from bind time, so a tap reads whatever entry is at that
        // index in the current list, and each tap builds a new FcunManager.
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
     * Stores the caller's list reference and calls notifyDataSetChanged, which rebinds every
     * visible row rather than animating individual changes.
     */
    public void setToplistbean(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
        notifyDataSetChanged();
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_function)
        ImageView mIvFunction;
        @BindView(R.id.tv_function)
        TextView mTvFunction;
        @BindView(R.id.line_func)
        LinearLayout line_func;

        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
