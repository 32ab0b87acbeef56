/*
 * Wires UnionCodeHomeFragment to its layout with ButterKnife. The constructor looks up each view
 * by id, casts it into the fragment's field and attaches click listeners that forward to the
 * fragment's onClick. unbind undoes all of this. The click views are kept in fields of their own
 * so unbind can detach the listeners later, and a second unbind throws.
 */
package com.velroria.yuhuansmk.function.unioncard.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.youth.banner.Banner;

import me.bakumon.library.view.BulletinView;

public class UnionCodeHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnionCodeHomeFragment target;

  /**
   * Kept only so unbind can remove each click listener; sm_code, tv_scan and tv_old appear here
   * but have no fragment fields.
   */
  private View backClickView;
  private View moreNoticeClickView;
  private View imgYjClickView;
  private View smCodeClickView;
  private View tvScanClickView;
  private View tvOldClickView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field description in the error, instead of leaving a null field.
   */
  public UnionCodeHomeFragment_ViewBinding(final UnionCodeHomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, then passes the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.unionName = Utils.findRequiredViewAsType(source, R.id.union_name, "field 'unionName'", TextView.class);
    target.cert = Utils.findRequiredViewAsType(source, R.id.cert, "field 'cert'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.msg_img = Utils.findRequiredViewAsType(source, R.id.msg_img, "field 'msg_img'", ImageView.class);
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    view = Utils.findRequiredView(source, R.id.more_notice, "field 'more_notice' and method 'onClick'");
    target.more_notice = Utils.castView(view, R.id.more_notice, "field 'more_notice'", RelativeLayout.class);
    moreNoticeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_yj, "field 'img_yj' and method 'onClick'");
    target.img_yj = Utils.castView(view, R.id.img_yj, "field 'img_yj'", ImageView.class);
    imgYjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only view: nothing is stored on the fragment, only the view kept here and its
    // listener, which unbind releases.
    view = Utils.findRequiredView(source, R.id.sm_code, "method 'onClick'");
    smCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onClick'");
    tvScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_old, "method 'onClick'");
    tvOldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view fields first, then removes and releases each listener. After this
   * returns, neither the fragment nor the views keep a reference to the other.
   */
  @Override
  public void unbind() {
    UnionCodeHomeFragment target = this.target;
    // Guards against a double unbind, since the first call has already cleared target and every
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.img_yj = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    moreNoticeClickView.setOnClickListener(null);
    moreNoticeClickView = null;
    imgYjClickView.setOnClickListener(null);
    imgYjClickView = null;
    smCodeClickView.setOnClickListener(null);
    smCodeClickView = null;
    tvScanClickView.setOnClickListener(null);
    tvScanClickView = null;
    tvOldClickView.setOnClickListener(null);
    tvOldClickView = null;
  }
}
