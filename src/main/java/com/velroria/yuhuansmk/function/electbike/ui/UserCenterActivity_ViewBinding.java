/*
 * Attaches a UserCenterActivity to its layout. The constructor assigns the tool bar, record row
 * and phone text fields. It also sets debouncing click listeners on the record row and on the link
 * view, and both listeners call onBindClick. References to those two clicked views are held so
 * that unbind can remove their listeners after nulling the fields.
 */
package com.velroria.yuhuansmk.function.electbike.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View mineRecoderView;

  /**
   * The link view gets a listener but no activity field, so this reference is the only handle
   * unbind has on it.
   */
  private View uercenterLinkView;

  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    View view;
    // The description names both the field and the handler, because this one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.mine_recoder, "field 'mineRecoder' and method 'onBindClick'");
    target.mineRecoder = Utils.castView(view, R.id.mine_recoder, "field 'mineRecoder'", RelativeLayout.class);
    mineRecoderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    // Only the click handler is bound here, so no cast follows.
    view = Utils.findRequiredView(source, R.id.uercenter_link, "method 'onBindClick'");
    uercenterLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // Unbinding twice fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mineRecoder = null;
    target.phone = null;

    mineRecoderView.setOnClickListener(null);
    mineRecoderView = null;
    uercenterLinkView.setOnClickListener(null);
    uercenterLinkView = null;
  }
}
