/*
 * ViewPager adapter over a fixed list of already built page views. instantiateItem adds the page
 * view to the pager and returns that same view as the page key. isViewFromObject compares by
 * identity, which works because the key is the view itself.
 */
package com.rk.android.module_yingji.ui.ent.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {
    public List<View> tabViews;


    public CommonPagerAdapter(List<View> tabViews) {
        this.tabViews = tabViews;
    }

    /**
     * Removes exactly the view that instantiateItem added for this position.
     */
    @Override
    public void destroyItem(View container, int position, Object o) {
        ((ViewPager) container).removeView(tabViews.get(position));
    }


    @Override
    public int getCount() {
        return tabViews.size();
    }


    /**
     * The view is both attached and returned, so it has to be attached to no other parent.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(tabViews.get(position), 0);
        return tabViews.get(position);
    }


    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
