/*
 * Pages through a fixed list of views in a ViewPager, with the page at each position being the
 * view at that index.
 */
package com.rk.android.dongchangfu.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class CommonPagerAdapter extends PagerAdapter {

    public List<View> pages;

    public CommonPagerAdapter(List<View> pages) {
        this.pages = pages;
    }
    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(pages.get(position));
    }

    /**
     * Adds the page view and returns the view itself as the page key, which isViewFromObject then
     * matches by identity.
     */
    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages.get(position), 0);
        return pages.get(position);
    }

}
