// stand-in for SmartRefreshLayout 1.1: the layout as its listeners and header creators see it
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: the first one fills the header and footer, the second one draws on them. */
    void setPrimaryColorsId(int... primaryColorId);
}
