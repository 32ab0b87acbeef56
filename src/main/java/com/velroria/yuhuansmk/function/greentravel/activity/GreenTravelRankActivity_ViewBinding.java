/*
 * Binds the rank screen's views and clicks. The constructor finds each required view by id and
 * stores it in the activity's fields. It attaches debounced click listeners on the self row and on
 * the back and rule icons, and all of them call onViewClicked. unbind undoes this once by clearing
 * the fields and detaching the listeners; a second call throws.
 */
package com.velroria.yuhuansmk.function.greentravel.activity;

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

public class GreenTravelRankActivity_ViewBinding implements Unbinder {
  private GreenTravelRankActivity target;

  private View rlSelfView;

  private View imgBackView;

  private View imgGzView;

  public GreenTravelRankActivity_ViewBinding(GreenTravelRankActivity target) {
    // This form binds against the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GreenTravelRankActivity_ViewBinding(final GreenTravelRankActivity target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The self row is both a field and a click target. It is found once, cast for the field, and
    // kept here so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_self, "field 'rlSelf' and method 'onViewClicked'");
    target.rlSelf = Utils.castView(view, R.id.rl_self, "field 'rlSelf'", RelativeLayout.class);
    rlSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvRelname = Utils.findRequiredViewAsType(source, R.id.tv_relname, "field 'tvRelname'", TextView.class);
    // The back and rule icons have no activity fields. Only this binding keeps them, so it can
    // clear their listeners later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_gz, "method 'onViewClicked'");
    imgGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GreenTravelRankActivity target = this.target;
    // target becomes null after the first unbind and serves as the marker that bindings are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvName = null;
    target.tvRank = null;
    target.tvScore = null;
    target.tvPhone = null;
    target.rlSelf = null;
    target.recycle = null;
    target.srf = null;
    target.tvRelname = null;

    // Removing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are now null.
    rlSelfView.setOnClickListener(null);
    rlSelfView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgGzView.setOnClickListener(null);
    imgGzView = null;
  }
}
