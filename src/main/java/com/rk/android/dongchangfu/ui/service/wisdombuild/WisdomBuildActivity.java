/*
 * Hosts three fragment pages (DustFragment, InspectionFragment, AttentionFragment) in a
 * ViewPagerFreeScroll driven by a CommonTabLayout. initUI builds one tab entity per title with its
 * pressed and normal icons. It creates the fragments in tab order and either attaches a new
 * FragmentAdapter or hands the list to the existing one. initListener then keeps tab and page in
 * step in both directions. While the activity lives, it also stores a non-empty string under the
 * AppChannel key "zhujian_or_huanbao", which onDestroy empties.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.TabEntity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import prefs.AppChannel;

public class WisdomBuildActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        OnTabSelectListener {

    //TabLayout的界面内容
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    public FragmentAdapter pagerAdapter;
    /**
     * tabTitles, tabPressedIcons and tabNormalIcons are read with the same index i in initUI, so
     * entry i of each describes one tab. The icon arrays must be at least as long as tabTitles, or
     * the loop throws ArrayIndexOutOfBoundsException.
     */
    public String[] tabTitles = {"扬尘", "事件", "关注"};

    //tab的页面选中和未选中图片
    public int[] tabPressedIcons = {R.drawable.tab_cq_pressed, R.drawable.tab_xj_pressed,
            R.drawable.tab_gz_pressed};
    public int[] tabNormalIcons = {R.drawable.tab_cq_normal, R.drawable.tab_xj_normal,
            R.drawable.tab_gz_normal};
    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    public int setLayout() {

        return R.layout.wisdom_build_activity;
    }

    @Override
    public void initUI() {

        AppChannel.setStringValue("zhujian_or_huanbao", "这是用来区分住建服务的,不为空是住建");


        for (int i = 0; i < tabTitles.length; i++) {

            tabEntities.add(new TabEntity(tabTitles[i], tabPressedIcons[i], tabNormalIcons[i]));
        }
        commonTab.setTabData(tabEntities);

        // Fragments are added in the same order as the tab arrays, because onPageSelected and
        // onTabSelect use a tab position and a page position interchangeably.
        List<Fragment> fragments = new ArrayList<>();
        //扬尘->dustFragment
        fragments.add(new DustFragment());
        //事件->inspectionFragment


        InspectionFragment fragment = new InspectionFragment();
        fragments.add(fragment);

        //关注->attentionFragment
        fragments.add(new AttentionFragment());
        if (pagerAdapter == null) {

            pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            viewpager.setAdapter(pagerAdapter);

            viewpager.setPagingEnabled(false);
            //首次选中哪一个 传入位置
            viewpager.setCurrentItem(0);

        } else {

            pagerAdapter.setData(fragments, null);
        }
        // With a limit equal to the page count (3 here), the ViewPager keeps every fragment alive,
        // so switching tabs does not rebuild a page.
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        viewpager.addOnPageChangeListener(this);
        commonTab.setOnTabSelectListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    //============================================选择TabLayout
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        commonTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelect(int position) {

        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Emptying the key here pairs with the non-empty value set in initUI.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭
        AppChannel.setStringValue("zhujian_or_huanbao","");
    }
}
