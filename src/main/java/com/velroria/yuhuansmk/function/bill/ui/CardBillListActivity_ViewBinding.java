/*
 * Fills CardBillListActivity's toolbar, two radio buttons and radio group from the layout, and
 * sets those fields back to null on unbind. No click listeners are attached here.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardBillListActivity_ViewBinding implements Unbinder {
  private CardBillListActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups find the views only after the
   * activity's content view is set.
   */
  public CardBillListActivity_ViewBinding(CardBillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardBillListActivity_ViewBinding(CardBillListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RadioButton.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CardBillListActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, so a second call
    // fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.button1 = null;
    target.button2 = null;
    target.radioGroup = null;
  }
}
