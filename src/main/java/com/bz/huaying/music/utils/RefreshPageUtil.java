package com.bz.huaying.music.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshPageUtil {

    /**
     * A page that the server refused or that failed: page 1 ends the refresh, a later page ends the
     * load-more. Returns the page to keep, so that the next load-more asks for the same page again.
     */
    public static int endFailedPage(SmartRefreshLayout refreshLayout, int page) {
        if (page == 1) {
            refreshLayout.finishRefresh();
            return page;
        }
        refreshLayout.finishLoadMore();
        return page - 1;
    }
}
