/*
 * Shows food categories as cells a third of the screen wide, highlights the selected one and shows
 * a count badge when the category holds dishes. Each cell's look comes from its FoodType's name,
 * isSelected and foodNum, which the caller updates before refreshing. Taps report only the
 * position.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welrator.order.R;
import com.welrator.order.utils.DisplayUtil;

import java.util.List;

public class FoodTypeAdapter extends CommonAdapter<FoodTypeAdapter.FoodType> {

    private OnItemClickListener listener;
    public FoodTypeAdapter(Context context, List<FoodType> datas, OnItemClickListener listener){
        super(context, R.layout.food_type_layout,datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, FoodType t) {
        int width = DisplayUtil.getScreenWidth(mContext);
        RelativeLayout relativeLayout = holder.getView(R.id.ll_food);
        // The row container must sit in a RelativeLayout, and its width is set to a third of the
        // screen width; 1080 gives 360.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
        layoutParams.width = width / 3;
        relativeLayout.setLayoutParams(layoutParams);
        TextView textView = holder.getView(R.id.name);
        if(t.isSelected()){
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff9600));
        }else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        textView.setSelected(t.isSelected());
        holder.setText(R.id.name,t.getName());
        holder.setOnClickListener(position, R.id.ll_food, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(position);
            }
        });

        // A zero or negative count hides the badge, while a count of 3 shows "3".
        if(t.getFoodNum() > 0){
            holder.setVisible(R.id.num, true);
            holder.setText(R.id.num,""+t.getFoodNum());
        }else {
            holder.setVisible(R.id.num, false);
        }

    }


    /**
     * Category entry. The constructor does not set foodNum, so it starts at 0 and the badge stays
     * hidden until setFoodNum is called. The type field is carried for the caller and is never
     * read by this adapter.
     */
    public static class FoodType{
        private String name;
        private boolean isSelected;
        private String type;
        private int foodNum;
        public FoodType( String name , boolean isSelected, String type){
            this.name = name;
            this.isSelected = isSelected;
            this.type = type;
        }

        public int getFoodNum() {
            return foodNum;
        }

        public void setFoodNum(int foodNum) {
            this.foodNum = foodNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    public interface OnItemClickListener{
        void onItemClick( int position);
    }
}
