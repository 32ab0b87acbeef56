/*
 * Adapts a list of QueryCardResp.CardInfo for a ListView-style widget, showing one number per row:
 * the sub card number when present, otherwise the card number. Row views are reused through
 * convertView, with a ViewHolder kept in the view's tag so findViewById runs only when a row is
 * first inflated.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;

import java.util.List;

public class NumAdapter extends BaseAdapter {

    public Context context;
    public List<QueryCardResp.CardInfo> list;

    public NumAdapter(Context context,  List<QueryCardResp.CardInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list!= null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an entry's id changes when entries are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, so the layout_ attributes on the root of
            // item_num are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_num, null);
            holder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only null falls back to cardNo; an empty subCardNo is shown as is, which leaves the row
        // blank.
        if (list.get(position).subCardNo!=null){
            holder.tvNum.setText(list.get(position).subCardNo);
        }else{
            holder.tvNum.setText(list.get(position).cardNo);
        }


        return convertView;
    }

    class ViewHolder {
        TextView tvNum;
    }

}
