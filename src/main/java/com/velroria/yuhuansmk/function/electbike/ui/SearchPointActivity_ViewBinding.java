/*
 * Connects a SearchPointActivity to its layout. The constructor assigns the tool bar, clear icon
 * and search text fields, and it routes clicks on the clear icon to onBindClick through a
 * debouncing listener. The clicked view is kept so that unbind can detach that listener as well as
 * null the fields.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class SearchPointActivity_ViewBinding implements Unbinder {
  private SearchPointActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View iconClearView;

  public SearchPointActivity_ViewBinding(SearchPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPointActivity_ViewBinding(final SearchPointActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    View view;
    // One lookup serves both the field and the click handler, and the cast to ImageView follows as
    // a separate step.
    view = Utils.findRequiredView(source, R.id.icon_clear, "field 'iconClear' and method 'onBindClick'");
    target.iconClear = Utils.castView(view, R.id.icon_clear, "field 'iconClear'", ImageView.class);
    iconClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.sezrchText = Utils.findRequiredViewAsType(source, R.id.sezrch_text, "field 'sezrchText'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.iconClear = null;
    target.sezrchText = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    iconClearView.setOnClickListener(null);
    iconClearView = null;
  }
}
