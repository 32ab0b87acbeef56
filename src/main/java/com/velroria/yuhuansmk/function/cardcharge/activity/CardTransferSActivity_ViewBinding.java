/*
 * Connects CardTransferSActivity to its seven views under the given root, which defaults to the
 * window's decor view. Debounced clicks on btn_confirm go to onViewClicked(). The password view
 * and its overlay are bound as fields only, because the activity attaches its own listeners to
 * them in init(). unbind() nulls every field, detaches the confirm listener, and throws if called
 * again.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.velroria.yuhuansmk.wedget.psswordUtil.PasswordView;

public class CardTransferSActivity_ViewBinding implements Unbinder {
  private CardTransferSActivity target;

  private View btnConfirmView;

  public CardTransferSActivity_ViewBinding(CardTransferSActivity target) {
    // The decor view is the search root, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CardTransferSActivity_ViewBinding(final CardTransferSActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    // One lookup serves both the btnConfirm field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // The type check fails if the view with this id is not a PasswordView.
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", PasswordView.class);
    target.rlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardTransferSActivity target = this.target;
    // A repeated unbind() finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.edtMoney = null;
    target.btnConfirm = null;
    target.toolBar = null;
    target.pwd = null;
    target.rlPwd = null;

    // The listener is removed so that a late tap cannot call into the released activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
