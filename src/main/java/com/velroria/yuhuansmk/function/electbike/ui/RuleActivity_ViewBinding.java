/*
 * Binds the views of a RuleActivity's layout to its fields and later clears them. The constructor
 * looks up eleven required views by id under a source view, casts each to its declared type and
 * assigns it to the activity. unbind nulls the same fields so the activity no longer holds them.
 * No click listeners are set, so unbinding has no listeners to remove.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class RuleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private RuleActivity target;

  public RuleActivity_ViewBinding(RuleActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RuleActivity_ViewBinding(RuleActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes binding fail with
    // the quoted field name in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.start_price, "field 'startPrice'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startDistance = Utils.findRequiredViewAsType(source, R.id.start_distance, "field 'startDistance'", TextView.class);
    target.timeoutPrice = Utils.findRequiredViewAsType(source, R.id.timeout_price, "field 'timeoutPrice'", TextView.class);
    target.timeoutDistance = Utils.findRequiredViewAsType(source, R.id.timeout_distance, "field 'timeoutDistance'", TextView.class);
    target.rule1 = Utils.findRequiredViewAsType(source, R.id.rule1, "field 'rule1'", TextView.class);
    target.rule2 = Utils.findRequiredViewAsType(source, R.id.rule2, "field 'rule2'", TextView.class);
    target.rule3 = Utils.findRequiredViewAsType(source, R.id.rule3, "field 'rule3'", TextView.class);
    target.outUnit = Utils.findRequiredViewAsType(source, R.id.out_unit, "field 'outUnit'", TextView.class);
    target.distanceUnit = Utils.findRequiredViewAsType(source, R.id.distance_unit, "field 'distanceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.startPrice = null;
    target.startTime = null;
    target.startDistance = null;
    target.timeoutPrice = null;
    target.timeoutDistance = null;
    target.rule1 = null;
    target.rule2 = null;
    target.rule3 = null;
    target.outUnit = null;
    target.distanceUnit = null;
  }
}
