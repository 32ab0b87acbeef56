/*
 * Connects BusCodeActivity's fields to its layout. Each view is found by id in the given root,
 * cast to the field's type and assigned; the one-argument constructor uses the window's decor view
 * as that root. back, qrcode_img, bus_recode and select_card also get click listeners that all
 * forward to onViewClicked, and their views are kept so unbind can detach them. unbind clears
 * every field and listener and can run only once.
 */
package com.velroria.yuhuansmk.function.code.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BusCodeActivity_ViewBinding implements Unbinder {
    private BusCodeActivity target;

    private View backClick;
    private View qrcodeClick;
    private View busRecodeClick;
    private View selectCardClick;

    public BusCodeActivity_ViewBinding(BusCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusCodeActivity_ViewBinding(final BusCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and its message names the field and
        // method bound to it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backClick = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.qrcode_img, "field 'qrcodeImg' and method 'onViewClicked'");
        target.qrcodeImg = Utils.castView(view, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
        qrcodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bus_recode, "field 'busRecode' and method 'onViewClicked'");
        target.busRecode = Utils.castView(view, R.id.bus_recode, "field 'busRecode'", TextView.class);
        busRecodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_card, "field 'selectCard' and method 'onViewClicked'");
        target.selectCard = Utils.castView(view, R.id.select_card, "field 'selectCard'", TextView.class);
        selectCardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.codeRelative = Utils.findRequiredViewAsType(source, R.id.code_relative, "field 'codeRelative'", RelativeLayout.class);
        target.cardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'cardType'", TextView.class);
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardNo'", TextView.class);
    }

    @Override
    public void unbind() {
        BusCodeActivity target = this.target;
        // A second call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvTitle = null;
        target.qrcodeImg = null;
        target.refresh = null;
        target.busRecode = null;
        target.selectCard = null;
        target.codeRelative = null;
        target.cardType = null;
        target.cardNo = null;

        // Detaching the listeners stops clicks from reaching the activity after unbinding.
        backClick.setOnClickListener(null);
        backClick = null;
        qrcodeClick.setOnClickListener(null);
        qrcodeClick = null;
        busRecodeClick.setOnClickListener(null);
        busRecodeClick = null;
        selectCardClick.setOnClickListener(null);
        selectCardClick = null;
    }
}
