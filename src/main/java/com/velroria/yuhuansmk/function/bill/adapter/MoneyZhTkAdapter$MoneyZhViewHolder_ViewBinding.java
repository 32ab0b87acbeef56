/*
 * Fills the three view fields of MoneyZhTkAdapter's row holder from a row view and clears them
 * again. ButterKnife.bind in the holder's constructor finds this class by the holder's binary name
 * plus _ViewBinding, so renaming either side breaks the lookup.
 */
package com.velroria.yuhuansmk.function.bill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MoneyZhTkAdapter$MoneyZhViewHolder_ViewBinding implements Unbinder {
  private MoneyZhTkAdapter.MoneyZhViewHolder target;

  public MoneyZhTkAdapter$MoneyZhViewHolder_ViewBinding(MoneyZhTkAdapter.MoneyZhViewHolder target,
      View source) {
    this.target = target;

    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.tvcex_money = Utils.findRequiredViewAsType(source, R.id.tvcex_money, "field 'tvcex_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyZhTkAdapter.MoneyZhViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_logo = null;
    target.tvcex_money = null;
    target.tv_name = null;
  }
}
