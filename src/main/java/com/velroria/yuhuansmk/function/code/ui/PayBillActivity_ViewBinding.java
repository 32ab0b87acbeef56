/*
 * ButterKnife binding for PayBillActivity. The constructor finds each bound view by id under a
 * root view, assigns it to the activity's fields, and wires a click on ly_time to onViewClicked.
 * unbind reverses this and nulls every field, and a second unbind is refused.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayBillActivity_ViewBinding implements Unbinder {
  /**
   * This reference is set to null by unbind, which is how a repeated unbind is detected.
   */
  private PayBillActivity target;

  /**
   * The ly_time view is kept so that unbind can remove its click listener.
   */
  private View view7f0803da;

  public PayBillActivity_ViewBinding(PayBillActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public PayBillActivity_ViewBinding(final PayBillActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and it
    // puts the quoted description into the error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycleFun = Utils.findRequiredViewAsType(source, R.id.recycle_fun, "field 'recycleFun'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lyNoData = Utils.findRequiredViewAsType(source, R.id.ly_no_data, "field 'lyNoData'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    view7f0803da = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so onViewClicked cannot open SelectTimeActivity twice from a double tap.
    view7f0803da.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayBillActivity target = this.target;
    // A second unbind throws IllegalStateException instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycleFun = null;
    target.refreshLayout = null;
    target.lyNoData = null;
    target.tvTime = null;
    target.pwd = null;
    target.rlPwd = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the
    // ly_time view.
    view7f0803da.setOnClickListener(null);
    view7f0803da = null;
  }
}
