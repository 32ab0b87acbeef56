/*
 * Looks up the five views of a ranking row inside the row's root view and stores them in the
 * holder's fields, then clears those fields again on unbind. The constructor has to run before any
 * of the holder's fields are read, and unbind may run only once for each binding.
 */
package com.velroria.yuhuansmk.function.greentravel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class GreenRankAdapter$ViewHodler_ViewBinding implements Unbinder {
  private GreenRankAdapter.ViewHodler target;

  @UiThread
  public GreenRankAdapter$ViewHodler_ViewBinding(GreenRankAdapter.ViewHodler target, View source) {
    // The holder is kept here so that unbind can find it later, and a null value marks the binding
    // as already released.
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view is of another
    // type, so a layout mismatch fails when the holder is created rather than at first use.
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenRankAdapter.ViewHodler target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCert = null;
    target.tvScore = null;
  }
}
