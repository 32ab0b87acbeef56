/*
 * Binds BikeScanActivity's flashlight icon field and sends taps on the back and light areas to the
 * activity's single onViewClicked, which tells them apart by the clicked view's id. unbind clears
 * the field, detaches both listeners and throws if run twice.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BikeScanActivity_ViewBinding implements Unbinder {
  private BikeScanActivity target;

  private View backView;

  private View openLightView;

  public BikeScanActivity_ViewBinding(BikeScanActivity target) {
    // Uses the window's decor view as the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BikeScanActivity_ViewBinding(final BikeScanActivity target, View source) {
    this.target = target;

    target.imgFlashlight = Utils.findRequiredViewAsType(source, R.id.img_flashlight, "field 'imgFlashlight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on because the shared handler branches on its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_openlight, "method 'onViewClicked'");
    openLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BikeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlashlight = null;

    backView.setOnClickListener(null);
    backView = null;
    openLightView.setOnClickListener(null);
    openLightView = null;
  }
}
