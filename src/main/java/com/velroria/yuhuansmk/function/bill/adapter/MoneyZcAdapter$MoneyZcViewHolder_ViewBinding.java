/*
 * Fills the logo, amount, name and container fields of a money row holder by id. unbind clears
 * those four fields and rejects being called a second time.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MoneyZcAdapter$MoneyZcViewHolder_ViewBinding implements Unbinder {
  private MoneyZcAdapter.MoneyZcViewHolder target;

  public MoneyZcAdapter$MoneyZcViewHolder_ViewBinding(MoneyZcAdapter.MoneyZcViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the field in the quoted
    // text.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tvcex_money = Utils.findRequiredViewAsType(source, R.id.tvcex_money, "field 'tvcex_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.llcex = Utils.findRequiredViewAsType(source, R.id.llcex, "field 'llcex'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyZcAdapter.MoneyZcViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tvcex_money = null;
    target.tv_name = null;
    target.llcex = null;
  }
}
