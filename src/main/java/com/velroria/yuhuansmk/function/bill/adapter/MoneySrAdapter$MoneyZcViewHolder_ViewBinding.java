/*
 * Fills the icon, amount, name and container fields of a money row holder from its layout by id.
 * unbind nulls the same four fields and refuses a second call.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MoneySrAdapter$MoneyZcViewHolder_ViewBinding implements Unbinder {
  private MoneySrAdapter.MoneyZcViewHolder target;

  public MoneySrAdapter$MoneyZcViewHolder_ViewBinding(MoneySrAdapter.MoneyZcViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing from source or its view
    // has another type.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tvcex_money = Utils.findRequiredViewAsType(source, R.id.tvcex_money, "field 'tvcex_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.llcex = Utils.findRequiredViewAsType(source, R.id.llcex, "field 'llcex'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneySrAdapter.MoneyZcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tvcex_money = null;
    target.tv_name = null;
    target.llcex = null;
  }
}
