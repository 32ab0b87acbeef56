/*
 * Connects UnionCodeTwoActivity to its layout. Five views are stored in its fields, and five ids
 * get a click listener that forwards to onClicks. refresh gets both, and the other four clicked
 * views are held only here. Keeping the clicked views lets unbind detach their listeners before it
 * clears the fields. Unbinding a second time throws.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UnionCodeTwoActivity_ViewBinding implements Unbinder {
  private UnionCodeTwoActivity target;

  private View refreshView;

  private View tradeRecoderView;

  private View balanceView;

  private View merchantView;

  private View tvJoinView;

  public UnionCodeTwoActivity_ViewBinding(UnionCodeTwoActivity activity) {
    // Uses the window's decor view as the root, so every id must already be in the layout the
    // activity has set.
    this(activity, activity.getWindow().getDecorView());
  }

  public UnionCodeTwoActivity_ViewBinding(final UnionCodeTwoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.codeBar = Utils.findRequiredViewAsType(source, R.id.code_bar, "field 'codeBar'", ImageView.class);
    target.barNumber = Utils.findRequiredViewAsType(source, R.id.bar_number, "field 'barNumber'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", ImageView.class);
    // The refresh view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onClicks'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap calls onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    // The remaining ids have no field; they are kept only so their listeners can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.trade_recoder, "method 'onClicks'");
    tradeRecoderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.blance, "method 'onClicks'");
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.merchant, "method 'onClicks'");
    merchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvjoin, "method 'onClicks'");
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClicks(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UnionCodeTwoActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.codeBar = null;
    target.barNumber = null;
    target.code = null;
    target.refresh = null;

    // Removing the listeners drops the references each one holds to the activity through target.
    refreshView.setOnClickListener(null);
    refreshView = null;
    tradeRecoderView.setOnClickListener(null);
    tradeRecoderView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    merchantView.setOnClickListener(null);
    merchantView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
  }
}
