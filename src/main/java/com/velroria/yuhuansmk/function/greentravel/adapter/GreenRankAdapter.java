/*
 * Shows green-travel ranking entries in a RecyclerView, one row per entry with rank, avatar,
 * masked name, masked certificate number and score. onCreateViewHolder inflates a row and its
 * holder binds the views through the companion binding class. onBindViewHolder then fills the row
 * from the shared list, and Glide loads the avatar asynchronously with a circular crop. setList
 * only replaces the list reference and leaves refreshing the RecyclerView to the caller.
 */
package com.velroria.yuhuansmk.function.greentravel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.greentravel.bean.GreenRankResp;
import com.velroria.yuhuansmk.utils.StringUtils;

import java.util.List;

public class GreenRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GreenRankResp.DataBean> list;
    private Context mContext;

    public GreenRankAdapter(List<GreenRankResp.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured on every inflate and reused in onBindViewHolder for Glide, which
        // works because RecyclerView always creates a holder before binding it.
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's root layout parameters take effect.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_green_rank, parent, false);
        return new ViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler1, int position) {
        ViewHodler hodler = (ViewHodler) hodler1;
        GreenRankResp.DataBean bean = list.get(position);
        // For a non-empty number, setEncryptionMsg receives 4 and length minus 4; an 18-character
        // number, for example, gets the arguments 4 and 14.
        if (!TextUtils.isEmpty(bean.getCertNo())) {
            hodler.tvCert.setText(StringUtils.setEncryptionMsg(bean.getCertNo(),
                    4, bean.getCertNo().length() - 4));
        } else {
            // Holders are recycled, so an empty number must clear the text explicitly, or the
            // previous entry's number would stay visible.
            hodler.tvCert.setText("");
        }
        hodler.tvName.setText(StringUtils.setNameEncrypt(bean.getName()));
        hodler.tvRank.setText(bean.getGreenRank());
        // The score is shown as the number followed by a unit suffix character, for example 120
        // becomes "120分".
        hodler.tvScore.setText(bean.getGreenPoints() + "分");

        Glide.with(mContext)
            .load(bean.getGreenIcon())
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .into(hodler.imgHead);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public List<GreenRankResp.DataBean> getList() {
        return list;
    }

    public void setList(List<GreenRankResp.DataBean> list) {
        this.list = list;
    }

    public class ViewHodler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cert)
        TextView tvCert;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
