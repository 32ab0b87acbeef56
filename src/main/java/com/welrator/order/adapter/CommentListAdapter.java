/*
 * Shows posted comments, one row each, with the user name, one star view per quality-star point,
 * the text and the creation time. A row also shows up to three pictures taken from a "|"-separated
 * image string. The nested MyAdapter lays the pictures out on a three-column grid. Tapping one
 * opens ShowBigImgActivity with the picture list and the tapped index. A view type of 0 gets an
 * rv_empty_view row.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrator.order.R;
import com.welrator.order.bean.CommentInfo;
import com.welrator.order.ui.activity.ShowBigImgActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends CommonAdapter<CommentInfo> {
    public CommentListAdapter(Context context, List<CommentInfo> datas) {
        super(context, R.layout.comment_list_item, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_empty_view, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void convert(ViewHolder holder, int position, CommentInfo commentInfo) {
        ImageView comment_icon = (ImageView) holder.getView(R.id.comment_icon);
        holder.setText(R.id.comment_name, commentInfo.getUsername());
        LinearLayout comment_star_ll = (LinearLayout) holder.getView(R.id.comment_star_ll);
        int qualityStar = commentInfo.getQualityStar();
        // A recycled row still holds the previous row's stars, so the container is cleared first.
        // A qualityStar of 4 then adds four comment_image_item views, and zero or a negative value
        // adds none.
        comment_star_ll.removeAllViews();
        for (int i = 0; i < qualityStar; i++) {
            comment_star_ll.addView(LayoutInflater.from(mContext).inflate(R.layout.comment_image_item, null, false));
        }
        holder.setText(R.id.comment_desc, commentInfo.getContent());
        holder.setText(R.id.comment_time, commentInfo.getCreateTime());
        RecyclerView rv_comment_image = (RecyclerView) holder.getView(R.id.rv_comment_image);
        MyAdapter adapter;
        rv_comment_image.setLayoutManager(new GridLayoutManager(mContext, 3));
        if (!TextUtils.isEmpty(commentInfo.getImages())) {
            // The limit of 3 caps the list at three entries, with any further separators left in
            // the last one: "a|b|c|d" gives "a", "b" and "c|d".
            String[] split = commentInfo.getImages().split("\\|", 3);
            List<String> imgUrls = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                imgUrls.add(split[i]);
            }
            adapter = new MyAdapter(mContext, imgUrls);
            rv_comment_image.setAdapter(adapter);
        } else {
            // A null adapter keeps a recycled row from showing the previous comment's pictures.
            rv_comment_image.setAdapter(null);
        }
    }

    private class MyAdapter extends CommonAdapter<String> {
        private List<String> mDatas;

        public MyAdapter(Context context, List<String> datas) {
            super(context, R.layout.comment_list_image_item, datas);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public void convert(ViewHolder holder, int position, String url) {
            ImageView imageView = (ImageView) holder.getView(R.id.comment_pic);
            Glide.with(mContext).load(url).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ShowBigImgActivity.class);
                    // The cast holds because convert builds this list as an ArrayList. The
                    // activity receives every picture URL of this comment plus the tapped index.
                    intent.putStringArrayListExtra("pictures", (ArrayList<String>) mDatas);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
