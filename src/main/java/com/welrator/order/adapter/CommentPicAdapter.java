/*
 * Binds a small grid of comment photos, where each row is either an add-picture tile or a photo
 * decoded from a local path. Only the first three positions show content. Every row forwards its
 * delete tap and its open tap to the caller's listener. Binding runs through CommonAdapter, so
 * convert is never called for the empty-list placeholder row.
 */
package com.welrator.order.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.welrator.order.R;
import com.welrator.order.bean.ImageInfo;

import java.util.List;

import zxing.common.BitmapUtils;

public class CommentPicAdapter extends CommonAdapter<ImageInfo> {

    private OnItemClickListener listener;
    private List<ImageInfo> datas;

    public CommentPicAdapter(Context context, List<ImageInfo> datas, OnItemClickListener listener){
        super(context, R.layout.add_comment_list_image_item,datas);
        this.datas = datas;
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, int position, ImageInfo item) {
       // Positions 0 to 2 show content; position 3, for example, falls to the else branch and both
       // containers get false.
       if (position < 3){
           // The two flags are always set as a pair, so a recycled row never keeps the previous
           // row's state.
           if (item.isShowAdd()){
               holder.setGone(R.id.rl_image,false);
               holder.setGone(R.id.add_pic_ll,true);
           }else {
               holder.setGone(R.id.rl_image,true);
               holder.setGone(R.id.add_pic_ll,false);
               ImageView imageView  = holder.getView(R.id.image_pic);
               // The bitmap is decoded from the stored path on every bind, including rebinds after
               // scrolling.
               Bitmap bitmap = BitmapUtils.getCompressedBitmap(item.getPath());
               imageView.setImageBitmap(bitmap);
           }
       }else {
           holder.setGone(R.id.rl_image,false);
           holder.setGone(R.id.add_pic_ll,false);
       }
       // Each callback forwards the position that the ViewHolder passes back, not a value captured
       // here.
       holder.setOnClickListener(position, R.id.image_delete, new ViewHolder.OnItemClickListener() {
           @Override
           public void onItemClick(View view, int position) {
              listener.deleteImage(position);
           }
       });

        holder.setOnClickListener(position, R.id.rl_image_parent, new ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.lookAndAddImage(position);
            }
        });
    }

    /**
     * The delete icon is wired to deleteImage and the whole tile to lookAndAddImage, so the caller
     * decides from the position whether to preview or add.
     */
    public interface OnItemClickListener{
        void deleteImage(int position);
        void lookAndAddImage(int position);
    }
}
