/*
 * Shows certificate entries, each with a name, an image, a set button, a detail button and a
 * default marker. Taps are reported to the optional ocClick listener with flag 1 for detail and 2
 * for set. The one-argument constructor leaves the listener null, so taps on those rows do
 * nothing. The set button and marker follow the entry's is_func_cert and special strings, and
 * setList swaps the data and redraws.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.content.Context;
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
import com.bumptech.glide.request.RequestOptions;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.home.bean.CertListBean;

import java.util.List;

public class CertListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CertListBean.AllDataDTO> list;
    ocClick lisenter;
    /**
     * Receives the tapped entry and a flag saying which button was pressed, 1 for detail and 2 for
     * set.
     */
    public interface ocClick{
        public void CardClick(CertListBean.AllDataDTO allDataDTO,int flag);
    }


    public CertListAdapter(List<CertListBean.AllDataDTO> list) {
        this.list = list;
    }

    public CertListAdapter(List<CertListBean.AllDataDTO> list, ocClick ocClick) {
        this.list=list;
        this.lisenter=ocClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because onBindViewHolder needs it for Glide.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cert_list, parent, false);
        return new CardMangeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardMangeViewHodler hodler = (CardMangeViewHodler) holder;
        hodler.cardName.setText(list.get(position).getFunc_name());
        // One default drawable serves three roles in Glide: placeholder while loading, fallback
        // when the URL is null, and error image when loading fails. The image slot is therefore
        // never left blank.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img1)
                .fallback(R.drawable.default_img1)
                .error(R.drawable.default_img1);
        Glide.with(mContext).load(list.get(position).getImg_url()).apply(options).into(hodler.bg);
        // The set button shows only when is_func_cert is "1" and special is "0"; "1" with "1", for
        // example, hides it. Both branches set visibility because recycled rows keep their
        // previous state.
        if(list.get(position).getIs_func_cert().equals("1")&&list.get(position).getSpecial().equals("0")){
            hodler.set.setVisibility(View.VISIBLE);
        }else {
            hodler.set.setVisibility(View.GONE);
        }
        hodler.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null when the one-argument constructor was used, so the tap
                // is ignored in that case.
                if (lisenter != null) {
                    lisenter.CardClick(list.get(position),1);
                }
            }
        });

        hodler.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lisenter != null) {
                    lisenter.CardClick(list.get(position),2);
                }
            }
        });
        // The marker shows only when is_func_cert is "0", which hides the set button, so the two
        // are never visible together. Any value other than "0" or "1" hides both.
        if(list.get(position).getIs_func_cert().equals("0")){
            hodler.default_img.setVisibility(View.VISIBLE);
        }else {
            hodler.default_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class CardMangeViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.cardName)
        TextView cardName;
        @BindView(R.id.cardNo)
        TextView cardNo;

        @BindView(R.id.img)
        ImageView bg;

        @BindView(R.id.set)
        TextView set;

        @BindView(R.id.detail)
        TextView detail;

        @BindView(R.id.default_img)
         ImageView default_img;

        public CardMangeViewHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public List<CertListBean.AllDataDTO> getList() {
        return list;
    }

    public void setList(List<CertListBean.AllDataDTO> list) {
        this.list = list;
        // All rows are redrawn because the new list may differ in size.
        notifyDataSetChanged();
    }
}
