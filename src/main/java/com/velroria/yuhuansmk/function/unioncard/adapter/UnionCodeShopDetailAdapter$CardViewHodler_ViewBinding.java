/*
 * Binds the three text views of a UnionCodeShopDetailAdapter.CardViewHodler (tv_shop_name,
 * tv_phone and tv_dh) from its item view by id, checking that each is a TextView. unbind sets them
 * back to null along with the target.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class UnionCodeShopDetailAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private UnionCodeShopDetailAdapter.CardViewHodler target;

  @UiThread
  public UnionCodeShopDetailAdapter$CardViewHodler_ViewBinding(
      UnionCodeShopDetailAdapter.CardViewHodler target, View source) {
    this.target = target;

    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_dh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'tv_dh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnionCodeShopDetailAdapter.CardViewHodler target = this.target;
    // target is null only after an earlier unbind, so repeating the call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_shop_name = null;
    target.tv_phone = null;
    target.tv_dh = null;
  }
}
