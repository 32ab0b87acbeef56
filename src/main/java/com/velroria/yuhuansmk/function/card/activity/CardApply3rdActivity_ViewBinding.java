/*
 * Connects the views of a card application form's layout to fields of CardApply3rdActivity and
 * sends clicks on twelve of them to the activity's single onViewClicked method. The constructor
 * looks up each view by resource id under a root view and casts it to the field's type. Each
 * clickable view is also kept in a private field of this class, and those references exist only so
 * that unbind can detach the listeners later. Calls must come in order: construct once after the
 * layout is inflated, then call unbind at most once.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply3rdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call finds it null and throws.
   */
  private CardApply3rdActivity target;

  /**
   * Each view field below holds a view that received a click listener, so unbind can remove that
   * listener. Views bound without a listener have no such field here.
   */
  private View viewTvNation;

  private View viewTvCertStart;

  private View viewTvCertEnd;

  private View viewIvCert;

  private View viewTvArea;

  private View viewTvBank;

  private View viewTvBankArea;

  private View viewTvAddr;

  private View viewTvGrssxx;

  private View viewTvTrade;

  private View viewTvCareer;

  private View viewBtnNext;

  public CardApply3rdActivity_ViewBinding(CardApply3rdActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set before this runs. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * ButterKnife's findRequiredView throws an IllegalStateException naming the field when the id is
   * absent under source. castView throws when the found view is not of the expected class. A
   * layout change that removes or retypes a view therefore fails here rather than later with a
   * null field.
   */
  public CardApply3rdActivity_ViewBinding(final CardApply3rdActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is cast into the activity field, remembered in this
    // class, then given a listener.
    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nation, "field 'tvNation' and method 'onViewClicked'");
    target.tvNation = Utils.castView(view, R.id.tv_nation, "field 'tvNation'", TextView.class);
    viewTvNation = view;
    // Every listener forwards to the same onViewClicked, so the activity has to tell the views
    // apart by the id of v. ButterKnife's DebouncingOnClickListener shares one enabled flag across
    // its instances. A second click on any bound view is dropped if it arrives before that flag is
    // re-enabled on a later main-thread post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor parameter, not this.target, so this closure keeps
        // a reference to the activity until unbind removes the listener.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_start, "field 'tvCertStart' and method 'onViewClicked'");
    target.tvCertStart = Utils.castView(view, R.id.tv_cert_start, "field 'tvCertStart'", TextView.class);
    viewTvCertStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cert_end, "field 'tvCertEnd' and method 'onViewClicked'");
    target.tvCertEnd = Utils.castView(view, R.id.tv_cert_end, "field 'tvCertEnd'", TextView.class);
    viewTvCertEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cert, "field 'ivCert' and method 'onViewClicked'");
    target.ivCert = Utils.castView(view, R.id.iv_cert, "field 'ivCert'", ImageView.class);
    viewIvCert = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    viewTvBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_area, "field 'tvBankArea' and method 'onViewClicked'");
    target.tvBankArea = Utils.castView(view, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    viewTvBankArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound by type only, with no listener, so this view gets no field in this class and unbind
    // only nulls the activity's field.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onViewClicked'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    viewTvAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.etPostAddr = Utils.findRequiredViewAsType(source, R.id.et_post_addr, "field 'etPostAddr'", EditText.class);
    // The radio groups, radio buttons, proxy inputs and layouts are bound without listeners.
    // Nothing in this class reacts when their checked state or text changes.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.rgProxy = Utils.findRequiredViewAsType(source, R.id.rg_proxy, "field 'rgProxy'", RadioGroup.class);
    target.etProxyName = Utils.findRequiredViewAsType(source, R.id.et_proxy_name, "field 'etProxyName'", EditText.class);
    target.etProxyCert = Utils.findRequiredViewAsType(source, R.id.et_proxy_cert, "field 'etProxyCert'", EditText.class);
    target.lyProxy = Utils.findRequiredViewAsType(source, R.id.ly_proxy, "field 'lyProxy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_grssxx, "field 'tvGrssxx' and method 'onViewClicked'");
    target.tvGrssxx = Utils.castView(view, R.id.tv_grssxx, "field 'tvGrssxx'", TextView.class);
    viewTvGrssxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade, "field 'tvTrade' and method 'onViewClicked'");
    target.tvTrade = Utils.castView(view, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    viewTvTrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_career, "field 'tvCareer' and method 'onViewClicked'");
    target.tvCareer = Utils.castView(view, R.id.tv_career, "field 'tvCareer'", TextView.class);
    viewTvCareer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyAdult = Utils.findRequiredViewAsType(source, R.id.ly_adult, "field 'lyAdult'", LinearLayout.class);
    target.lyCertTime = Utils.findRequiredViewAsType(source, R.id.ly_cert_time, "field 'lyCertTime'", LinearLayout.class);
    // The lookup description names only the method, so the next button is not assigned to any
    // activity field. It is kept solely in viewBtnNext for unbind.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before nulling the field. The first call can then still clear the
    // activity's fields, while a repeat call sees null and throws.
    CardApply3rdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field this class set on the activity, so the activity no longer refers to
    // those views. Any later use of them in the activity sees null.
    target.toolBar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvCert = null;
    target.tvNation = null;
    target.tvCertStart = null;
    target.tvCertEnd = null;
    target.ivCert = null;
    target.tvArea = null;
    target.tvBank = null;
    target.tvBankArea = null;
    target.etMobile = null;
    target.tvAddr = null;
    target.etAddr = null;
    target.etPostAddr = null;
    target.rg = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rgProxy = null;
    target.etProxyName = null;
    target.etProxyCert = null;
    target.lyProxy = null;
    target.tvGrssxx = null;
    target.tvTrade = null;
    target.tvCareer = null;
    target.lyAdult = null;
    target.lyCertTime = null;

    // Each kept view loses its listener before its reference is dropped. After that, the view no
    // longer holds the anonymous listener and, through it, the activity.
    viewTvNation.setOnClickListener(null);
    viewTvNation = null;
    viewTvCertStart.setOnClickListener(null);
    viewTvCertStart = null;
    viewTvCertEnd.setOnClickListener(null);
    viewTvCertEnd = null;
    viewIvCert.setOnClickListener(null);
    viewIvCert = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewTvBank.setOnClickListener(null);
    viewTvBank = null;
    viewTvBankArea.setOnClickListener(null);
    viewTvBankArea = null;
    viewTvAddr.setOnClickListener(null);
    viewTvAddr = null;
    viewTvGrssxx.setOnClickListener(null);
    viewTvGrssxx = null;
    viewTvTrade.setOnClickListener(null);
    viewTvTrade = null;
    viewTvCareer.setOnClickListener(null);
    viewTvCareer = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
