package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrator.order.R;
import com.welrator.order.bean.crop.CommonLable;
import com.welrator.order.utils.DisplayUtil;

import java.util.List;

/**
 * Draws taste labels as equal-width cells, each a quarter of the screen, highlights the selected
 * label and reports taps by position. Highlighting depends only on each label's isSelected flag,
 * so selection changes happen in the listener and appear after a refresh.
 */
public class FoodTasteAdapter  extends CommonAdapter<CommonLable> {
    private OnItemClickListener listener;
    public FoodTasteAdapter(Context context, List<CommonLable> datas, OnItemClickListener listener){
        super(context, R.layout.taste_type_layout,datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, CommonLable t) {
        int width = DisplayUtil.getScreenWidth(mContext);

        TextView textView = holder.getView(R.id.name);
        // The cast requires the name view's parent to be a RelativeLayout, or it throws
        // ClassCastException; a screen width of 1080 gives 270 per cell.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.width = width / 4;
        textView.setLayoutParams(layoutParams);
        if(t.isSelected()){
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9600));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        // The selected state is copied onto the view as well as the colour, so any state list on
        // the view tracks the same flag.
        textView.setSelected(t.isSelected());
        holder.setText(R.id.name,t.getContent());
        holder.setOnClickListener(position, R.id.ll_food, new ViewHolder.OnItemClickListener() {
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
