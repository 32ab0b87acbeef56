/*
 * Connects BikeMapActivity to its layout views and taps. The constructor searches the window's
 * decor view by default, finds each required view by id, casts it and stores it in the matching
 * activity field. The views ly_toscan, img_sl, ly_continue and tv_more also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and each is kept in a field here so
 * unbind can detach it. unbind nulls every activity field and listener, and it may run only once.
 */
package com.velroria.yuhuansmk.function.bike.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class BikeMapActivity_ViewBinding implements Unbinder {
  private BikeMapActivity target;

  /**
   * These are kept only so unbind can remove their click listeners; tv_more has no activity field,
   * so this is its only reference.
   */
  private View lyToscanView;
  private View imgSlView;
  private View lyContinueView;
  private View tvMoreView;

  public BikeMapActivity_ViewBinding(BikeMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BikeMapActivity_ViewBinding(final BikeMapActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
    target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
    // findRequiredView fails when the id is absent from the layout, and its message carries the
    // quoted field and method names.
    view = Utils.findRequiredView(source, R.id.ly_toscan, "field 'lyToscan' and method 'onViewClicked'");
    target.lyToscan = Utils.castView(view, R.id.ly_toscan, "field 'lyToscan'", LinearLayout.class);
    lyToscanView = view;
    // Debouncing filters rapid repeated taps before they reach onViewClicked, which picks the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyRiding = Utils.findRequiredViewAsType(source, R.id.ly_riding, "field 'lyRiding'", LinearLayout.class);
    target.tvPiontName = Utils.findRequiredViewAsType(source, R.id.tv_piont_name, "field 'tvPiontName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.rlPiont = Utils.findRequiredViewAsType(source, R.id.rl_piont, "field 'rlPiont'", RelativeLayout.class);
    target.lyPiont = Utils.findRequiredViewAsType(source, R.id.ly_piont, "field 'lyPiont'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sl, "field 'imgSl' and method 'onViewClicked'");
    target.imgSl = Utils.castView(view, R.id.img_sl, "field 'imgSl'", ImageView.class);
    imgSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvRiding = Utils.findRequiredViewAsType(source, R.id.tv_riding, "field 'tvRiding'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_continue, "field 'lyContinue' and method 'onViewClicked'");
    target.lyContinue = Utils.castView(view, R.id.ly_continue, "field 'lyContinue'", LinearLayout.class);
    lyContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_more is bound only for its tap, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BikeMapActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.mmap = null;
    target.lyToscan = null;
    target.lyRiding = null;
    target.tvPiontName = null;
    target.tvDistance = null;
    target.rlPiont = null;
    target.lyPiont = null;
    target.imgSl = null;
    target.tvHint = null;
    target.tvRiding = null;
    target.lyContinue = null;

    // Listeners are removed so the views no longer hold this binding and, through it, the
    // activity.
    lyToscanView.setOnClickListener(null);
    lyToscanView = null;
    imgSlView.setOnClickListener(null);
    imgSlView = null;
    lyContinueView.setOnClickListener(null);
    lyContinueView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
