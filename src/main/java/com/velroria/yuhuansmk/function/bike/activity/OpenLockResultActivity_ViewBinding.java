/*
 * Binds OpenLockResultActivity's image, text, toolbar, hint and recharge-button fields from a view
 * tree, by default the window's decor view. Each lookup uses Utils.findRequired*, which fails with
 * the quoted field name if the id is absent or has the wrong type. The recharge button gets a
 * ButterKnife DebouncingOnClickListener that calls the activity's onViewClicked. The button view
 * is also kept separately, so unbind can detach that listener after nulling the activity's fields.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class OpenLockResultActivity_ViewBinding implements Unbinder {
  private OpenLockResultActivity target;

  /**
   * Kept apart from target.btnToRecharge because unbind nulls that field but still has to clear
   * the listener.
   */
  private View btnToRechargeView;

  public OpenLockResultActivity_ViewBinding(OpenLockResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenLockResultActivity_ViewBinding(final OpenLockResultActivity target, View source) {
    this.target = target;

    target.imgResult = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_to_recharge, "field 'btnToRecharge' and method 'onViewClicked'");
    target.btnToRecharge = Utils.castView(view, R.id.btn_to_recharge, "field 'btnToRecharge'", Button.class);
    btnToRechargeView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap opens one charge screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvFailHint = Utils.findRequiredViewAsType(source, R.id.tv_fail_hint, "field 'tvFailHint'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenLockResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgResult = null;
    target.tvResult = null;
    target.toolBar = null;
    target.tvContent = null;
    target.btnToRecharge = null;
    target.tvFailHint = null;

    // Removing the listener drops the listener's hold on the activity.
    btnToRechargeView.setOnClickListener(null);
    btnToRechargeView = null;
  }
}
