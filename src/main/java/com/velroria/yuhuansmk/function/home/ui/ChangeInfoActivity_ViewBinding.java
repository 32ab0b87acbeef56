/*
 * Connects a ChangeInfoActivity's views to its fields and sends taps on four rows to the
 * activity's single onClick method, then undoes all of this in unbind. The constructor finds each
 * view by id under the given root, casts it and stores it on the target. For each clickable row it
 * also keeps its own reference to the view, so unbind can detach that listener later. unbind may
 * run only once, because a second call finds target already cleared and throws.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeInfoActivity_ViewBinding implements Unbinder {
  private ChangeInfoActivity target;

  /**
   * Held here as well as on the target so unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View changePhoneClickView;

  private View changeAddressClickView;

  private View rlNickClickView;

  private View rlHeadClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs, or the required lookups throw.
   */
  public ChangeInfoActivity_ViewBinding(ChangeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeInfoActivity_ViewBinding(final ChangeInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method so the error says which binding needed it.
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'changePhone' and method 'onClick'");
    target.changePhone = Utils.castView(view, R.id.change_phone, "field 'changePhone'", RelativeLayout.class);
    changePhoneClickView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat taps and passes the accepted one
    // to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four rows forward to the same onClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_address, "field 'changeAddress' and method 'onClick'");
    target.changeAddress = Utils.castView(view, R.id.change_address, "field 'changeAddress'", RelativeLayout.class);
    changeAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", CircleImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nick, "field 'rl_nick' and method 'onClick'");
    target.rl_nick = Utils.castView(view, R.id.rl_nick, "field 'rl_nick'", RelativeLayout.class);
    rlNickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_head is bound only for its click, with no target field, so only the listener reference is
    // kept and unbind has no field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeInfoActivity target = this.target;
    // Clearing target first makes a repeated unbind fail loudly instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.changePhone = null;
    target.changeAddress = null;
    target.head_img = null;
    target.nick = null;
    target.rl_nick = null;

    // Removing each listener drops the anonymous class's hold on the activity, and the view
    // reference is then released too.
    changePhoneClickView.setOnClickListener(null);
    changePhoneClickView = null;
    changeAddressClickView.setOnClickListener(null);
    changeAddressClickView = null;
    rlNickClickView.setOnClickListener(null);
    rlNickClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
  }
}
