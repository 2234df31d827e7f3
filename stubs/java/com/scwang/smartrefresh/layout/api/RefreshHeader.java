// stand-in for SmartRefreshLayout 1.1: the header, a View shown above the content while it refreshes
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
    void setPrimaryColors(int... colors);
}
