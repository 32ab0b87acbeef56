/*
 * Binds PayActivity's layout views to the activity's fields and routes clicks on four of them to
 * its onViewClicked method. The constructor looks up every required id under a root view, stores
 * each result on the activity, and attaches a debouncing listener where a click handler is
 * declared. unbind reverses this: it clears the stored views and removes the listeners. It can run
 * only once per instance and must come after construction.
 */
package com.velroria.yuhuansmk.function.merchantpayment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PayActivity target;

  /**
   * Like the other three View fields, kept only so unbind can remove the click listener installed
   * on it.
   */
  private View imgClean1View;

  private View imgClean2View;

  private View btnPayView;

  private View lyCodeView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the activity's whole
   * window and the content view must already be set.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error. The layout and these fields must therefore stay
    // in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.etAmt = Utils.findRequiredViewAsType(source, R.id.et_amt, "field 'etAmt'", EditText.class);
    // Views that carry both a field and a click handler are looked up untyped first, so one View
    // reference can be cast for the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.img_clean_1, "field 'imgClean1' and method 'onViewClicked'");
    target.imgClean1 = Utils.castView(view, R.id.img_clean_1, "field 'imgClean1'", ImageView.class);
    imgClean1View = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the single
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clean_2, "field 'imgClean2' and method 'onViewClicked'");
    target.imgClean2 = Utils.castView(view, R.id.img_clean_2, "field 'imgClean2'", ImageView.class);
    imgClean2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_amt, "field 'tvOrderAmt'", TextView.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    target.tv_yh_name = Utils.findRequiredViewAsType(source, R.id.tv_yh_name, "field 'tv_yh_name'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    target.ll_edit_amt = Utils.findRequiredViewAsType(source, R.id.ll_edit_amt, "field 'll_edit_amt'", LinearLayout.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_dis_money = Utils.findRequiredViewAsType(source, R.id.tv_dis_money, "field 'tv_dis_money'", TextView.class);
    // ly_code has a click handler but no field, so nothing is assigned on the activity and the
    // View is only remembered for unbind.
    view = Utils.findRequiredView(source, R.id.ly_code, "method 'onViewClicked'");
    lyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbinding.
    target.toolBar = null;
    target.imgHead = null;
    target.tvMerchantName = null;
    target.etAmt = null;
    target.imgClean1 = null;
    target.etContent = null;
    target.imgClean2 = null;
    target.btnPay = null;
    target.tvCode = null;
    target.tvOrderAmt = null;
    target.pwd = null;
    target.rlPwd = null;
    target.tv_yh_name = null;
    target.ll_main = null;
    target.ll_edit_amt = null;
    target.ll_discount = null;
    target.tv_discount = null;
    target.tv_dis_money = null;

    // Removing the listeners detaches the anonymous listeners from the views; each of them holds a
    // reference to the activity.
    imgClean1View.setOnClickListener(null);
    imgClean1View = null;
    imgClean2View.setOnClickListener(null);
    imgClean2View = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    lyCodeView.setOnClickListener(null);
    lyCodeView = null;
  }
}
