/*
 * Hosts the command-center screen: four fragments in a view pager driven by a tab layout with
 * custom icon-and-title tabs, plus an operate button whose action depends on the current page. A
 * Menu passed as "key_entity" is required; without it the screen shows a toast and finishes.
 * currentPage, updated in onPageSelected, decides what the button does. On page 0 it opens a popup
 * of four operation types, on page 2 it posts an event, and on page 3 it opens the report screen.
 * Popup choices store an operateType code and broadcast it over EventBus.
 */
package com.rk.android.dongchangfu.ui.service.command_center_new;

import app.json.CommonHelper;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.command_center.SuperviseReportActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class CommandCenterNewActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll mViewPager;
    @BindView(R.id.tablayout)
    public TabLayout mTabLayout;

    public PopupWindow popupWindow;
    public LinearLayout daiYueLayout;
    public LinearLayout paiFaLayout;
    public LinearLayout duBanLayout;
    public LinearLayout cuiBanLayout;


    /**
     * Read in parallel with tabTitles and the fragment list in initData. All three must stay the
     * same length, since tabIcons[i] is read for every title.
     */
    public int[] tabIcons = {
            R.drawable.selector_command_center_tab_01,
            R.drawable.selector_command_center_tab_02,
            R.drawable.selector_command_center_tab_03,
            R.drawable.selector_command_center_tab_04
    };
    public String[] tabTitles = {"列表", "统计", "地图", "督察"};
    public FragmentAdapter fragmentAdapter;
    /**
     * Last operation type chosen in the popup; it starts at "10", the same value the first popup
     * entry sets.
     */
    public String operateType = "10";
    /**
     * Mirrors the pager position, updated only in onPageSelected; it is 0 until the first page
     * change.
     */
    public int currentPage = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_command_center;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {
        Menu menu = (Menu) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            // Returning right after finishing skips all setup, so no pager, tabs or popup are
            // built when the menu is missing.
            doFinish();
            return;
        }
        tvTitle.setText(menu.getName());
        ivOperate.setBackgroundResource(R.drawable.icon_command_center_right);

        List<String> titlesList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CommandCenterListNewFragment());
        fragmentList.add(new CommandCenterStatisticsNewFragment());
        fragmentList.add(new CommandCenterNewMapFragment());
        fragmentList.add(new CommandCenterSuperviseFragment());

        titlesList.addAll(Arrays.asList(tabTitles));

        // If initData runs again, the existing adapter is reused and given fresh fragment and
        // title lists instead of being recreated.
        if (fragmentAdapter == null) {
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, titlesList);
            mViewPager.setAdapter(fragmentAdapter);
            mViewPager.setPagingEnabled(false);
            // setupWithViewPager creates one tab per adapter page title; the loop below then
            // replaces each tab's view with the custom layout.
            mTabLayout.setupWithViewPager(mViewPager);
        } else {
            fragmentAdapter.setData(fragmentList, titlesList);
        }

        // Height 0 hides the indicator line, so selection is shown only by the custom views'
        // selected state.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < titlesList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // getTabAt returns null for an index with no tab, so that index is skipped instead of
            // crashing.
            if (tab == null) {
                continue;
            }
            tab.setCustomView(R.layout.item_tab);
            TextView tvName = tab.getCustomView().findViewById(R.id.tv_name);
            tvName.setText(titlesList.get(i));
            ImageView ivImg = tab.getCustomView().findViewById(R.id.iv_img);
            ivImg.setImageResource(tabIcons[i]);
        }
        // Marks the first custom view selected by hand, so its selector drawable shows the
        // selected state on entry.
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every fragment alive once created, so switching
        // pages does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragmentList.size());

        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View contentView = layoutInflater.inflate(R.layout.layout_pop_command_center, null);
            daiYueLayout = contentView.findViewById(R.id.llDaiYue);
            paiFaLayout = contentView.findViewById(R.id.llPaiFa);
            duBanLayout = contentView.findViewById(R.id.llDuBan);
            cuiBanLayout = contentView.findViewById(R.id.llCuiBan);
            // The 10 by 10 size is replaced by wrap-content on the next two lines.
            popupWindow = new PopupWindow(contentView, 10, 10);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        daiYueLayout.setOnClickListener(this);
        paiFaLayout.setOnClickListener(this);
        duBanLayout.setOnClickListener(this);
        cuiBanLayout.setOnClickListener(this);

        // Being focusable and outside-touchable lets a tap outside the popup dismiss it; the
        // transparent background helper is applied last.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        CommonHelper.setTransparentBackground(popupWindow);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        mViewPager.setOnPageChangeListener(this);
        rlOperate.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperate:
                if (currentPage == 0) {
                    if (popupWindow != null) {
                        // Drops the popup below the button, shifted 20 dp left and 5 dp up.
                        popupWindow.showAsDropDown(rlOperate, -AppUtils2.dpToPx(this, 20), -AppUtils2.dpToPx(this, 5));
                    }
                } else if (currentPage == 2) {
                    // On page 2 the button only posts message 100169 on the default EventBus.
                    CommonHelper.postMessage(100169, EventBus.getDefault());
                } else if (currentPage == 3) {
                    toActivity(SuperviseReportActivity.class);
                }
                break;
            // Each popup entry dismisses the popup, stores its code in operateType and posts it:
            // as message 100161 on page 0, as 100160 on page 2, and not at all on other pages. The
            // four entries set "10", "40", "30" and "20" in order.
            case R.id.llDaiYue:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "10";
                if (currentPage == 0) {
                    EventBus.getDefault().post(new MessageEvent<String>(100161, operateType));
                } else if (currentPage == 2) {
                    EventBus.getDefault().post(new MessageEvent<String>(100160, operateType));
                }
                break;
            case R.id.llPaiFa:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "40";

                if (currentPage == 0) {
                    EventBus.getDefault().post(new MessageEvent<String>(100161, operateType));
                } else if (currentPage == 2) {
                    EventBus.getDefault().post(new MessageEvent<String>(100160, operateType));
                }

                break;
            case R.id.llDuBan:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "30";

                if (currentPage == 0) {
                    EventBus.getDefault().post(new MessageEvent<String>(100161, operateType));
                } else if (currentPage == 2) {
                    EventBus.getDefault().post(new MessageEvent<String>(100160, operateType));
                }
                break;
            case R.id.llCuiBan:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "20";
                if (currentPage == 0) {
                    EventBus.getDefault().post(new MessageEvent<String>(100161, operateType));
                } else if (currentPage == 2) {
                    EventBus.getDefault().post(new MessageEvent<String>(100160, operateType));
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The map (2) opens its drawer and the supervise page (3) its report with this button.
        if (position == 2 || position == 3) {
            rlOperate.setVisibility(View.VISIBLE);
        } else {
            rlOperate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
