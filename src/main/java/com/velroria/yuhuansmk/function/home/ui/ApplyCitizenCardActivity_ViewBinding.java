/*
 * Connects the form views of ApplyCitizenCardActivity by id and sends clicks on five of them to
 * its single onViewClicked(View), which has to tell the views apart by the view it receives. Each
 * click goes through a DebouncingOnClickListener, which drops extra clicks made in quick
 * succession. unbind nulls the target's fields and detaches every listener, and a second call
 * throws.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class ApplyCitizenCardActivity_ViewBinding implements Unbinder {
  private ApplyCitizenCardActivity target;

  /**
   * The clickable views are also kept here so that unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  private View tvGetCodeView;

  private View btnApplyView;

  private View ivSfzPersonView;

  private View ivSfzEmblemView;

  private View llOcrView;

  public ApplyCitizenCardActivity_ViewBinding(ApplyCitizenCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCitizenCardActivity_ViewBinding(final ApplyCitizenCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCertNo = Utils.findRequiredViewAsType(source, R.id.etCertNo, "field 'etCertNo'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    // tvGetCode is both stored in a field and wired to onViewClicked, so the lookup is followed by
    // a cast to TextView, which throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btnApply, "field 'btnApply'", TextView.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pwdEd = Utils.findRequiredViewAsType(source, R.id.pwd_ed, "field 'pwdEd'", EditText.class);
    target.pwd2Ed = Utils.findRequiredViewAsType(source, R.id.pwd2_ed, "field 'pwd2Ed'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz_person, "field 'iv_sfz_person' and method 'onViewClicked'");
    target.iv_sfz_person = Utils.castView(view, R.id.iv_sfz_person, "field 'iv_sfz_person'", ImageView.class);
    ivSfzPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz_emblem, "field 'iv_sfz_emblem' and method 'onViewClicked'");
    target.iv_sfz_emblem = Utils.castView(view, R.id.iv_sfz_emblem, "field 'iv_sfz_emblem'", ImageView.class);
    ivSfzEmblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // ll_ocr only gets a click listener; no field of the target is set for it, so it can only be
    // reached through llOcrView.
    view = Utils.findRequiredView(source, R.id.ll_ocr, "method 'onViewClicked'");
    llOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCitizenCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etCertNo = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnApply = null;
    target.pwdEd = null;
    target.pwd2Ed = null;
    target.iv_sfz_person = null;
    target.iv_sfz_emblem = null;
    target.etAddress = null;
    target.etPhone = null;

    // Setting each listener to null stops the kept views from holding a reference to the target.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivSfzPersonView.setOnClickListener(null);
    ivSfzPersonView = null;
    ivSfzEmblemView.setOnClickListener(null);
    ivSfzEmblemView = null;
    llOcrView.setOnClickListener(null);
    llOcrView = null;
  }
}
