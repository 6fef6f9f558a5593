// Stand-in for SmartRefreshLayout 1.0's RefreshLayout: here only the parameter type the app's listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
