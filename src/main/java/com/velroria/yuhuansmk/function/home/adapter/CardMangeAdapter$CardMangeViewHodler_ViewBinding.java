/*
 * Looks up the card name and card number views of a card row and writes them into the holder;
 * unbind clears both fields and throws if it is called twice.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CardMangeAdapter$CardMangeViewHodler_ViewBinding implements Unbinder {
  private CardMangeAdapter.CardMangeViewHodler target;

  @UiThread
  public CardMangeAdapter$CardMangeViewHodler_ViewBinding(
      CardMangeAdapter.CardMangeViewHodler target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws at binding time with the field named
    // in the message.
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardMangeAdapter.CardMangeViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNo = null;
  }
}
