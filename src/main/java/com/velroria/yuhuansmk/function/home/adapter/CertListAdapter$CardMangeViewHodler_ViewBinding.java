/*
 * Finds the six views of a certificate row and stores them in the holder: name, number, background
 * image, set button, detail button and default marker. unbind clears all of them and throws if it
 * is called a second time.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class CertListAdapter$CardMangeViewHodler_ViewBinding implements Unbinder {
  private CertListAdapter.CardMangeViewHodler target;

  @UiThread
  public CertListAdapter$CardMangeViewHodler_ViewBinding(CertListAdapter.CardMangeViewHodler target,
      View source) {
    this.target = target;

    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    // The field bg is bound to the view with id img, so the field name and the id differ here.
    target.bg = Utils.findRequiredViewAsType(source, R.id.img, "field 'bg'", ImageView.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.default_img = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertListAdapter.CardMangeViewHodler target = this.target;
    // A null target means unbind already ran, which is why a repeated call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardName = null;
    target.cardNo = null;
    target.bg = null;
    target.set = null;
    target.detail = null;
    target.default_img = null;
  }
}
