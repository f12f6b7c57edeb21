/*
 * Hosts two pages, EntFragment and ParkFragment, in a CustomViewPager linked to a TabLayout whose
 * tabs use a custom icon-and-label view. onTabSelected switches swiping: on for the first tab, off
 * for the second. The tab icons, titles and fragments are matched by index.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.fragment.EntFragment;
import com.rk.android.dongchangfu.ui.service.source.fragment.ParkFragment;
import com.rk.android.dongchangfu.ui.service.source.view.CustomViewPager;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class SourceMainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public TabLayout tabLayout;

    public CustomViewPager viewPager;

    public List<Fragment> fragments;
    public List<String> tabTitles;
    /**
     * One drawable per tab, matched by index to tabTitles and fragments, so the three lists must
     * keep the same length and order.
     */
    public int[] tabIcons;

    @Override
    public int setLayout() {
        return R.layout.activity_source_main;
    }

    @Override
    public void initUI() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void initListener() {
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void initData() {
        tabIcons = new int[]{R.drawable.selector_source_tab_ent, R.drawable.selector_tab_map};
        tabTitles = new ArrayList<>();
        tabTitles.add("企业");
        tabTitles.add("地图");

        fragments = new ArrayList<>();
        fragments.add(new EntFragment());
        fragments.add(new ParkFragment());

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Swiping starts off; onTabSelected changes it later.
        viewPager.setScroll(false);
        // A limit equal to the page count keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());

        // setupWithViewPager rebuilds the tabs from the adapter titles, so the custom views must
        // be set after it, as the loop below does.
        tabLayout.setupWithViewPager(viewPager);

        // Zero height hides the indicator line; the custom view's selected state marks the chosen
        // tab instead.
        tabLayout.setSelectedTabIndicatorHeight(0);

        // Each tab gets item_tab, with the title and icon at the same index; a null tab is
        // skipped.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.item_tab);
                ((TextView) tabAt.getCustomView().findViewById(R.id.tv_name)).setText(tabTitles.get(i));
                ((ImageView) tabAt.getCustomView().findViewById(R.id.iv_img)).setImageResource(tabIcons[i]);
            }
        }

        // The first custom view is marked selected by hand, so its selector drawables show the
        // active state at start.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);
        // Example: tapping the second tab (position 1) moves to ParkFragment and turns swiping
        // off; tapping position 0 turns it back on.
        switch (position) {
            case 0:
                viewPager.setScroll(true);
                break;
            case 1:
                viewPager.setScroll(false);
                break;
            case 2:
                viewPager.setScroll(true);
                break;
            default:
                viewPager.setScroll(true);
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
