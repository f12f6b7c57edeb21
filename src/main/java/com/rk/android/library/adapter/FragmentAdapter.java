package com.rk.android.library.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题用于 TabLayout。
 * 页面可以整体替换：setData / updateData 之后显示新的 Fragment。
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    public FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        copy(fragments, titles);
    }

    private void copy(List<Fragment> fragments, List<String> titles) {
        // Copies, so a caller that clears and refills its own list does not change the pages
        // until it passes the list in again.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : new ArrayList<>(fragments);
        this.titles = titles == null ? new ArrayList<String>() : new ArrayList<>(titles);
    }

    /**
     * 替换页面和标题
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        copy(fragments, titles);
        notifyDataSetChanged();
    }

    /**
     * 替换页面和标题；不再使用的旧页面在 ViewPager 销毁它时从 FragmentManager 中移除
     */
    public void updateData(List<Fragment> fragments, List<String> titles) {
        setData(fragments, titles);
    }

    /**
     * A page that updateData replaced leaves the FragmentManager (it is destroyed and so leaves the
     * event bus); one still in the list is only detached, as the pager does with pages off screen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragments.contains(object) || fragmentManager == null) {
            super.destroyItem(container, position, object);
            return;
        }
        fragmentManager.beginTransaction().remove((Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Each fragment instance gets its own id, so a replaced page is created anew.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < titles.size()) {
            return titles.get(position);
        }
        return null;
    }
}
