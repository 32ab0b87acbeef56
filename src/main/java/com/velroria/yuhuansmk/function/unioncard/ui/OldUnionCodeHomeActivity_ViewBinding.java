/*
 * Connects OldUnionCodeHomeActivity to its layout. Six views are copied into fields, and img_yj,
 * tv_old and sm_code each get a DebouncingOnClickListener that forwards to onClicks. The clicked
 * views are kept in fields of this binding so that unbind can detach the listeners, since tv_old
 * and sm_code have no field in the activity. unbind nulls the view fields and these listener
 * views, and calling it twice throws.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class OldUnionCodeHomeActivity_ViewBinding implements Unbinder {
  private OldUnionCodeHomeActivity target;

  private View imgYjView;

  private View tvOldView;

  private View smCodeView;

  public OldUnionCodeHomeActivity_ViewBinding(OldUnionCodeHomeActivity target) {
    // Views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OldUnionCodeHomeActivity_ViewBinding(final OldUnionCodeHomeActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unionName = Utils.findRequiredViewAsType(source, R.id.union_name, "field 'unionName'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // img_yj is both a field and a click source, so it is found once and then cast. The error
    // message names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_yj, "field 'img_yj' and method 'onClicks'");
    target.img_yj = Utils.castView(view, R.id.img_yj, "field 'img_yj'", ImageView.class);
    imgYjView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so a
    // quick double tap reaches onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // Views bound only for their click method are not written to the activity. They are kept here
    // solely so that unbind can detach them.
    view = Utils.findRequiredView(source, R.id.tv_old, "method 'onClicks'");
    tvOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sm_code, "method 'onClicks'");
    smCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    OldUnionCodeHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.name = null;
    target.unionName = null;
    target.cert = null;
    target.recycle = null;
    target.img_yj = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity once it is unbound.
    imgYjView.setOnClickListener(null);
    imgYjView = null;
    tvOldView.setOnClickListener(null);
    tvOldView = null;
    smCodeView.setOnClickListener(null);
    smCodeView = null;
  }
}
