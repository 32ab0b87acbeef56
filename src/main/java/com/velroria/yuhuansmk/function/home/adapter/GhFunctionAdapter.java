/*
 * Menu adapter over item_function whose tap behaviour depends on the isAll string fixed at
 * construction. With isAll "0", every tap goes to FcunManager.judageCondition with the flag "1".
 * With "1", a PHSC entry instead posts EVentBean(3) on the default EventBus and finishes the
 * hosting activity, and other entries go to judageCondition. With any other isAll value a tap does
 * nothing. An entry whose code is menu_all always gets a fixed mipmap icon.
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
import com.velroria.yuhuansmk.base.BaseActivity;
import com.velroria.yuhuansmk.function.home.bean.MeunBean;
import com.velroria.yuhuansmk.rxjavamanager.event.EVentBean;
import com.velroria.yuhuansmk.rxjavamanager.utils.SharePerfUtils;
import com.velroria.yuhuansmk.utils.FcunManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GhFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<MeunBean> toplistbean;

    public void setToplistbean(List<MeunBean> toplistbean) {
        this.toplistbean = toplistbean;
        notifyDataSetChanged();
    }

    //菜单适配器
    String isAll;
    public GhFunctionAdapter(List<MeunBean> toplistbean ,String isAll) {
        this.toplistbean = toplistbean;
        this.isAll = isAll;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_function, parent,false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.mTvFunction.setText(toplistbean.get(position).getFunc_name());

        // Both branches load getImg_url; big_font only changes the icon to 120 by 120 pixels and
        // the text to 18sp.
        if (SharePerfUtils.getBoolean(mContext,"big_font")){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hodler.mIvFunction.getLayoutParams();
            layoutParams.width = 120;
            layoutParams.height =120;
            hodler.mIvFunction.setLayoutParams(layoutParams);
            hodler.mTvFunction.setTextSize(18);
            Glide.with(mContext).load(toplistbean.get(position).getImg_url()).into(hodler.mIvFunction);
        }else {
            Glide.with(mContext).load(toplistbean.get(position).getImg_url()).into(hodler.mIvFunction);

        }

        // Runs after the URL load, so this second Glide request into the same ImageView replaces
        // it; getFunc_code must be non-null here.
        if (toplistbean.get(position).getFunc_code().equals("menu_all")){
            Glide.with(mContext).load(R.mipmap.icon_ghfg_qts).into(hodler.mIvFunction);

        }
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: isAll "1" and a tapped entry coded PHSC sends event 3 and closes the
                // screen; isAll "0" with the same entry calls judageCondition instead.
                if (isAll.equals("0")){
                    new FcunManager(mContext).judageCondition(toplistbean.get(position),"1");
                }else if (isAll.equals("1")){
                    if (toplistbean.get(position).getFunc_code().equals("PHSC")){
                        // The cast requires the RecyclerView's context to be a BaseActivity;
                        // otherwise the tap throws ClassCastException.
                        EventBus.getDefault().post(new EVentBean(3));
                        ((BaseActivity)mContext).finish();
                    }else {
                        new FcunManager(mContext).judageCondition(toplistbean.get(position),"1");
                    }

                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Null list gives zero rows.
        return toplistbean == null ? 0 : toplistbean.size();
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
