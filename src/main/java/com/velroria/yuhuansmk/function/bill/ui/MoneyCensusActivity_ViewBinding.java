/*
 * Binds the views of the money census screen into the activity's fields and routes six clickable
 * views to its single onClicks(View) handler. The constructor looks up each required view by id
 * and assigns it to the target. For each clickable view it keeps a reference in a private field
 * and installs ButterKnife's debouncing listener. unbind() later nulls every target field and
 * detaches those listeners. The activity must therefore tell its buttons apart by the id of the
 * View passed to onClicks.
 */
package com.velroria.yuhuansmk.function.bill.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class MoneyCensusActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind() call is detected.
   */
  private MoneyCensusActivity target;

  /**
   * Each click field below holds a view only so that unbind() can remove its listener; the view
   * itself is not kept on the target.
   */
  private View tvTimeClick;

  private View buttonZcClick;

  private View button1Click;

  private View button2Click;

  private View button3Click;

  private View buttonSrClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this binding is built.
   */
  public MoneyCensusActivity_ViewBinding(MoneyCensusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoneyCensusActivity_ViewBinding(final MoneyCensusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails fast with an exception naming the field when the id is missing
    // or the view has another type, so layout and field types must stay in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClicks'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeClick = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so a fast
    // double tap gives one onClicks call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.recycle_zc = Utils.findRequiredViewAsType(source, R.id.recycle_zc, "field 'recycle_zc'", RecyclerView.class);
    target.recycle_zh = Utils.findRequiredViewAsType(source, R.id.recycle_zh, "field 'recycle_zh'", RecyclerView.class);
    target.tv_hj_count = Utils.findRequiredViewAsType(source, R.id.tv_hj_count, "field 'tv_hj_count'", TextView.class);
    target.ll_zcfl = Utils.findRequiredViewAsType(source, R.id.ll_zcfl, "field 'll_zcfl'", LinearLayout.class);
    target.ll_zhfl = Utils.findRequiredViewAsType(source, R.id.ll_zhfl, "field 'll_zhfl'", LinearLayout.class);
    target.tv_type_name = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tv_type_name'", TextView.class);
    target.recycle_sr = Utils.findRequiredViewAsType(source, R.id.recycle_sr, "field 'recycle_sr'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_zc, "field 'button_zc' and method 'onClicks'");
    target.button_zc = Utils.castView(view, R.id.button_zc, "field 'button_zc'", RadioButton.class);
    buttonZcClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.recycle_zh_sr = Utils.findRequiredViewAsType(source, R.id.recycle_zh_sr, "field 'recycle_zh_sr'", RecyclerView.class);
    // button1, button2, button3 and button_sr are found only to receive clicks; the activity has
    // no fields for them, so they are not assigned to the target.
    view = Utils.findRequiredView(source, R.id.button1, "method 'onClicks'");
    button1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'onClicks'");
    button2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'onClicks'");
    button3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sr, "method 'onClicks'");
    buttonSrClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    MoneyCensusActivity target = this.target;
    // A binding can be released only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout's views once the
    // activity no longer uses them.
    target.toolBar = null;
    target.tv_money_all = null;
    target.tv_time = null;
    target.recycle_zc = null;
    target.recycle_zh = null;
    target.tv_hj_count = null;
    target.ll_zcfl = null;
    target.ll_zhfl = null;
    target.tv_type_name = null;
    target.recycle_sr = null;
    target.button_zc = null;
    target.recycle_zh_sr = null;

    // Detaching each listener removes the anonymous listeners, which hold the activity as target.
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    buttonZcClick.setOnClickListener(null);
    buttonZcClick = null;
    button1Click.setOnClickListener(null);
    button1Click = null;
    button2Click.setOnClickListener(null);
    button2Click = null;
    button3Click.setOnClickListener(null);
    button3Click = null;
    buttonSrClick.setOnClickListener(null);
    buttonSrClick = null;
  }
}
