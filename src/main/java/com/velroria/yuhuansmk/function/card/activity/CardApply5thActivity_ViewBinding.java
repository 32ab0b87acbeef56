/*
 * Binds CardApply5thActivity's views and clicks in ButterKnife style. The constructor looks up the
 * tool bar and photo views by id, stores them into the activity's fields, and wires the photo and
 * Next views to onViewClicked through debouncing listeners. unbind clears those fields and removes
 * the listeners.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply5thActivity_ViewBinding implements Unbinder {
  private CardApply5thActivity target;

  /**
   * Kept so unbind can remove the listener from the Next button.
   */
  private View view2131231036;

  private View view2131231563;

  public CardApply5thActivity_ViewBinding(CardApply5thActivity target) {
    // Uses the activity's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CardApply5thActivity_ViewBinding(final CardApply5thActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'ivPerson' and method 'onViewClicked'");
    target.ivPerson = Utils.castView(view, R.id.iv_person, "field 'ivPerson'", ImageView.class);
    view2131231563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardApply5thActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivPerson = null;

    view2131231563.setOnClickListener(null);
    view2131231563 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
  }
}
