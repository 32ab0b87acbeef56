/*
 * Wires the views of the CardApply6thActivity layout into the activity's fields and sends clicks
 * on the next button to its onViewClicked method; unbind undoes all of it. The constructor has to
 * run after the layout is in place, because every lookup is required and throws when an id is
 * missing or its view has another type. A second unbind call throws. The button is held here
 * rather than in the activity, so that unbind can detach its listener.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply6thActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how a repeated unbind is detected.
   */
  private CardApply6thActivity target;

  /**
   * Kept only so unbind can clear the listener set on it, since the activity has no field for this
   * view.
   */
  private View btnNext;

  /**
   * Searches the activity window's decor view, so ids anywhere in the activity's layout are found.
   */
  public CardApply6thActivity_ViewBinding(CardApply6thActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description passed with each id only labels the exception raised when that view is
   * missing or of the wrong type.
   */
  public CardApply6thActivity_ViewBinding(final CardApply6thActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvCert = Utils.findRequiredViewAsType(source, R.id.tv_cert, "field 'tvCert'", TextView.class);
    target.tvCertTime = Utils.findRequiredViewAsType(source, R.id.tv_cert_time, "field 'tvCertTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankArea = Utils.findRequiredViewAsType(source, R.id.tv_bank_area, "field 'tvBankArea'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.tvAngentName = Utils.findRequiredViewAsType(source, R.id.tv_angent_name, "field 'tvAngentName'", TextView.class);
    target.tvAngentCert = Utils.findRequiredViewAsType(source, R.id.tv_angent_cert, "field 'tvAngentCert'", TextView.class);
    target.lyProxy = Utils.findRequiredViewAsType(source, R.id.ly_proxy, "field 'lyProxy'", LinearLayout.class);
    target.tvGrssxx = Utils.findRequiredViewAsType(source, R.id.tv_grssxx, "field 'tvGrssxx'", TextView.class);
    target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
    target.tvCareer = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tvCareer'", TextView.class);
    target.lyAdult = Utils.findRequiredViewAsType(source, R.id.ly_adult, "field 'lyAdult'", LinearLayout.class);
    target.tvPostAddress = Utils.findRequiredViewAsType(source, R.id.tv_post_address, "field 'tvPostAddress'", TextView.class);
    target.lyPost = Utils.findRequiredViewAsType(source, R.id.ly_post, "field 'lyPost'", LinearLayout.class);
    View view;
    // Looked up without a type, because only its click listener is needed, not a field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNext = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before anything else makes a repeated unbind fail
    // at the check instead of touching the views again.
    CardApply6thActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNation = null;
    target.tvCert = null;
    target.tvCertTime = null;
    target.tvArea = null;
    target.tvBank = null;
    target.tvBankArea = null;
    target.tvMobile = null;
    target.tvSite = null;
    target.tvAngentName = null;
    target.tvAngentCert = null;
    target.lyProxy = null;
    target.tvGrssxx = null;
    target.tvTrade = null;
    target.tvCareer = null;
    target.lyAdult = null;
    target.tvPostAddress = null;
    target.lyPost = null;

    // Removing the listener drops the anonymous class, which holds the activity, from the button.
    btnNext.setOnClickListener(null);
    btnNext = null;
  }
}
