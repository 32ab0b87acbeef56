// Stand-in for SmartRefreshLayout 1.0.x's OnRefreshListener (not served on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when the user pulls down far enough, or when autoRefresh() runs. */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
