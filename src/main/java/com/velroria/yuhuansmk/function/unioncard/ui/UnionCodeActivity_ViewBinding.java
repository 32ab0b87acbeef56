/*
 * Finds UnionCodeActivity's required views in a root view and stores them in its fields. Clicks on
 * back, more_notice and sm_code all go to the activity's single onClick(View), which chooses an
 * action by view id. The three clickable views are also held here, so unbind can remove their
 * listeners after nulling the activity's fields. unbind can succeed only once.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.youth.banner.Banner;

import me.bakumon.library.view.BulletinView;

public class UnionCodeActivity_ViewBinding implements Unbinder {
  private UnionCodeActivity target;

  /**
   * This field, moreNoticeView and smCodeView keep the clickable views only so that unbind can
   * detach their listeners.
   */
  private View backView;

  private View moreNoticeView;

  private View smCodeView;

  public UnionCodeActivity_ViewBinding(UnionCodeActivity target) {
    // Without an explicit root, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnionCodeActivity_ViewBinding(final UnionCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a click that comes right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the switch in onClick on v.getId() picks the action.
        target.onClick(v);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unionName = Utils.findRequiredViewAsType(source, R.id.union_name, "field 'unionName'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.msg_img = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msg_img'", ImageView.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    view = Utils.findRequiredView(source, R.id.more_notice, "field 'more_notice' and method 'onClick'");
    target.more_notice = Utils.castView(view, R.id.more_notice, "field 'more_notice'", RelativeLayout.class);
    moreNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // sm_code has no field in the activity, so it is only looked up and given a listener, with no
    // cast.
    view = Utils.findRequiredView(source, R.id.sm_code, "method 'onClick'");
    smCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnionCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of clearing anything twice.
    this.target = null;

    target.back = null;
    target.name = null;
    target.unionName = null;
    target.cert = null;
    target.recycle = null;
    target.banner = null;
    target.msg_img = null;
    target.bulletinView = null;
    target.more_notice = null;
    target.radioGroup = null;

    // Removing each listener stops the views from keeping a path back to the activity after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
    moreNoticeView.setOnClickListener(null);
    moreNoticeView = null;
    smCodeView.setOnClickListener(null);
    smCodeView = null;
  }
}
