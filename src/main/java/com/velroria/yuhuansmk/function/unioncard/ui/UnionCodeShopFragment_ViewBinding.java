/*
 * Connects the shop fragment to its layout. The constructor finds each of the five ids under the
 * given root view, checks its type and stores it in the matching fragment field. unbind later sets
 * those fields back to null.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UnionCodeShopFragment_ViewBinding implements Unbinder {
  private UnionCodeShopFragment target;

  public UnionCodeShopFragment_ViewBinding(UnionCodeShopFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at once; the quoted text names the field in
    // that error.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'mMagicIndicator'", MagicIndicator.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnionCodeShopFragment target = this.target;
    // Binding can be cleared only once; a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.back = null;
    target.banner = null;
    target.mRecyclerView = null;
    target.mSmartRefreshLayout = null;
  }
}
