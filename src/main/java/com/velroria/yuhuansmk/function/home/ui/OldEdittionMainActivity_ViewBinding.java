/*
 * Connects OldEdittionMainActivity's fields to views found by id under a root view, and sends
 * clicks on the certificate and bank images to the activity's onClick. The two image views are
 * also kept in certImgClick and bankImgClick, so unbind can detach their listeners after nulling
 * the activity's fields. The one-argument constructor uses the window decor view as root. unbind
 * may run once, and a second call throws IllegalStateException.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class OldEdittionMainActivity_ViewBinding implements Unbinder {
  private OldEdittionMainActivity target;

  /**
   * These are needed because unbind nulls target's own certImg and bankImg before removing the
   * listeners.
   */
  private View certImgClick;
  private View bankImgClick;

  public OldEdittionMainActivity_ViewBinding(OldEdittionMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldEdittionMainActivity_ViewBinding(final OldEdittionMainActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.recycleMeun = Utils.findRequiredViewAsType(source, R.id.recycle_meun, "field 'recycleMeun'", RecyclerView.class);
    target.recycleNews = Utils.findRequiredViewAsType(source, R.id.recycle_news, "field 'recycleNews'", RecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", TextView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", TextView.class);
    View view;
    // The lookup and the cast are separate steps because the same view is both stored in a field
    // and given a listener. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.cert_img, "field 'certImg' and method 'onClick'");
    target.certImg = Utils.castView(view, R.id.cert_img, "field 'certImg'", ImageView.class);
    certImgClick = view;
    // DebouncingOnClickListener passes a click to doClick and drops further clicks until the main
    // thread re-enables it, so a rapid double tap flips a toggle only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so the activity's onClick can pick the branch by its id.
        target.onClick(clicked);
      }
    });
    // Uses the same steps as the certificate image and routes to the same onClick.
    view = Utils.findRequiredView(source, R.id.bank_img, "field 'bankImg' and method 'onClick'");
    target.bankImg = Utils.castView(view, R.id.bank_img, "field 'bankImg'", ImageView.class);
    bankImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OldEdittionMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.recycleMeun = null;
    target.recycleNews = null;
    target.name = null;
    target.cert = null;
    target.card = null;
    target.bankCard = null;
    target.certImg = null;
    target.bankImg = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    certImgClick.setOnClickListener(null);
    certImgClick = null;
    bankImgClick.setOnClickListener(null);
    bankImgClick = null;
  }
}
