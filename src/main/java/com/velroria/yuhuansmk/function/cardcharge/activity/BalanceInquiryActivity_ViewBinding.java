/*
 * Wires BalanceInquiryActivity's annotated fields and click handler to views from the layout. The
 * constructor looks up each ID, casts it into the matching activity field, and routes clicks on
 * img_pull, btn_inquiry, img_select and tv_need to onViewClicked. It keeps those four views so
 * unbind can detach their listeners. unbind nulls every field it set and may be called once.
 */
package com.velroria.yuhuansmk.function.cardcharge.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BalanceInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private BalanceInquiryActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the same holds for the three view
   * fields below.
   */
  private View viewImgPull;

  private View viewBtnInquiry;

  private View viewImgSelect;

  private View viewTvNeed;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set
   * before this runs.
   */
  public BalanceInquiryActivity_ViewBinding(BalanceInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceInquiryActivity_ViewBinding(final BalanceInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.edtCardNo = Utils.findRequiredViewAsType(source, R.id.edt_card_no, "field 'edtCardNo'", EditText.class);
    // The "required" lookups throw when an ID is missing from the layout, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_pull, "field 'imgPull' and method 'onViewClicked'");
    target.imgPull = Utils.castView(view, R.id.img_pull, "field 'imgPull'", ImageView.class);
    viewImgPull = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lyNumber = Utils.findRequiredViewAsType(source, R.id.ly_number, "field 'lyNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'onViewClicked'");
    target.btnInquiry = Utils.castView(view, R.id.btn_inquiry, "field 'btnInquiry'", Button.class);
    viewBtnInquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.agreeText = Utils.findRequiredViewAsType(source, R.id.agree_text, "field 'agreeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_need, "field 'tvNeed' and method 'onViewClicked'");
    target.tvNeed = Utils.castView(view, R.id.tv_need, "field 'tvNeed'", TextView.class);
    viewTvNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceInquiryActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.edtCardNo = null;
    target.imgPull = null;
    target.lyNumber = null;
    target.btnInquiry = null;
    target.imgSelect = null;
    target.agreeText = null;
    target.tvNeed = null;

    // Removing listeners drops the anonymous listeners, which hold the activity, from views that
    // may outlive it.
    viewImgPull.setOnClickListener(null);
    viewImgPull = null;
    viewBtnInquiry.setOnClickListener(null);
    viewBtnInquiry = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
    viewTvNeed.setOnClickListener(null);
    viewTvNeed = null;
  }
}
