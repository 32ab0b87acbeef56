/*
 * Connects ContactsActivity's annotated fields and its bottom button to views found under a root
 * view, and undoes this in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is required, so a missing id or wrong view type fails at bind
 * time.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View btnNextView;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClicks'");
    btnNextView = view;
    // The debouncing listener drops a repeated click that arrives before the first one has been
    // handled, then forwards the click to onClicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicks(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // unbind works only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycle = null;
    target.smart = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // listener.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
