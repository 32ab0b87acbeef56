package com.welrator.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.welrator.order.R;
import com.welrator.order.utils.DisplayUtil;

import java.util.List;

/**
 * Builds the home menu as cells a third of the screen wide, each showing a name, and hands both
 * the tapped view and its position to the listener. HomeMenuInfo carries an isSelected flag, but
 * this binding reads only the name.
 */
public class HomeMeuuAdapter extends CommonAdapter<HomeMeuuAdapter.HomeMenuInfo> {

    private OnItemClickListener listener;
    public HomeMeuuAdapter(Context context, List<HomeMenuInfo> datas, OnItemClickListener listener){
        super(context, R.layout.home_menu_item,datas);
        this.listener = listener;
    }
    @Override
    public void convert(ViewHolder holder, int position, HomeMenuInfo item) {

        int width = DisplayUtil.getScreenWidth(mContext);
        LinearLayout linearLayout = holder.getView(R.id.ll_view);
        // The ll_view container must have a LinearLayout parent for this cast; a screen width of
        // 1080 gives each cell 360.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        layoutParams.width = width / 3;
        linearLayout.setLayoutParams(layoutParams);

        holder.setText(R.id.name,item.getName());
        // The container that was just resized is also the tap target.
        holder.setOnClickListener(position, R.id.ll_view, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view,position);
            }
        });
    }

    public static class HomeMenuInfo{
        private String name;
        private boolean isSelected;

        public HomeMenuInfo(String name, boolean isSelected){
            this.name = name;
            this.isSelected = isSelected;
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
    }
    /**
     * The callback receives the clicked view as well as the position.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
