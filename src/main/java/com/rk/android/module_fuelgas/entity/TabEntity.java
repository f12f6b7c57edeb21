package com.rk.android.module_fuelgas.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 文字标签页（无图标）
 */
public class TabEntity implements CustomTabEntity {

    public String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
