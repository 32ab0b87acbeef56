/*
 * Connects the toolbar and the two input fields of a TuitionQueryActivity, and sends clicks on the
 * next button to onViewClicked. The button has no field, so only its view is kept, for removing
 * the listener on unbind.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class TuitionQueryActivity_ViewBinding implements Unbinder {
  private TuitionQueryActivity target;

  private View btnNextView;

  public TuitionQueryActivity_ViewBinding(TuitionQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuitionQueryActivity_ViewBinding(final TuitionQueryActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCert = Utils.findRequiredViewAsType(source, R.id.et_cert, "field 'etCert'", EditText.class);
    // Found as a plain View because no field needs the Button type; the failure message names only
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TuitionQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of repeating the work.
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etCert = null;

    btnNextView.setOnClickListener(null);
    // Dropping the view reference lets the layout be released along with the activity.
    btnNextView = null;
  }
}
