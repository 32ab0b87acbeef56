/*
 * Binds payment-method rows: each PayType supplies an icon, a name and whether its checkbox is
 * ticked, and a tap on the row reports the position to the listener. The checkbox is redrawn from
 * isSelected on every bind, so a caller changes the selection by updating the PayType objects and
 * refreshing the adapter.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.welrator.order.R;

import java.util.List;

public class PayTypeAdapter extends CommonAdapter<PayTypeAdapter.PayType>{

    private OnItemClickListener listener;

    public PayTypeAdapter(Context context, List<PayType> datas, OnItemClickListener listener) {
        super(context, R.layout.pay_type_item, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, final int position, PayType t) {
        holder.setImageResource(R.id.pay_image, t.getIconRes());
        holder.setText(R.id.pay_name, t.getPayName());
        holder.setOnClickListener(position, R.id.ll_pay_type_item, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                listener.onItemClick(position);
            }
        });
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // Set on every bind, so a recycled row never keeps the previous method's tick.
        checkBox.setChecked(t.isSelected());
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }


    /**
     * One payment option. payFlag is carried for the caller and not read here. isSelected drives
     * the checkbox.
     */
    public static class PayType{
        private int     iconRes;
        private String  payName;
        private boolean isSelected;
        private int     payFlag;

        public PayType(int iconRes, String payName, boolean isSelected, int payFlag) {
            this.iconRes = iconRes;
            this.payName = payName;
            this.isSelected = isSelected;
            this.payFlag = payFlag;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setIconRes(int iconRes) {
            this.iconRes = iconRes;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public int getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(int payFlag) {
            this.payFlag = payFlag;
        }
    }
}
