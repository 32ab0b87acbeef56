/*
 * Connects a FragmentMy instance to the views in its inflated layout and routes every tappable
 * view's clicks to the fragment. The constructor looks up each view by resource id, assigns the
 * ones the fragment keeps as fields, and attaches a ButterKnife DebouncingOnClickListener that
 * forwards to FragmentMy.onViewClicked. The clickable views are also kept in fields here so that
 * unbind can later detach their listeners. unbind can run only once; it clears both the fragment's
 * fields and this object's references.
 */
package com.velroria.yuhuansmk.function.home.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMy_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it stays non-null from construction until unbind, which uses its
     * nullness to detect a second call.
     */
    private FragmentMy target;
    /**
     * Each of the 20 View fields below holds one clickable view, kept only so unbind can remove
     * its listener; several of them, from canelAccoutView on, have no matching field in the
     * fragment, so this is their only reference.
     */
    private View headImgView;
    private View verifyView;
    private View aboutUsView;
    private View opinionView;
    private View quitView;
    private View busClockInView;
    private View canelAccoutView;
    private View safeView;
    private View billView;
    private View balanceView;
    private View cardListView;
    private View privateAgreeView;
    private View changePayPwdView;
    private View couponView;
    private View rlJfView;
    private View rlUpdateView;
    private View relativeServicePotView;
    private View tgRlView;
    private View flMsgView;
    private View cleanView;

    /**
     * Must run after the layout containing every listed id has been inflated into source; if any
     * id is missing or has the wrong type, Utils throws partway through and the caller never
     * receives this binding.
     */
    public FragmentMy_ViewBinding(final FragmentMy target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that findRequiredView and
        // castView raise when the id is absent or the view is not a CircleImageView.
        view = Utils.findRequiredView(source, R.id.head_img, "field 'headImg' and method 'onViewClicked'");
        target.headImg = Utils.castView(view, R.id.head_img, "field 'headImg'", CircleImageView.class);
        headImgView = view;
        // Every listener in this constructor forwards to the same target.onViewClicked, so the
        // fragment must tell the views apart by v's id; the debouncing base class drops rapid
        // repeat taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType get no listener, so no View field is kept for
        // them here and unbind only clears the fragment's field.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'onViewClicked'");
        target.verify = Utils.castView(view, R.id.verify, "field 'verify'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.about_us, "field 'aboutUs' and method 'onViewClicked'");
        target.aboutUs = Utils.castView(view, R.id.about_us, "field 'aboutUs'", RelativeLayout.class);
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.opinion, "field 'opinion' and method 'onViewClicked'");
        target.opinion = Utils.castView(view, R.id.opinion, "field 'opinion'", RelativeLayout.class);
        opinionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.quit, "field 'quit' and method 'onViewClicked'");
        target.quit = Utils.castView(view, R.id.quit, "field 'quit'", RelativeLayout.class);
        quitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // changeServicePwd is bound as a field only; taps on it are not routed to onViewClicked by
        // this class.
        target.changeServicePwd = Utils.findRequiredViewAsType(source, R.id.change_service_pwd, "field 'changeServicePwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bus_clock_in, "field 'busClockIn' and method 'onViewClicked'");
        target.busClockIn = Utils.castView(view, R.id.bus_clock_in, "field 'busClockIn'", RelativeLayout.class);
        busClockInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        // ivDot is fetched without a type check, so the fragment sees it as a plain View.
        target.ivDot = Utils.findRequiredView(source, R.id.iv_dot, "field 'ivDot'");
        // From here on each view is found only to attach a click handler; the fragment gets no
        // field for it, so the lookup is still required and a missing id throws just as for the
        // fields above.
        view = Utils.findRequiredView(source, R.id.canel_accout, "method 'onViewClicked'");
        canelAccoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.safe, "method 'onViewClicked'");
        safeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill, "method 'onViewClicked'");
        billView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.balance, "method 'onViewClicked'");
        balanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_list, "method 'onViewClicked'");
        cardListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.private_agree, "method 'onViewClicked'");
        privateAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_pay_pwd, "method 'onViewClicked'");
        changePayPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jf, "method 'onViewClicked'");
        rlJfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
        rlUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.relative_service_pot, "method 'onViewClicked'");
        relativeServicePotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tg_rl, "method 'onViewClicked'");
        tgRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_msg, "method 'onViewClicked'");
        flMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last lookup; by this point all 20 listeners hold the target through the captured final
        // parameter, which keeps the fragment reachable from its views until unbind detaches them.
        view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
        cleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Call once, when the fragment's views are being torn down; a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        // Copy to a local first so the field can be cleared before the remaining work, making any
        // later call hit the null check.
        FragmentMy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the 11 fragment fields assigned in the constructor so the fragment stops
        // referencing views from the discarded layout.
        target.headImg = null;
        target.name = null;
        target.verify = null;
        target.tv_version = null;
        target.aboutUs = null;
        target.opinion = null;
        target.quit = null;
        target.changeServicePwd = null;
        target.busClockIn = null;
        target.phone = null;
        target.ivDot = null;

        // Removing each listener breaks the view-to-fragment reference held by the anonymous
        // listener; the fields are then nulled so this binding no longer holds the views either.
        headImgView.setOnClickListener(null);
        headImgView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
        opinionView.setOnClickListener(null);
        opinionView = null;
        quitView.setOnClickListener(null);
        quitView = null;
        busClockInView.setOnClickListener(null);
        busClockInView = null;
        canelAccoutView.setOnClickListener(null);
        canelAccoutView = null;
        safeView.setOnClickListener(null);
        safeView = null;
        billView.setOnClickListener(null);
        billView = null;
        balanceView.setOnClickListener(null);
        balanceView = null;
        cardListView.setOnClickListener(null);
        cardListView = null;
        privateAgreeView.setOnClickListener(null);
        privateAgreeView = null;
        changePayPwdView.setOnClickListener(null);
        changePayPwdView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        rlJfView.setOnClickListener(null);
        rlJfView = null;
        rlUpdateView.setOnClickListener(null);
        rlUpdateView = null;
        relativeServicePotView.setOnClickListener(null);
        relativeServicePotView = null;
        tgRlView.setOnClickListener(null);
        tgRlView = null;
        flMsgView.setOnClickListener(null);
        flMsgView = null;
        // Same step for the last view; every one of the 20 views that got a listener in the
        // constructor is detached in this sequence.
        cleanView.setOnClickListener(null);
        cleanView = null;
    }
}
