/*
 * Looks up the card type, card number and selection-mark views of one card row and stores them on
 * CardAdapter.CardViewHodler. The number view has id tvNo while its field is tvCardNo. unbind()
 * nulls all three fields and throws IllegalStateException on a repeated call.
 */
package com.velroria.yuhuansmk.function.cardcharge.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CardAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private CardAdapter.CardViewHodler target;

  public CardAdapter$CardViewHodler_ViewBinding(CardAdapter.CardViewHodler target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvCardNo'", TextView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, R.id.imgSelected, "field 'imgSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvCardNo = null;
    target.imgSelected = null;
  }
}
