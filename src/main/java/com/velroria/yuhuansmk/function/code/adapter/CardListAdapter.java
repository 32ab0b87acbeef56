/*
 * Shows a list of cards in a RecyclerView, picking one of two row layouts per item from the item's
 * typeShow value. Rows show a card type name, a card number, a default-card label, a balance and a
 * state string; the second layout adds a check box. User actions leave through ClickCallBack:
 * tapping the label of a non-default card calls ItemClick, and toggling the check box writes the
 * new state into the list item before calling CheckClick. The adapter reads the shared public list
 * directly, so changes to it appear only after the adapter is notified.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.code.bean.BusCardResponly.DataBean;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class CardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and returned as-is by getList, so outside code and both callbacks work on this same
     * list; a null list reports zero items.
     */
    public List<DataBean> list;
    ClickCallBack callback;
    /**
     * Taken from the parent on each onCreateViewHolder call, so it is null until the first row is
     * created.
     */
    private Context mContext;

    public CardListAdapter(List<DataBean> list, ClickCallBack callback) {
        this.list = list;
        this.callback = callback;
    }

    public List<DataBean> getList() {
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        mContext = parent.getContext();
        // View type 0 inflates item_card with TopFunctionViewHodler and 1 inflates
        // item_card_manager with TopFunction2ViewHodler; any other typeShow value reaches the null
        // return below.
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_card, parent, false);
            return new TopFunctionViewHodler(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_card_manager, parent, false);
            return new TopFunction2ViewHodler(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // The value returned here becomes the viewType passed to onCreateViewHolder, so each
        // item's typeShow picks its layout.
        return list.get(position).getTypeShow();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TopFunctionViewHodler) {
            TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
            final DataBean dataBean = list.get(position);
            // Card types "100" and "110" show the sub card number, every other type shows the main
            // card number; the second branch repeats the same rule.
            if (dataBean.getCardType().equals("100") || dataBean.getCardType().equals("110")) {
                //表示卡号
                hodler.cardNo.setText(dataBean.getSubCardNo());
            } else {
                hodler.cardNo.setText(dataBean.getCardNo());
            }
            hodler.cardType.setText(dataBean.getCardTypeName());
            // An isFuncCard of "0" labels the card as the default ("默认"); any other value offers
            // "设为默认", set as default.
            if (dataBean.getIsFuncCard().equals("0")) {
                hodler.tvSetDefault.setText("默认");
            } else {
                hodler.tvSetDefault.setText("设为默认");
            }

            hodler.tvSetDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only "1" reacts to a tap, so the current default card and cards with any
                    // other isFuncCard value ignore clicks; the position passed on is the one
                    // captured when this row was bound.
                    if (dataBean.getIsFuncCard().equals("1")) {
                        callback.ItemClick(list, position);
                    }

                }
            });

            // The balance goes through StringUtils.formatMoney and gets 元 appended, so if
            // formatMoney returns "12.50" the row shows "12.50元".
            hodler.tvAmt.setText(StringUtils.formatMoney(dataBean.getBalance()) + "元");
            hodler.tvSetState.setText(dataBean.getCardState());
        } else if (holder instanceof TopFunction2ViewHodler) {
            TopFunction2ViewHodler hodler = (TopFunction2ViewHodler) holder;
            final DataBean dataBean = list.get(position);
            hodler.tvSetState.setText(dataBean.getCardState());
            if (dataBean.getCardType().equals("100") || dataBean.getCardType().equals("110")) {
                hodler.cardNo.setText(dataBean.getSubCardNo());
            } else {
                hodler.cardNo.setText(dataBean.getCardNo());
            }
            hodler.cardType.setText(dataBean.getCardTypeName());
            if (dataBean.getIsFuncCard().equals("0")) {
                hodler.tvSetDefault.setText("默认");
            } else {
                hodler.tvSetDefault.setText("设为默认");
            }

            hodler.tvSetDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataBean.getIsFuncCard().equals("1")) {
                        callback.ItemClick(list, position);
                    }
                }
            });

            hodler.tvAmt.setText(StringUtils.formatMoney(dataBean.getBalance()) + "元");
            // A recycled holder still carries the listener of the row it showed before; removing
            // it first keeps setChecked from writing this state into that earlier item and firing
            // CheckClick for it.
            hodler.check.setOnCheckedChangeListener(null);
            hodler.check.setChecked(dataBean.isCheck());
            hodler.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // The model is updated before the callback, so CheckClick already sees the new
                    // check state in the list.
                    list.get(position).setCheck(b);
                    callback.CheckClick(list, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Both methods receive the adapter's own list and the row position captured at bind time.
     */
    public interface ClickCallBack {

        public void CheckClick(List<DataBean> list, int position);

        public void ItemClick(List<DataBean> list, int position);
    }

    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.cardType)
        TextView cardType;
        @BindView(R.id.cardNo)
        TextView cardNo;
        @BindView(R.id.tvSetDefault)
        TextView tvSetDefault;
        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.tvSetState)
        TextView tvSetState;


        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for view type 1, with the same text fields plus the check box bound to R.id.check.
     */
    public class TopFunction2ViewHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.cardType)
        TextView cardType;
        @BindView(R.id.cardNo)
        TextView cardNo;
        @BindView(R.id.tvSetDefault)
        TextView tvSetDefault;
        @BindView(R.id.tv_amt)
        TextView tvAmt;
        @BindView(R.id.check)
        CheckBox check;
        @BindView(R.id.tvSetState)
        TextView tvSetState;

        public TopFunction2ViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
