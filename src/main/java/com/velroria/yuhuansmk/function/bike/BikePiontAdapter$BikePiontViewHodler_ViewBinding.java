/*
 * Binds the four views of a BikePiontAdapter row holder by id and clears them again. The
 * constructor looks up tv_title, tv_distance, img_select and avable_num in the source view and
 * assigns them to the holder's fields, failing if any is missing or of another type. unbind nulls
 * those fields and drops the holder; a second unbind throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.bike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BikePiontAdapter$BikePiontViewHodler_ViewBinding implements Unbinder {
  private BikePiontAdapter.BikePiontViewHodler target;

  public BikePiontAdapter$BikePiontViewHodler_ViewBinding(BikePiontAdapter.BikePiontViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
    target.avableNum = Utils.findRequiredViewAsType(source, R.id.avable_num, "field 'avableNum'", TextView.class);
  }

  @Override
  public void unbind() {
    BikePiontAdapter.BikePiontViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a repeated unbind be detected by the null
    // check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDistance = null;
    target.imgSelect = null;
    target.avableNum = null;
  }
}
