/*
 * Fills each view field of a BusBillAdapter.TopFunctionViewHodler from the item view passed in,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name and runs the constructor, which looks up every field by resource id under the source
 * view. unbind nulls the same fields and drops the holder reference, so it works only once and
 * throws on a second call. Adding a @BindView field to the holder needs a matching lookup here and
 * a matching null in unbind.
 */
package com.velroria.yuhuansmk.function.code.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velroria.yuhuansmk.R;

public class BusBillAdapter$TopFunctionViewHodler_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards is how a repeated unbind is detected.
   */
  private BusBillAdapter.TopFunctionViewHodler target;

  /**
   * Each findRequiredViewAsType looks up the id under source and casts it to the given class. It
   * throws if the id is missing from the inflated layout or the view has another class, and the
   * quoted text names the field in that message.
   */
  public BusBillAdapter$TopFunctionViewHodler_ViewBinding(BusBillAdapter.TopFunctionViewHodler target,
      View source) {
    this.target = target;

    // busLine shows the transaction name; the rest of the TextViews are label/value pairs whose
    // wording onBindViewHolder chooses by record type.
    target.busLine = Utils.findRequiredViewAsType(source, R.id.bus_line, "field 'busLine'", TextView.class);
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.ticket_no, "field 'ticketNo'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.amt = Utils.findRequiredViewAsType(source, R.id.amt, "field 'amt'", TextView.class);
    // The only ImageView, which Glide loads the record's icon into.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.bus_no = Utils.findRequiredViewAsType(source, R.id.bus_no, "field 'bus_no'", TextView.class);
    target.tv_zh_type = Utils.findRequiredViewAsType(source, R.id.tv_zh_type, "field 'tv_zh_type'", TextView.class);
    target.amt_name = Utils.findRequiredViewAsType(source, R.id.amt_name, "field 'amt_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_xf_time = Utils.findRequiredViewAsType(source, R.id.tv_xf_time, "field 'tv_xf_time'", TextView.class);
    target.tv_kk_time = Utils.findRequiredViewAsType(source, R.id.tv_kk_time, "field 'tv_kk_time'", TextView.class);
    // The rl_ fields are the row containers whose visibility onVis toggles, so each of these ids
    // must be a RelativeLayout in the layout or the cast fails.
    target.rl_xf_time = Utils.findRequiredViewAsType(source, R.id.rl_xf_time, "field 'rl_xf_time'", RelativeLayout.class);
    target.tv_xf_time_name = Utils.findRequiredViewAsType(source, R.id.tv_xf_time_name, "field 'tv_xf_time_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_zh_type_name = Utils.findRequiredViewAsType(source, R.id.tv_zh_type_name, "field 'tv_zh_type_name'", TextView.class);
    target.rl_bus_no = Utils.findRequiredViewAsType(source, R.id.rl_bus_no, "field 'rl_bus_no'", RelativeLayout.class);
    target.ticket_no_name = Utils.findRequiredViewAsType(source, R.id.ticket_no_name, "field 'ticket_no_name'", TextView.class);
    target.tv_name_name = Utils.findRequiredViewAsType(source, R.id.tv_name_name, "field 'tv_name_name'", TextView.class);
    target.rl_tv_name = Utils.findRequiredViewAsType(source, R.id.rl_tv_name, "field 'rl_tv_name'", RelativeLayout.class);
    target.time_name = Utils.findRequiredViewAsType(source, R.id.time_name, "field 'time_name'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rl_kk_time = Utils.findRequiredViewAsType(source, R.id.rl_kk_time, "field 'rl_kk_time'", RelativeLayout.class);
    target.tv_kk_time_name = Utils.findRequiredViewAsType(source, R.id.tv_kk_time_name, "field 'tv_kk_time_name'", TextView.class);
    target.tv_tr_code = Utils.findRequiredViewAsType(source, R.id.tv_tr_code, "field 'tv_tr_code'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before the fields are nulled, so a second unbind
    // sees null and throws instead of running again.
    BusBillAdapter.TopFunctionViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referencing the view tree; the order of these
    // assignments does not matter.
    target.busLine = null;
    target.ticketNo = null;
    target.time = null;
    target.amt = null;
    target.img_logo = null;
    target.bus_no = null;
    target.tv_zh_type = null;
    target.amt_name = null;
    target.tv_name = null;
    target.tv_xf_time = null;
    target.tv_kk_time = null;
    target.rl_xf_time = null;
    target.tv_xf_time_name = null;
    target.tv_money = null;
    target.tv_zh_type_name = null;
    target.rl_bus_no = null;
    target.ticket_no_name = null;
    target.tv_name_name = null;
    target.rl_tv_name = null;
    target.time_name = null;
    target.rl_time = null;
    target.rl_kk_time = null;
    target.tv_kk_time_name = null;
    target.tv_tr_code = null;
  }
}
