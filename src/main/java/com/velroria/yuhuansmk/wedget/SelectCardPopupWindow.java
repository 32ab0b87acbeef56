/*
 * Copies the card list and takes the card flagged isSelected as the starting choice, then shows
 * the cards in a RecyclerView inside a full-width sheet. A row tap moves both the isSelected flags
 * and dataBean to the tapped card and redraws every row. The add and confirm views share the
 * caller's listener, which can read the choice through getDataBean; cancel only dismisses.
 */
package com.velroria.yuhuansmk.wedget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.function.cardcharge.bean.QueryCardResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the user's citizen cards. A tap on a row selects that card (getDataBean);
 * "添加市民卡" (llAdd) and "确定" (tvSure) go to the screen's listener.
 */
public class SelectCardPopupWindow extends PopupWindow {

    /**
     * Holds the caller's own CardInfo objects, so a row tap also changes isSelected on the
     * caller's instances.
     */
    private final List<QueryCardResp.CardInfo> list = new ArrayList<>();
    private QueryCardResp.CardInfo dataBean;

    public SelectCardPopupWindow(Activity context, List<QueryCardResp.CardInfo> cards, View.OnClickListener itemsOnClick) {
        super(context);
        // A null card list gives an empty sheet and a null dataBean.
        if (cards != null) {
            list.addAll(cards);
        }
        // If several cards are flagged, the last one wins. If none is flagged, dataBean stays null
        // and no row shows a check until one is tapped.
        for (QueryCardResp.CardInfo card : list) {
            if (card.isSelected) {
                dataBean = card;
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_card, null);
        // Both views call the same listener, so it must tell them apart by the id of the clicked
        // view.
        view.findViewById(R.id.llAdd).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tvSure).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.rv_select_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new CardAdapter());
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    /** The card chosen in the list, or null. */
    public QueryCardResp.CardInfo getDataBean() {
        return dataBean;
    }

    /**
     * An inner class, not a static one, so it can read list and write dataBean of the enclosing
     * window.
     */
    private class CardAdapter extends RecyclerView.Adapter<CardHolder> {
        @Override
        public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_card, parent, false));
        }

        @Override
        public void onBindViewHolder(CardHolder holder, int position) {
            final QueryCardResp.CardInfo card = list.get(position);
            // Cards without a type name fall back to the generic citizen-card label.
            holder.name.setText(card.cardTypeName != null ? card.cardTypeName : "市民卡");
            holder.number.setText(card.cardNo);
            // Compared by identity, so only the exact object held in dataBean gets the mark.
            holder.check.setText(card == dataBean ? "✔" : "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag first keeps at most one card selected;
                    // notifyDataSetChanged then rebinds all rows so the old check disappears.
                    for (QueryCardResp.CardInfo c : list) {
                        c.isSelected = false;
                    }
                    card.isSelected = true;
                    dataBean = card;
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private static class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView number;
        final TextView check;

        CardHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_select_card_name);
            number = itemView.findViewById(R.id.tv_select_card_no);
            check = itemView.findViewById(R.id.tv_select_card_check);
        }
    }
}
