/*
 * Connects a ServiceNetPointHolder to its item view through ButterKnife's Unbinder contract. The
 * constructor looks up four views in source by ID and assigns them to the holder's fields, so it
 * must run before those fields are used. unbind reverses this once, nulling both its own reference
 * and the holder's view fields.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class ServiceNetPointAdapter$ServiceNetPointHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. Null afterwards marks the binding as cleared.
   */
  private ServiceNetPointAdapter.ServiceNetPointHolder target;

  public ServiceNetPointAdapter$ServiceNetPointHolder_ViewBinding(
      ServiceNetPointAdapter.ServiceNetPointHolder target, View source) {
    this.target = target;

    // Each lookup fails when the ID is absent or the view is of another type. The description
    // string names the holder field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDescrioption = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescrioption'", TextView.class);
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNetPointAdapter.ServiceNetPointHolder target = this.target;
    // A second unbind call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call fails fast.
    this.target = null;

    target.mTitle = null;
    target.mDescrioption = null;
    target.mIvThumb = null;
    target.mDistance = null;
  }
}
