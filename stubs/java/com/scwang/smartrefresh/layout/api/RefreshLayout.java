// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout (not served on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * What the refresh and load-more listeners get back: lets them end the running state and switch
 * load-more on or off.
 */
public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore();

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout setEnableLoadmore(boolean enable);
}
