/*
 * Connects a BikeMapFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and hooks five clickable views to the
 * fragment's onViewClicked handlers. unbind reverses this: it nulls those fields and detaches
 * every listener, so each binding is built once and unbound once.
 */
package com.velroria.yuhuansmk.function.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velroria.yuhuansmk.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Only the five clickable views are kept in fields here, because unbind needs them to remove their
 * listeners; views that are only stored on the fragment need no reference of their own.
 */
public class BikeMapFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private BikeMapFragment target;
    private View lyToscanView;
    private View imgSlView;
    private View lyContinueView;
    private View imgCleanView;
    private View tvMoreView;

    public BikeMapFragment_ViewBinding(BikeMapFragment target, View source) {
        this.target = target;
        // Butter Knife's required-view lookups throw when the id is missing from source, and the
        // quoted description is what names the field in that error.
        target.mmap = Utils.findRequiredViewAsType(source, R.id.mmap, "field 'mmap'", MapView.class);
        // Clickable views are looked up once and cast separately, so the same View instance serves
        // both the fragment field and the click listener.
        View lyToscanView = Utils.findRequiredView(source, R.id.ly_toscan, "field 'lyToscan' and method 'onViewClicked'");
        target.lyToscan = Utils.castView(lyToscanView, R.id.ly_toscan, "field 'lyToscan'", LinearLayout.class);
        this.lyToscanView = lyToscanView;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a rapid double tap reaches onViewClicked once.
        lyToscanView.setOnClickListener(new DebouncingOnClickListener() {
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
        View imgSlView = Utils.findRequiredView(source, R.id.img_sl, "field 'imgSl' and method 'onViewClicked'");
        target.imgSl = Utils.castView(imgSlView, R.id.img_sl, "field 'imgSl'", ImageView.class);
        this.imgSlView = imgSlView;
        imgSlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvRiding = Utils.findRequiredViewAsType(source, R.id.tv_riding, "field 'tvRiding'", TextView.class);
        View lyContinueView = Utils.findRequiredView(source, R.id.ly_continue, "field 'lyContinue' and method 'onViewClicked'");
        target.lyContinue = Utils.castView(lyContinueView, R.id.ly_continue, "field 'lyContinue'", LinearLayout.class);
        this.lyContinueView = lyContinueView;
        lyContinueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View imgCleanView = Utils.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onViewClicked'");
        target.imgClean = Utils.castView(imgCleanView, R.id.img_clean, "field 'imgClean'", ImageView.class);
        this.imgCleanView = imgCleanView;
        imgCleanView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the other four, img_clean calls the no-argument onViewClicked overload,
                // so its handler is not told which view was tapped.
                target.onViewClicked();
            }
        });
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.rv_bike = Utils.findRequiredViewAsType(source, R.id.rv_bike, "field 'rv_bike'", RecyclerView.class);
        // tv_more has no field on the fragment, only a click handler, so this binding's reference
        // is the only thing kept for it.
        View tvMoreView = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
        this.tvMoreView = tvMoreView;
        tvMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be nulled before the fragment's fields are cleared.
        BikeMapFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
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
        target.etSearch = null;
        target.imgClean = null;
        target.srf = null;
        target.rv_bike = null;
        // Removing each listener drops the anonymous listener's reference to the fragment, which
        // would otherwise live on as long as the view does.
        this.lyToscanView.setOnClickListener(null);
        this.lyToscanView = null;
        this.imgSlView.setOnClickListener(null);
        this.imgSlView = null;
        this.lyContinueView.setOnClickListener(null);
        this.lyContinueView = null;
        this.imgCleanView.setOnClickListener(null);
        this.imgCleanView = null;
        this.tvMoreView.setOnClickListener(null);
        this.tvMoreView = null;
    }
}
