/*
 * Assigns each annotated view field of CardApply7thActivity by id and type, and clears them again
 * in unbind. It registers no click listener, so the target is the only reference it holds. Binding
 * must happen after the layout exists, because every lookup is required and throws when an id is
 * missing or its view has another type.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.CircleDashLineView;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply7thActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on it to reject a second call.
   */
  private CardApply7thActivity target;

  /**
   * This one-argument form searches the activity's whole decor view.
   */
  public CardApply7thActivity_ViewBinding(CardApply7thActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardApply7thActivity_ViewBinding(CardApply7thActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // CircleDashLineView is the app's own widget class, so the layout must declare that class for
    // the type check to pass.
    target.cdv11 = Utils.findRequiredViewAsType(source, R.id.cdv_11, "field 'cdv11'", CircleDashLineView.class);
    target.cdv12 = Utils.findRequiredViewAsType(source, R.id.cdv_12, "field 'cdv12'", CircleDashLineView.class);
    target.iv2nd = Utils.findRequiredViewAsType(source, R.id.iv_2nd, "field 'iv2nd'", ImageView.class);
    target.cdv21 = Utils.findRequiredViewAsType(source, R.id.cdv_21, "field 'cdv21'", CircleDashLineView.class);
    target.cdv22 = Utils.findRequiredViewAsType(source, R.id.cdv_22, "field 'cdv22'", CircleDashLineView.class);
    target.iv3rd = Utils.findRequiredViewAsType(source, R.id.iv_3rd, "field 'iv3rd'", ImageView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is nulled before its fields are cleared, so a repeated unbind fails fast with the
    // message below.
    CardApply7thActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views even if the activity object
    // itself is still reachable.
    target.toolBar = null;
    target.cdv11 = null;
    target.cdv12 = null;
    target.iv2nd = null;
    target.cdv21 = null;
    target.cdv22 = null;
    target.iv3rd = null;
    target.ivProgress = null;
    target.tvStatus = null;
    target.tvDesc = null;
    target.tvSite = null;
    target.tvAddr = null;
    target.tvTime = null;
  }
}
