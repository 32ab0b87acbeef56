/*
 * Shows department names for disease types, one text per row, and reports a tapped row's position
 * to the listener given at construction; no selection state is drawn.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;

import com.welrator.order.R;
import com.welrator.order.bean.DiseaseType;

import java.util.List;

public class DiseaseTypeAdapter extends CommonAdapter<DiseaseType> {
    private OnItemClickListener listener;
    public DiseaseTypeAdapter(Context context, List<DiseaseType> datas, OnItemClickListener listener){
        super(context, R.layout.disease_type_item,datas);
        this.listener = listener;
    }
    @Override
    public void convert(ViewHolder holder, int position, DiseaseType t) {
        holder.setText(R.id.name,t.getDepartName());
        // The whole row container is the tap target, and the listener gets only a position, so it
        // must look the item up itself.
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
