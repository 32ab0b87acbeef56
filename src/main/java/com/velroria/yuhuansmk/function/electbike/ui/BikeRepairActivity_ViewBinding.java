/*
 * Connects a BikeRepairActivity's public view fields to views found by id under a root view, and
 * sends clicks on the scan, add-picture and submit views to the activity's onBindClick. The
 * constructor does every lookup and listener attachment, and unbind later clears both. The two
 * steps work as a pair: unbind relies on the listener views the constructor saved, and it may run
 * only once for each binding.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BikeRepairActivity_ViewBinding implements Unbinder {
  private BikeRepairActivity target;

  private View viewScan;

  private View viewAddPic;

  /**
   * The submit view has no field in the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewSumbit;

  public BikeRepairActivity_ViewBinding(BikeRepairActivity target) {
    // With only the activity given, the whole window's decor view is searched. The content view
    // must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BikeRepairActivity_ViewBinding(final BikeRepairActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // The description string is used only in the error raised when the id is absent from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onBindClick'");
    target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
    viewScan = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread resets it, so
    // a quick double tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.listLeft = Utils.findRequiredViewAsType(source, R.id.listLeft, "field 'listLeft'", RecyclerView.class);
    target.listRight = Utils.findRequiredViewAsType(source, R.id.listRight, "field 'listRight'", RecyclerView.class);
    target.listother = Utils.findRequiredViewAsType(source, R.id.listother, "field 'listother'", RecyclerView.class);
    target.instroce = Utils.findRequiredViewAsType(source, R.id.instroce, "field 'instroce'", EditText.class);
    target.listPic = Utils.findRequiredViewAsType(source, R.id.list_pic, "field 'listPic'", RecyclerView.class);
    target.param = Utils.findRequiredViewAsType(source, R.id.param, "field 'param'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onBindClick'");
    target.addPic = Utils.castView(view, R.id.add_pic, "field 'addPic'", LinearLayout.class);
    viewAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.bikeNno = Utils.findRequiredViewAsType(source, R.id.bike_no, "field 'bikeNno'", EditText.class);
    // Submit is bound to the click method only, which is why no cast or field assignment follows.
    view = Utils.findRequiredView(source, R.id.sumbit, "method 'onBindClick'");
    viewSumbit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BikeRepairActivity target = this.target;
    // The target is taken and nulled before clearing, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.scan = null;
    target.listLeft = null;
    target.listRight = null;
    target.listother = null;
    target.instroce = null;
    target.listPic = null;
    target.param = null;
    target.addPic = null;
    target.bikeNno = null;

    // Each listener captures the activity, so removing it keeps the views from holding the
    // activity after unbinding.
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewSumbit.setOnClickListener(null);
    viewSumbit = null;
  }
}
