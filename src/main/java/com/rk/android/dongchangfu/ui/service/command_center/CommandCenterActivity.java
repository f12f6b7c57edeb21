/*
 * Hosts a three-page command center screen: a list, a statistics and a map fragment in a
 * ViewPager, with a TabLayout whose tabs use a custom icon-and-title view. A single operate button
 * in the title bar changes meaning with the selected page. On the list page it opens a popup of
 * four filters, on the map page it posts an event, and on the statistics page it is hidden.
 * Choosing a filter stores its code in operateType and broadcasts it over the default EventBus to
 * the page that matches currentPageIndex, which onPageSelected keeps up to date. The popup is
 * built once and reused.
 */
package com.rk.android.dongchangfu.ui.service.command_center;

import app.json.CommonHelper;

import android.content.Context;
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
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * Acts as its own click listener for the back button, the operate button and the popup rows, and
 * as the ViewPager's page listener.
 */
public class CommandCenterActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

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

    public FragmentAdapter fragmentAdapter;

    public PopupWindow popupWindow;
    //待阅
    public LinearLayout daiYueLayout;
    //派发
    public LinearLayout paiFaLayout;
    //督办
    public LinearLayout duBanLayout;
    //催办
    public LinearLayout cuiBanLayout;
    /**
     * tabIcons and tabTitles are matched by index with the fragments added in initData. The tab
     * loop reads tabIcons[i] for each title, so both arrays must stay as long as the title list.
     */
    public int[] tabIcons = {R.drawable.selector_command_center_tab_01, R.drawable.selector_command_center_tab_02, R.drawable.selector_command_center_tab_03};
    public String[] tabTitles = {"列表", "统计", "地图"};

    //10：待阅 20：催办 30：督办 40：派发
    public String operateType = "10";
    /**
     * Index of the selected page, written only by onPageSelected. onClick reads it to decide what
     * the operate button and the filter rows do. It starts at 0 to match setCurrentItem(0).
     */
    public int currentPageIndex = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_command_center;
    }

    @Override
    public void initData() {
        // The menu entry passed under key_entity supplies the title. Without it the screen shows
        // an error toast and closes before any view setup.
        Menu menu = (Menu) getIntent().getSerializableExtra("key_entity");
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }
        tvTitle.setText(menu.getName());
        ivOperate.setBackgroundResource(R.drawable.xuanxiang);

        //绑定监听
        rlOperate.setOnClickListener(this);

        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CommandCenterListFragment());
        fragmentList.add(new CommandCenterStatisticsFragment());
        fragmentList.add(new CommandCenterNewMapFragment());

        tabList.addAll(Arrays.asList(tabTitles));
        // On the first run the adapter is created and the tab layout is bound to the pager. If an
        // adapter already exists, only its data is replaced, so the binding is not repeated.
        if (fragmentAdapter == null) {
            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, tabList);
            mViewPager.setAdapter(fragmentAdapter);
            mViewPager.setPagingEnabled(false);
            mTabLayout.setupWithViewPager(mViewPager); //绑定ViewPager
        } else {
            fragmentAdapter.setData(fragmentList, tabList);
        }

        //隐藏选中指示器
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // Replaces each tab's default view with item_tab, filled with the title and icon at the
        // same index; a null tab is skipped.
        for (int i = 0; i < tabList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                //设置布局
                tab.setCustomView(R.layout.item_tab);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_name)).setText(tabList.get(i));
                ((ImageView) tab.getCustomView().findViewById(R.id.iv_img)).setImageResource(tabIcons[i]);
            }
        }
        //设置默认选中第一个
        mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        mViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps all three fragments alive while switching tabs, so
        // none is destroyed and rebuilt when its page is left.
        mViewPager.setOffscreenPageLimit(fragmentList.size());


        // The popup and its four rows are built only once. Later calls reuse them but still
        // re-attach the row listeners and the window settings below.
        if (popupWindow == null) {
            //宽和高设置成10但实际并不影响
            View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_pop_command_center, null);
            daiYueLayout = contentView.findViewById(R.id.llDaiYue);
            paiFaLayout = contentView.findViewById(R.id.llPaiFa);
            duBanLayout = contentView.findViewById(R.id.llDuBan);
            cuiBanLayout = contentView.findViewById(R.id.llCuiBan);
            popupWindow = new PopupWindow(contentView, 10, 10);
            //设置宽高
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //绑定监听
        daiYueLayout.setOnClickListener(this);
        paiFaLayout.setOnClickListener(this);
        duBanLayout.setOnClickListener(this);
        cuiBanLayout.setOnClickListener(this);
        //设置可获取焦点
        popupWindow.setFocusable(true);
        //设置外部可点击
        popupWindow.setOutsideTouchable(true);
        CommonHelper.setTransparentBackground(popupWindow);
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        //绑定监听
        mViewPager.setOnPageChangeListener(this);
        rlOperate.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        rlOperate.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack: //返回
                doFinish();
                break;
            case R.id.rlOperate:
                if (currentPageIndex == 0) {
                    //在操作按钮下方偏移显示
                    if (popupWindow != null) {
                        // Shows the filter popup under the operate button, shifted 20dp left and
                        // 5dp up; AppUtils2 converts the dp values to pixels for this context.
                        popupWindow.showAsDropDown(rlOperate, -AppUtils2.dpToPx(this, 20), -(AppUtils2.dpToPx(this, 5)));
                    }
                } else if (currentPageIndex == 2) { //地图页面
                    // On the map page the button does not open the popup; instead it posts event
                    // 100169 through CommonHelper.
                    CommonHelper.postMessage(100169, EventBus.getDefault());
                } else if (currentPageIndex == 3) { //打开上报页面
                    toActivity(SuperviseReportActivity.class);
                }
                break;
            case R.id.llDaiYue: //待阅
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Each filter row follows the same steps: dismiss the popup, store the code, then
                // post 100161 for the list page or 100160 for the map page with operateType as the
                // payload. On other pages only operateType changes.
                operateType = "10";
                //广播刷新数据
                if (currentPageIndex == 0) //列表页面
                {
                    EventBus.getDefault().post(new MessageEvent(100161, operateType));
                } else if (currentPageIndex == 2) { //地图页面
                    EventBus.getDefault().post(new MessageEvent(100160, operateType));
                }
                break;
            case R.id.llPaiFa: //派发
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                //广播刷新数据
                operateType = "40";
                if (currentPageIndex == 0) //列表页面
                {
                    EventBus.getDefault().post(new MessageEvent(100161, operateType));
                } else if (currentPageIndex == 2) { //地图页面
                    EventBus.getDefault().post(new MessageEvent(100160, operateType));
                }
                break;
            case R.id.llDuBan: //督办
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "30";
                //广播刷新数据
                if (currentPageIndex == 0) //列表页面
                {
                    EventBus.getDefault().post(new MessageEvent(100161, operateType));
                } else if (currentPageIndex == 2) { //地图页面
                    EventBus.getDefault().post(new MessageEvent(100160, operateType));
                }
                break;
            case R.id.llCuiBan: //催办
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                operateType = "20";
                //广播刷新数据
                if (currentPageIndex == 0) //列表页面
                {
                    EventBus.getDefault().post(new MessageEvent(100161, operateType));
                } else if (currentPageIndex == 2) { //地图页面
                    EventBus.getDefault().post(new MessageEvent(100160, operateType));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every branch records the index. The operate button is hidden only on page 1 and on any
        // index not listed.
        switch (position) {
            case 0:
                currentPageIndex = position;
                rlOperate.setVisibility(View.VISIBLE);
                break;
            case 1:
                currentPageIndex = position;
                rlOperate.setVisibility(View.GONE);
                break;
            case 2:
                currentPageIndex = position;
                rlOperate.setVisibility(View.VISIBLE);
                break;
            case 3: //上报
                currentPageIndex = position;
                rlOperate.setVisibility(View.VISIBLE);
                break;
            default:
                currentPageIndex = position;
                rlOperate.setVisibility(View.GONE);
                break;
        }
    }
}
