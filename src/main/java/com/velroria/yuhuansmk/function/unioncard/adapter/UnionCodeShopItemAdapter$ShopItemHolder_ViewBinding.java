/*
 * Binds the image and three text views of a UnionCodeShopItemAdapter.ShopItemHolder from its item
 * view, checking each view's type, and unbind releases them. The description strings passed to
 * Utils name the field in the error raised when an id is missing from the layout or has the wrong
 * type.
 */
package com.velroria.yuhuansmk.function.unioncard.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class UnionCodeShopItemAdapter$ShopItemHolder_ViewBinding implements Unbinder {
  private UnionCodeShopItemAdapter.ShopItemHolder target;

  @UiThread
  public UnionCodeShopItemAdapter$ShopItemHolder_ViewBinding(
      UnionCodeShopItemAdapter.ShopItemHolder target, View source) {
    this.target = target;

    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_zk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tv_zk'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled; a second call finds
    // null and throws, so unbind works only once.
    UnionCodeShopItemAdapter.ShopItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tv_shop_name = null;
    target.tv_zk = null;
    target.tv_desc = null;
  }
}
