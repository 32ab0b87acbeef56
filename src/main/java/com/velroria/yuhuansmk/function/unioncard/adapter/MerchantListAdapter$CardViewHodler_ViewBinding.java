/*
 * Binds the name and address TextViews of MerchantListAdapter.CardViewHodler and clears them on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MerchantListAdapter$CardViewHodler_ViewBinding implements Unbinder {
  private MerchantListAdapter.CardViewHodler target;

  public MerchantListAdapter$CardViewHodler_ViewBinding(MerchantListAdapter.CardViewHodler target,
      View source) {
    this.target = target;

    // The field called name is bound to the merchant_name id, not to an id called name.
    target.name = Utils.findRequiredViewAsType(source, R.id.merchant_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantListAdapter.CardViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
  }
}
