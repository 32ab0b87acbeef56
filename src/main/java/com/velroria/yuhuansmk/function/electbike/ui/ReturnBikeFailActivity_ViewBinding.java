/*
 * Binds ReturnBikeFailActivity's annotated views by id from the given root and routes taps on but1
 * and notice4 to the same onBindClick, which tells them apart by view id. unbind nulls every bound
 * field and detaches both listeners, so the activity holds no views afterwards.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ReturnBikeFailActivity_ViewBinding implements Unbinder {
  private ReturnBikeFailActivity target;

  private View but1View;

  private View notice4View;

  public ReturnBikeFailActivity_ViewBinding(ReturnBikeFailActivity target) {
    // Searches from the window's decor view, so the content layout must be in place when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnBikeFailActivity_ViewBinding(final ReturnBikeFailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.notice2 = Utils.findRequiredViewAsType(source, R.id.notice2, "field 'notice2'", TextView.class);
    target.failImg = Utils.findRequiredViewAsType(source, R.id.fail_img, "field 'failImg'", ImageView.class);
    View view;
    // but1 and notice4 are each fetched as a plain view first, so the click listener can be
    // attached and the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onBindClick'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    but1View = view;
    // Each debouncing listener ignores a tap that follows too closely on another before calling
    // onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.notice3 = Utils.findRequiredViewAsType(source, R.id.notice3, "field 'notice3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice4, "field 'notice4' and method 'onBindClick'");
    target.notice4 = Utils.castView(view, R.id.notice4, "field 'notice4'", TextView.class);
    notice4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.notie5 = Utils.findRequiredViewAsType(source, R.id.notie5, "field 'notie5'", TextView.class);
    target.notice6 = Utils.findRequiredViewAsType(source, R.id.notice6, "field 'notice6'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnBikeFailActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.notice = null;
    target.notice2 = null;
    target.failImg = null;
    target.but1 = null;
    target.notice3 = null;
    target.notice4 = null;
    target.notie5 = null;
    target.notice6 = null;

    but1View.setOnClickListener(null);
    but1View = null;
    // notice4's listener is detached as well, since it still reaches the activity through
    // onBindClick.
    notice4View.setOnClickListener(null);
    notice4View = null;
  }
}
