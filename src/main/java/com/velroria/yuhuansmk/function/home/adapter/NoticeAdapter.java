/*
 * Shows notices from item_listview_msg, with the time, an image loaded by Glide from getImgUrl,
 * and the title. A tapped row hands its DataBean to the ClickCallBack given at construction. The
 * context is captured in onCreateViewHolder for later Glide calls.
 */
package com.velroria.yuhuansmk.function.home.adapter;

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
import com.velroria.yuhuansmk.function.home.bean.NoticeResponly;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<NoticeResponly.DataBean> list;
    private Context mContext;
    /**
     * Invoked on every row tap; a null callback would throw when a row is tapped.
     */
    ClickCallBack callback;

    public NoticeAdapter(List<NoticeResponly.DataBean> list,ClickCallBack callback) {
        this.list = list;
        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_listview_msg, parent, false);
        return new TopFunctionViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopFunctionViewHodler hodler = (TopFunctionViewHodler) holder;
        hodler.msgTopTime.setText(list.get(position).getNoticeTime());

        // Glide loads the image into the recycled ImageView, so each bind replaces the previous
        // row's request.
        Glide.with(mContext).load(list.get(position).getImgUrl()).into(hodler.iv);
        hodler.msgContent.setText(list.get(position).getNoticeTitle());
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Looks up the entry at tap time using the position from bind time.
              callback.ItemClick(list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list.
        return list == null ? 0 : list.size();
    }



    public class TopFunctionViewHodler extends RecyclerView.ViewHolder {


        @BindView(R.id.msg_top_time)
        TextView msgTopTime;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.msg_content)
        TextView msgContent;

        public TopFunctionViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the notice entry of the tapped row.
     */
    public interface ClickCallBack{
        void ItemClick(NoticeResponly.DataBean bean);
    }
}
