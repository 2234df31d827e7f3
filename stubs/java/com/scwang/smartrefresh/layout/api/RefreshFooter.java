// stand-in for SmartRefreshLayout 1.1: the footer, a View shown below the content while more is loading
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
    void setPrimaryColors(int... colors);
}
