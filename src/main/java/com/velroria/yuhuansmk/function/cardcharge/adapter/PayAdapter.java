/*
 * Shows payment methods as a single-choice RecyclerView list. Each row has a name, an icon and a
 * check mark. A tap selects that entry, clears entries with a different pay way, redraws every row
 * and passes the position and name to ClickCallBack. Entries with pay way "06" also show their
 * balance through UsualUtils.fenToYuan. If the amount from setAmt is larger than that balance, the
 * row gets a red "余额不足" suffix and the bean's canPay is set to 0. The adapter keeps the caller's
 * list reference rather than a copy, so these flag changes are visible to the caller.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.rxjavamanager.utils.UsualUtils;
import com.velroria.yuhuansmk.utils.pay.PayWayResponly;
import com.intcreator.commmon.android.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PayWayResponly.DataBean> listPay = new ArrayList<>();
    ClickCallBack callback;

    private Context mContext;

    public PayAdapter(List<PayWayResponly.DataBean> list, ClickCallBack callBack) {
        listPay = list;
        callback = callBack;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent because the constructor gets none. onBindViewHolder
        // needs it for colors and Glide, and RecyclerView creates a holder before binding it.
        mContext = parent.getContext();
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_pay_select, parent,false);
        return new PaySelectViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaySelectViewHodler hodler= (PaySelectViewHodler) holder;
        PayWayResponly.DataBean bean = listPay.get(position);
        // The balance check runs only when amt has been set. For example, amt "1500" against
        // balance "1200" gives calc true, so canPay becomes 0 and the red suffix is appended. The
        // last append restores normal color for the closing bracket.
        if (bean.getPayWay().equals("06")){
            String red = "";
            if (!amt.isEmpty()&&calc(amt,bean.getBalance())){
                listPay.get(position).setCanPay(0);
                red = "余额不足";
            }
            hodler.tvName.setText(new SpanUtils()
                    .append(bean.getPayWayName()+"（剩余：¥"+ UsualUtils.fenToYuan(bean.getBalance()))
                    .append(red)
                    .setForegroundColor(mContext.getColor(R.color.red))
                    .append("）")
                    .create());
        }else {
            hodler.tvName.setText(bean.getPayWayName());
        }
        hodler.imgPay.setVisibility(View.VISIBLE);
        // Both branches set an image, so a reused row is always given an icon for its current
        // entry.
        if (bean.getPhotoUrl() != null) {
            Glide.with(mContext).load(bean.getPhotoUrl()).into(hodler.imgPay);
        }else {
            hodler.imgPay.setImageResource(R.mipmap.smk);
        }
        hodler.imgSelect.setVisibility(bean.isSelect()?View.VISIBLE:View.GONE);

        // The lambda captures this bind's bean and position. Entries with the same pay way as the
        // tapped one keep their flags. The tapped bean is then selected, and notifyDataSetChanged
        // rebinds all rows so check marks match before the callback runs.
        hodler.itemView.setOnClickListener(v -> {
            for (PayWayResponly.DataBean bean1 : listPay) {
                if (!bean1.getPayWay().equals(bean.getPayWay())) {
                    bean1.setSelect(false);
                }
            }
            bean.setSelect(true);
            notifyDataSetChanged();
            callback.ItemClick(position, bean.getPayWayName());
        });

    }



    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return listPay == null ? 0 : listPay.size();

    }

    /**
     * Row holder whose fields are filled by ButterKnife.bind, through the generated
     * PaySelectViewHodler_ViewBinding class.
     */
    public class PaySelectViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pay)
        ImageView imgPay;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_select)
        ImageView imgSelect;
        public PaySelectViewHodler(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called after selection flags are updated, with the tapped position and the entry's pay-way
     * name.
     */
    public interface ClickCallBack {
        void ItemClick(int postion, String tag);
    }

    /**
     * Amount compared against "06" balances. The empty default skips the check. Setting it does
     * not redraw rows, so it affects only later binds.
     */
    private String amt = "";
    public void setAmt(String amt) {
        this.amt = amt;
    }

    /**
     * Both strings are parsed as doubles and truncated to int, so fractions are dropped. For
     * example, "10.9" against "10" compares 10 > 10 and returns false. Non-numeric text throws
     * NumberFormatException, and null throws NullPointerException.
     */
    private boolean calc(String zzAmt, String balance) {
        int amt = (int) Double.parseDouble(zzAmt);
        int card = (int) Double.parseDouble(balance);
        if (amt > card) {
            return true;
        }
        return false;
    }
}
