/*
 * Binds ElecCardActivity's view fields and click handlers to the views under a root view, and
 * undoes this in unbind. The one-argument constructor uses the activity window's decor view as the
 * root, so it must run after the layout is set. btnApply and ll_ocr both route clicks to
 * onViewClicked through DebouncingOnClickListener, which drops a click that comes too soon after
 * another. unbind nulls the fields and listeners and may be called only once.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ElecCardActivity_ViewBinding implements Unbinder {
  private ElecCardActivity target;

  private View btnApplyView;

  private View llOcrView;

  public ElecCardActivity_ViewBinding(ElecCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElecCardActivity_ViewBinding(final ElecCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // string names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCertNo = Utils.findRequiredViewAsType(source, R.id.etCertNo, "field 'etCertNo'", EditText.class);
    target.lyLayout = Utils.findRequiredViewAsType(source, R.id.ly_layout, "field 'lyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ocr, "method 'onViewClicked'");
    llOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ElecCardActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etCertNo = null;
    target.lyLayout = null;
    target.btnApply = null;

    // Clearing the listeners drops the inner classes' references to the activity.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    llOcrView.setOnClickListener(null);
    llOcrView = null;
  }
}
