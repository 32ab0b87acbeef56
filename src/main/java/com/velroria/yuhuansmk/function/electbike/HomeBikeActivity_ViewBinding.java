/*
 * Fills HomeBikeActivity's view fields from a root view and attaches click handlers, then releases
 * them in unbind. The constructor finds each required view by id and casts it to the field's type.
 * Five clickable views get a debouncing listener that forwards to target.onBindClick. Those five
 * views are also kept in this object's fields so unbind can detach their listeners. unbind nulls
 * every target field and may run only once per binding.
 */
package com.velroria.yuhuansmk.function.electbike;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class HomeBikeActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value marks the binding as cleared.
   */
  private HomeBikeActivity target;

  /**
   * Kept only so that unbind can remove the click listeners from these views.
   */
  private View locationView;
  private View homeServceView;
  private View homeSearchView;
  private View switch1View;
  private View switch2View;

  public HomeBikeActivity_ViewBinding(HomeBikeActivity target) {
    // When only the activity is given, its window's decor view is the root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public HomeBikeActivity_ViewBinding(final HomeBikeActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws an exception that quotes
    // the description string, so the field is never left null.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", ToolBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.bottom_relative = Utils.findRequiredViewAsType(source, R.id.bottom_relative, "field 'bottom_relative'", RelativeLayout.class);
    // Clickable views take two steps: first the raw View is found, then the same object is cast
    // into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onBindClick'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    locationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler receives every click, and v is the view that was tapped, so onBindClick has
        // to tell the five views apart by v.
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_servce, "field 'homeServce' and method 'onBindClick'");
    target.homeServce = Utils.castView(view, R.id.home_servce, "field 'homeServce'", ImageView.class);
    homeServceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onBindClick'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", TextView.class);
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.homeNotice = Utils.findRequiredViewAsType(source, R.id.home_notice, "field 'homeNotice'", TextView.class);
    target.top_relative = Utils.findRequiredViewAsType(source, R.id.top_relative, "field 'top_relative'", RelativeLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch1, "field 'switch1' and method 'onBindClick'");
    target.switch1 = Utils.castView(view, R.id.switch1, "field 'switch1'", TextView.class);
    switch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch2, "field 'switch2' and method 'onBindClick'");
    target.switch2 = Utils.castView(view, R.id.switch2, "field 'switch2'", TextView.class);
    switch2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.homeSwitch = Utils.findRequiredViewAsType(source, R.id.home_switch, "field 'homeSwitch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeBikeActivity target = this.target;
    // A second call fails here, so the fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_bar = null;
    target.map = null;
    target.bottom_relative = null;
    target.location = null;
    target.homeServce = null;
    target.homeSearch = null;
    target.homeNotice = null;
    target.top_relative = null;
    target.parent = null;
    target.switch1 = null;
    target.switch2 = null;
    target.homeSwitch = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity after unbind.
    locationView.setOnClickListener(null);
    locationView = null;
    homeServceView.setOnClickListener(null);
    homeServceView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    switch1View.setOnClickListener(null);
    switch1View = null;
    switch2View.setOnClickListener(null);
    switch2View = null;
  }
}
