/* Stand-in for FlycoTabLayout 2.1.x (support build not served): one tab of a CommonTabLayout, its title and its selected/unselected icons. */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
