/*
 * Binds the four views of a MetreAdapter row holder by id and clears them again. The constructor
 * finds tv_title, tv_distance, avable_num and img_select in the source view and assigns them to
 * the holder, failing if any is missing or of another type. unbind nulls those fields and drops
 * the holder, so a second call throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.bike;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class MetreAdapter$BikePiontViewHodler_ViewBinding implements Unbinder {
  private MetreAdapter.BikePiontViewHodler target;

  public MetreAdapter$BikePiontViewHodler_ViewBinding(MetreAdapter.BikePiontViewHodler target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.avableNum = Utils.findRequiredViewAsType(source, R.id.avable_num, "field 'avableNum'", TextView.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    MetreAdapter.BikePiontViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTitle = null;
    target.tvDistance = null;
    target.avableNum = null;
    target.imgSelect = null;
  }
}
