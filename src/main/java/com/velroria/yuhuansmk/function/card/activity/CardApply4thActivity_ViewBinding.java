/*
 * Connects CardApply4thActivity to its layout: the constructor looks up the toolbar and five image
 * views by id, assigns them to the activity's fields, and attaches a debouncing click listener to
 * each image view and to btn_next that forwards to onViewClicked. The clicked views are kept in
 * fields so unbind can later detach their listeners and drop every reference.
 */
package com.velroria.yuhuansmk.function.card.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;
import com.velroria.yuhuansmk.wedget.ToolBar;

public class CardApply4thActivity_ViewBinding implements Unbinder {
	private CardApply4thActivity target;

	/**
	 * Kept so unbind can remove each listener; btn_next has no activity field and is held only in
	 * view7f08013c.
	 */
	private View view7f080346;
	private View view7f080336;
	private View view7f080337;
	private View view7f080338;
	private View view7f080353;
	private View view7f08013c;

	public CardApply4thActivity_ViewBinding(CardApply4thActivity target) {
		// Binding against the decor view searches the whole activity window for the ids.
		this(target, target.getWindow().getDecorView());
	}

	public CardApply4thActivity_ViewBinding(final CardApply4thActivity target, View source) {
		this.target = target;

		View view;
		// The required lookups throw if an id is missing from the layout, and the description
		// string names the field in that error.
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", ToolBar.class);
		view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
		target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
		view7f080346 = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// is less likely to open two pickers for one slot.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		view7f080336 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_book_adult, "field 'ivBookAdult' and method 'onViewClicked'");
		target.ivBookAdult = Utils.castView(view, R.id.iv_book_adult, "field 'ivBookAdult'", ImageView.class);
		view7f080337 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_book_kid, "field 'ivBookKid' and method 'onViewClicked'");
		target.ivBookKid = Utils.castView(view, R.id.iv_book_kid, "field 'ivBookKid'", ImageView.class);
		view7f080338 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_signature, "field 'ivSignature' and method 'onViewClicked'");
		target.ivSignature = Utils.castView(view, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
		view7f080353 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
		view7f08013c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		CardApply4thActivity target = this.target;
		// A second unbind throws, since the first call clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolBar = null;
		target.ivFront = null;
		target.ivBack = null;
		target.ivBookAdult = null;
		target.ivBookKid = null;
		target.ivSignature = null;

		// Clearing the listeners releases the anonymous listeners, which hold the activity as
		// target.
		view7f080346.setOnClickListener(null);
		view7f080346 = null;
		view7f080336.setOnClickListener(null);
		view7f080336 = null;
		view7f080337.setOnClickListener(null);
		view7f080337 = null;
		view7f080338.setOnClickListener(null);
		view7f080338 = null;
		view7f080353.setOnClickListener(null);
		view7f080353 = null;
		view7f08013c.setOnClickListener(null);
		view7f08013c = null;
	}
}
