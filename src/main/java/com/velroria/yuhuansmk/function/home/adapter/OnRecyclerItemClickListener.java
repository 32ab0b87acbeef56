/*
 * Callback that hands a listener the MeunBean of a clicked menu item.
 */
package com.velroria.yuhuansmk.function.home.adapter;

import com.velroria.yuhuansmk.function.home.bean.MeunBean;

public interface OnRecyclerItemClickListener {
    void onItemButtomClick(MeunBean bean);

}
