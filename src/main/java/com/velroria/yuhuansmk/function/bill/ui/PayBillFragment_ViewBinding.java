/*
 * Binds the pay bill fragment's recycler, refresh layout, time label, password view and overlay to
 * its fields. It also routes clicks on the time row to onViewClicked(). unbind() clears those
 * fields and the single click listener, and it may be called only once.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PayBillFragment_ViewBinding implements Unbinder {
  private PayBillFragment target;

  private View lyTimeClick;

  /**
   * The caller passes the fragment's inflated root as source; every id below must exist in that
   * view tree or the lookup throws.
   */
  public PayBillFragment_ViewBinding(PayBillFragment target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_time, "method 'onViewClicked'");
    lyTimeClick = view;
    // The debouncing listener drops repeat taps while one is pending, so a double tap starts the
    // time picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayBillFragment target = this.target;
    // The cleared target marks the binding as released, so a repeated unbind() fails instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.refreshLayout = null;
    target.tvTime = null;
    target.pwd = null;
    target.rlPwd = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    lyTimeClick.setOnClickListener(null);
    lyTimeClick = null;
  }
}
