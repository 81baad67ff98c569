// Stand-in for the jwenfeng pull-to-refresh library (not served): what PullToRefreshLayout calls
// when the list is pulled down (refresh) or pulled up at its end (loadMore).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
