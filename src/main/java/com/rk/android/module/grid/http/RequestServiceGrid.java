package com.rk.android.module.grid.http;

/**
 * 网格（环境监管）服务接口，经 RequestUtilGrid.requestServiceGrid() 创建。
 */
public interface RequestServiceGrid {
}
