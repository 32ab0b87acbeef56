/*
 * Connects a CardChargeActivity to its layout views. The constructor looks up each required view
 * by id, stores it in the matching activity field, and attaches debounced click listeners that all
 * forward to the single onViewClicked(View) handler, so that handler must tell clicks apart by the
 * view it receives. The binding keeps the activity and every clicked view until unbind() runs,
 * which clears the activity's fields and detaches the listeners. unbind() may be called only once;
 * a second call throws.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardChargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private CardChargeActivity target;

  /**
   * Kept only so unbind() can remove the click listener attached here; the other *View fields
   * below follow the same pattern.
   */
  private View btnRd1View;

  private View btnRd2View;

  private View btnRd3View;

  private View btnRd4View;

  private View btnRd5View;

  private View btnRd6View;

  private View chargeBtnView;

  /**
   * grayView is stored without a cast because the activity's field for it is a plain View.
   */
  private View grayViewView;

  /**
   * llShow has no field in the activity, so this reference exists solely to detach its listener on
   * unbind.
   */
  private View llShowView;

  public CardChargeActivity_ViewBinding(CardChargeActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content, and the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CardChargeActivity_ViewBinding(final CardChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type; the
    // quoted text names the field in that error message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.editCardno = Utils.findRequiredViewAsType(source, R.id.edit_cardno, "field 'editCardno'", EditText.class);
    // One lookup serves both the field and the listener: the view is found once, then cast to
    // RadioButton for the field.
    view = Utils.findRequiredView(source, R.id.btn_rd_1, "field 'btnRd1' and method 'onViewClicked'");
    target.btnRd1 = Utils.castView(view, R.id.btn_rd_1, "field 'btnRd1'", RadioButton.class);
    btnRd1View = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks and then calls doClick, which
    // passes the clicked view on so the shared handler can identify it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rd_2, "field 'btnRd2' and method 'onViewClicked'");
    target.btnRd2 = Utils.castView(view, R.id.btn_rd_2, "field 'btnRd2'", RadioButton.class);
    btnRd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rd_3, "field 'btnRd3' and method 'onViewClicked'");
    target.btnRd3 = Utils.castView(view, R.id.btn_rd_3, "field 'btnRd3'", RadioButton.class);
    btnRd3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rd_4, "field 'btnRd4' and method 'onViewClicked'");
    target.btnRd4 = Utils.castView(view, R.id.btn_rd_4, "field 'btnRd4'", RadioButton.class);
    btnRd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rd_5, "field 'btnRd5' and method 'onViewClicked'");
    target.btnRd5 = Utils.castView(view, R.id.btn_rd_5, "field 'btnRd5'", RadioButton.class);
    btnRd5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rd_6, "field 'btnRd6' and method 'onViewClicked'");
    target.btnRd6 = Utils.castView(view, R.id.btn_rd_6, "field 'btnRd6'", RadioButton.class);
    btnRd6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RadioGroup is bound only as a field; the six buttons above carry their own listeners
    // instead of a group listener.
    target.mybtngroup = Utils.findRequiredViewAsType(source, R.id.mybtngroup, "field 'mybtngroup'", RadioGroup.class);
    target.edTradeMoney = Utils.findRequiredViewAsType(source, R.id.ed_tradeMoney, "field 'edTradeMoney'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charge_btn, "field 'chargeBtn' and method 'onViewClicked'");
    target.chargeBtn = Utils.castView(view, R.id.charge_btn, "field 'chargeBtn'", Button.class);
    chargeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field and as a click source, with the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.grayView, "field 'grayView' and method 'onViewClicked'");
    target.grayView = view;
    grayViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutAmtedit = Utils.findRequiredViewAsType(source, R.id.layout_amtedit, "field 'layoutAmtedit'", RelativeLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.chargeTitle = Utils.findRequiredViewAsType(source, R.id.charge_title, "field 'chargeTitle'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link, "field 'link'", TextView.class);
    target.loginImgRecharge = Utils.findRequiredViewAsType(source, R.id.login_img_recharge, "field 'loginImgRecharge'", TextView.class);
    // The description names only the method because llShow has no activity field.
    view = Utils.findRequiredView(source, R.id.llShow, "method 'onViewClicked'");
    llShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the fields can still be cleared after the binding
    // drops its own reference.
    CardChargeActivity target = this.target;
    // A second unbind() finds null here and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null.
    target.toolBar = null;
    target.editCardno = null;
    target.btnRd1 = null;
    target.btnRd2 = null;
    target.btnRd3 = null;
    target.btnRd4 = null;
    target.btnRd5 = null;
    target.btnRd6 = null;
    target.mybtngroup = null;
    target.edTradeMoney = null;
    target.tvName = null;
    target.chargeBtn = null;
    target.grayView = null;
    target.layoutAmtedit = null;
    target.tips = null;
    target.chargeTitle = null;
    target.link = null;
    target.loginImgRecharge = null;

    // Each listener is removed before its reference is dropped, so a late click can no longer
    // reach the released activity.
    btnRd1View.setOnClickListener(null);
    btnRd1View = null;
    btnRd2View.setOnClickListener(null);
    btnRd2View = null;
    btnRd3View.setOnClickListener(null);
    btnRd3View = null;
    btnRd4View.setOnClickListener(null);
    btnRd4View = null;
    btnRd5View.setOnClickListener(null);
    btnRd5View = null;
    btnRd6View.setOnClickListener(null);
    btnRd6View = null;
    chargeBtnView.setOnClickListener(null);
    chargeBtnView = null;
    grayViewView.setOnClickListener(null);
    grayViewView = null;
    llShowView.setOnClickListener(null);
    llShowView = null;
  }
}
