/*
 * Fills the icon, amount and name fields of an account row holder by id. unbind nulls those three
 * and throws if the bindings were already cleared.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MoneyZhAdapter$MoneyZhViewHolder_ViewBinding implements Unbinder {
  private MoneyZhAdapter.MoneyZhViewHolder target;

  public MoneyZhAdapter$MoneyZhViewHolder_ViewBinding(MoneyZhAdapter.MoneyZhViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name when the id is absent or its view has another type.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tvcex_money = Utils.findRequiredViewAsType(source, R.id.tvcex_money, "field 'tvcex_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyZhAdapter.MoneyZhViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tvcex_money = null;
    target.tv_name = null;
  }
}
