/*
 * Connects the time, image and content fields of NoticeAdapter's holder to views in the notice
 * item, and releases them afterwards. A missing id or wrong view type throws during holder
 * creation. unbind clears the target, so a second call fails.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class NoticeAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  private NoticeAdapter.TopFunctionViewHodler target;

  public NoticeAdapter$TopFunctionViewHodler_ViewBinding(NoticeAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    target.msgTopTime = Utils.findRequiredViewAsType(source, R.id.msg_top_time, "field 'msgTopTime'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // msg_content must be a TextView, as must msg_top_time.
    target.msgContent = Utils.findRequiredViewAsType(source, R.id.msg_content, "field 'msgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.TopFunctionViewHodler target = this.target;
    // Throws if unbind has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgTopTime = null;
    target.iv = null;
    target.msgContent = null;
  }
}
