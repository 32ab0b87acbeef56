/*
 * Connects BikeAuthActivity's view fields to its layout and sends taps on the select image and
 * both buttons to the single onBindClick handler, which switches on the view id. The constructor
 * fills the fields and attaches the three listeners. unbind, allowed once, nulls the fields and
 * detaches the listeners.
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

public class BikeAuthActivity_ViewBinding implements Unbinder {
  private BikeAuthActivity target;

  private View viewSelect;

  private View viewBut1;

  private View viewBut2;

  /**
   * Searches from the window's decor view, so the content view must already be in place.
   */
  public BikeAuthActivity_ViewBinding(BikeAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BikeAuthActivity_ViewBinding(final BikeAuthActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so the layout and this field list must stay in step.
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onBindClick'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    viewSelect = view;
    // Debouncing keeps a quick double tap on the checkbox from flipping isselect twice before the
    // first tap settles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but1, "field 'but1' and method 'onBindClick'");
    target.but1 = Utils.castView(view, R.id.but1, "field 'but1'", Button.class);
    viewBut1 = view;
    // The same debounce helps keep a rapid double tap on accept from sending two auth requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but2, "field 'but2' and method 'onBindClick'");
    target.but2 = Utils.castView(view, R.id.but2, "field 'but2'", Button.class);
    viewBut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    // These two text views take no listener here; their links are handled by the ClickableSpans
    // that the activity sets on them.
    target.prvice_text = Utils.findRequiredViewAsType(source, R.id.prvice_text, "field 'prvice_text'", TextView.class);
    target.top_content = Utils.findRequiredViewAsType(source, R.id.top_content, "field 'top_content'", TextView.class);
  }

  @Override
  public void unbind() {
    BikeAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.select = null;
    target.but1 = null;
    target.but2 = null;
    target.prvice_text = null;
    target.top_content = null;

    // Each stored view has its listener removed, so the views no longer call onBindClick on the
    // detached activity.
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewBut1.setOnClickListener(null);
    viewBut1 = null;
    viewBut2.setOnClickListener(null);
    viewBut2 = null;
  }
}
