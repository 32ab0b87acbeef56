/*
 * Connects CardTransferActivity to its views, which are found under the window's decor view unless
 * another root is given. The next button is wired to onViewClicked() through a debounced listener.
 * unbind() nulls the six fields, detaches that listener, and throws if called a second time.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardTransferActivity_ViewBinding implements Unbinder {
  private CardTransferActivity target;

  private View btnNextView;

  public CardTransferActivity_ViewBinding(CardTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardTransferActivity_ViewBinding(final CardTransferActivity target, View source) {
    this.target = target;

    View view;
    target.edtCertNo = Utils.findRequiredViewAsType(source, R.id.edt_cert_no, "field 'edtCertNo'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // One lookup serves both the btnNext field and its click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardTransferActivity target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCertNo = null;
    target.edtName = null;
    target.toolBar = null;
    target.tvNo = null;
    target.tvName = null;
    target.btnNext = null;

    // Removing the listener stops taps after unbind from reaching the released activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
