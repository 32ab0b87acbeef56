/*
 * Renders a selectable list of disease types in which each row's text colour and checkbox both
 * mirror the item's isSelected flag, and forwards row taps by position. The adapter never changes
 * selection itself, so the listener has to update the flags and refresh the list before a row
 * changes.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrator.order.R;
import com.welrator.order.bean.DiseaseType;

import java.util.List;

public class DiseaseTypeDetailAdapter extends CommonAdapter<DiseaseType> {

    private OnItemClickListener listener;
    public DiseaseTypeDetailAdapter(Context context, List<DiseaseType> datas, OnItemClickListener listener){
        super(context, R.layout.disease_type_detail_item,datas);
        this.listener = listener;
    }
    @Override
    public void convert(ViewHolder holder, int position, DiseaseType t) {
        holder.setText(R.id.name,t.getDepartName());

         TextView textView = holder.getView(R.id.name);
         // Both colour branches are needed because rows are recycled; setting only the highlight
         // would leave it on reused rows.
         if(t.isSelected()){
             textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff9600));
         }else{
             textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
         }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
         checkBox.setChecked(t.isSelected());
        holder.setOnClickListener(position, R.id.ll_disease_type, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(position);
            }
        });
    }
    public interface OnItemClickListener{
        void onItemClick( int position);
    }
}
