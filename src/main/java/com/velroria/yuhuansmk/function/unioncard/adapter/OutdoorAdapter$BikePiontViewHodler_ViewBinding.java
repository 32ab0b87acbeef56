/*
 * Binds tvTitle, tvDistance and imgSelect of OutdoorAdapter.BikePiontViewHodler by id and clears
 * them on unbind; a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class OutdoorAdapter$BikePiontViewHodler_ViewBinding implements Unbinder {
  private OutdoorAdapter.BikePiontViewHodler target;

  public OutdoorAdapter$BikePiontViewHodler_ViewBinding(OutdoorAdapter.BikePiontViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvDistance is bound to tv_distance, and the adapter writes an address label into it.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutdoorAdapter.BikePiontViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDistance = null;
    target.imgSelect = null;
  }
}
