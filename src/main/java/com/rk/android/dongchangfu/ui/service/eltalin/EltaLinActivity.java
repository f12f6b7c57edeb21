/*
 * Hosts three pages (map, information report and event center) in a pager that cannot be swiped,
 * under a tab bar whose tabs use custom icon-and-title views. initUI builds parallel lists of
 * icons, titles and fragments, so index i in each list belongs to the same tab. It then attaches
 * the pager to the tab bar and gives each tab its custom view. initListener routes tab taps to the
 * pager, and both methods rely on viewPager and mTabLayout already being bound.
 */
package com.rk.android.dongchangfu.ui.service.eltalin;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinEventFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinMapFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.fragment.EltaLinReportFragment;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class EltaLinActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;

    public FragmentAdapter pagerAdapter;
    public List<Fragment> fragments;

    /**
     * tabIcons must be at least as long as tabTitles, because the loop below indexes the icons by
     * title position. A fourth title without a fourth icon would throw
     * ArrayIndexOutOfBoundsException.
     */
    public int[] tabIcons;
    public List<String> tabTitles;

    @Override
    public int setLayout() {
        return R.layout.activity_yq_main;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initUI() {
        tabIcons = new int[]{R.drawable.selector_major_project_tab_map,
                R.drawable.selector_yq_tab_report, R.drawable.selector_major_project_tab_project_manage};

        tabTitles = new ArrayList<>();
        tabTitles.add("地图");
        tabTitles.add("信息上报");
        tabTitles.add("事件中心");

        fragments = new ArrayList<>();
        fragments.add(new EltaLinMapFragment());
        fragments.add(new EltaLinReportFragment());
        fragments.add(new EltaLinEventFragment());

        pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only through the tab selection handled in initListener.
        viewPager.setPagingEnabled(false);
        // A limit equal to the page count (3) keeps all three fragments alive instead of
        // rebuilding them when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Creates one tab per adapter page; those tabs are then given custom views in the loop
        // below.
        mTabLayout.setupWithViewPager(viewPager);
        // A zero height hides the underline indicator; the selected tab is shown through its
        // custom view's selected state and the selector drawables instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tableTab = mTabLayout.getTabAt(i);

            if (tableTab != null) {
                tableTab.setCustomView(R.layout.item_yq_tab);

                TextView title = (TextView) tableTab.getCustomView().findViewById(R.id.tv_name);
                title.setText(tabTitles.get(i));

                ImageView imageView = (ImageView) tableTab.getCustomView().findViewById(R.id.iv_img);
                imageView.setImageResource(tabIcons[i]);
            }
        }
        // Marks the first custom view as selected so its selector icon shows the active state on
        // launch; this needs at least one tab to exist.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }
}
