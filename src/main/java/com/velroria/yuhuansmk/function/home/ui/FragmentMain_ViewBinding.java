/*
 * Binds the FragmentMain layout to the fragment. The constructor looks up each view by id under
 * the given root view and stores it in a field of the fragment. Seven of those views get a click
 * listener that forwards every click to the fragment's single onViewClicked handler. unbind
 * reverses this once: it clears the fragment's view fields, removes the listeners and drops its
 * own references.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.bakumon.library.view.BulletinView;

public class FragmentMain_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is live. unbind sets it to null, which is how a second call is
   * detected.
   */
  private FragmentMain target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners. For ly_honor,
   * ly_elec, img_scan and more_cert, these fields are the only references, because the fragment
   * gets no field for them.
   */
  private View moreNoticeView;

  private View moreNewsView;

  private View smCodeView;

  private View lyHonorView;

  private View lyElecView;

  private View imgScanView;

  private View moreCertView;

  /**
   * Each required lookup throws if the id is not found, or if the view is not of the requested
   * type. The quoted description names the field or method in that error, so a layout missing one
   * of these ids fails at bind time rather than later.
   */
  public FragmentMain_ViewBinding(final FragmentMain target, View source) {
    this.target = target;

    View view;
    target.recycleMeun = Utils.findRequiredViewAsType(source, R.id.recycle_meun, "field 'recycleMeun'", RecyclerView.class);
    target.recycleNews = Utils.findRequiredViewAsType(source, R.id.recycle_news, "field 'recycleNews'", RecyclerView.class);
    // One lookup serves both the field and the listener, so the same view is checked for the
    // RelativeLayout type and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.more_notice, "field 'moreNotice' and method 'onViewClicked'");
    target.moreNotice = Utils.castView(view, R.id.more_notice, "field 'moreNotice'", RelativeLayout.class);
    moreNoticeView = view;
    // The debouncing listener keeps a rapid double tap from calling onViewClicked twice. The
    // anonymous class captures the final target parameter, so it keeps the fragment reachable
    // until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_news, "field 'moreNews' and method 'onViewClicked'");
    target.moreNews = Utils.castView(view, R.id.more_news, "field 'moreNews'", RelativeLayout.class);
    moreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view, "field 'bulletinView'", BulletinView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.bottomMeun = Utils.findRequiredViewAsType(source, R.id.bottom_meun, "field 'bottomMeun'", RecyclerView.class);
    target.stree = Utils.findRequiredViewAsType(source, R.id.stree, "field 'stree'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sm_code, "field 'smCode' and method 'onViewClicked'");
    target.smCode = Utils.castView(view, R.id.sm_code, "field 'smCode'", ImageView.class);
    smCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Here the description mentions only the method, because the fragment has no field for this
    // view.
    view = Utils.findRequiredView(source, R.id.ly_honor, "method 'onViewClicked'");
    lyHonorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_elec, "method 'onViewClicked'");
    lyElecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan, "method 'onViewClicked'");
    imgScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_cert, "method 'onViewClicked'");
    moreCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMain target = this.target;
    // Calling unbind a second time is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleMeun = null;
    target.recycleNews = null;
    target.moreNotice = null;
    target.moreNews = null;
    target.bulletinView = null;
    target.refreshLayout = null;
    target.bottomMeun = null;
    target.stree = null;
    target.info = null;
    target.bg = null;
    target.smCode = null;

    // Removing each listener releases the captured fragment, since the view could otherwise
    // outlive the fragment and keep it reachable.
    moreNoticeView.setOnClickListener(null);
    moreNoticeView = null;
    moreNewsView.setOnClickListener(null);
    moreNewsView = null;
    smCodeView.setOnClickListener(null);
    smCodeView = null;
    lyHonorView.setOnClickListener(null);
    lyHonorView = null;
    lyElecView.setOnClickListener(null);
    lyElecView = null;
    imgScanView.setOnClickListener(null);
    imgScanView = null;
    moreCertView.setOnClickListener(null);
    moreCertView = null;
  }
}
