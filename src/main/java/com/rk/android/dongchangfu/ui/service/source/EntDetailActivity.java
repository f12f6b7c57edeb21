/*
 * Shows one enterprise, passed as an EntInfo under "entity_key": its name, a production-status
 * badge, its alarm count and four tabbed pages. The alarm count is loaded asynchronously by
 * AlarmNumTask started in initData and is written when onMessageEvent receives code 100178. The
 * four fragments share one Bundle carrying the enterprise id, and a CustomViewPager behind a
 * TabLayout with custom tab views switches between them. Taps on the alarm area open
 * PollAlarmActivity with the id, and "show data" opens EntMapDetailActivity with an EntMapInfo
 * built from the same enterprise. initData uses the views bound in initUI, so initUI has to run
 * first.
 */
package com.rk.android.dongchangfu.ui.service.source;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.AlarmEntity;
import com.rk.android.dongchangfu.entity.source.EntInfo;
import com.rk.android.dongchangfu.entity.source.EntMapInfo;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.service.source.fragment.EntDetailFragment;
import com.rk.android.dongchangfu.ui.service.source.fragment.EntHbyjwzFragment;
import com.rk.android.dongchangfu.ui.service.source.fragment.EntXmxxFragment;
import com.rk.android.dongchangfu.ui.service.source.fragment.EntYjyaFragment;
import com.rk.android.dongchangfu.ui.service.source.view.CustomViewPager;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import task.AlarmNumTask;

import java.util.ArrayList;
import java.util.List;

import app.util4.ToastUtils2;

/**
 * @desc 企业详情
 */
public class EntDetailActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    public TextView entStateView;//企业状态
    public TextView alarmNumView;//企业报警数
    public TextView showDataView;//查看数据
    public LinearLayout alarmLayout;//报警数量布局
    public TextView entNameView;//企业名称

    public TabLayout tabLayout;
    public CustomViewPager viewPager;
    public List<String> tabTitles;
    public List<Fragment> fragments;

    /**
     * Set only from the intent; onClick reads it again, so it must be non-null whenever the
     * buttons can be tapped.
     */
    public EntInfo entInfo;
    /**
     * Cached id used for the alarm query, the fragment arguments and the alarm screen extra.
     */
    public String entId;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_detail_source;
    }

    @Override
    public void initUI() {
        entStateView = findViewById(R.id.tvEntState);
        alarmNumView = findViewById(R.id.tvAlarmNum);
        showDataView = findViewById(R.id.tvShowData);
        alarmLayout = findViewById(R.id.llAlarm);
        entNameView = findViewById(R.id.tvEntName);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public void initData() {
        entInfo = (EntInfo) getIntent().getSerializableExtra("entity_key");
        // Without the extra the screen cannot show anything, so it toasts and finishes; the return
        // keeps the rest of initData from dereferencing null.
        if (entInfo == null) {
            ToastUtils2.showToast("数据有误");
            doFinish();
            return;
        }
        setTitle("企业详情");
        entNameView.setText(entInfo.getName());
        entId=entInfo.getEntId();
        //企业状态
        if (!TextUtils.isEmpty(entInfo.getProductStatus())) {
            switch (entInfo.getProductStatus()) {
                // Only "0" (normal) gets the blue badge; every other known code uses the red
                // border and red text style.
                case "0":
                    entStateView.setText("正常");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_blue_border_10);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmall);
                    break;
                case "1":
                    entStateView.setText("停产");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
                    break;
                case "2":
                    entStateView.setText("注销");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
                    break;
                case "3":
                    entStateView.setText("季节性停产");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
                    break;
                case "4":
                    entStateView.setText("已退出");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
                    break;
                case "5":
                    entStateView.setText("已搬迁");
                    entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
                    entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
                    break;
                default:
                    break;
            }
        } else {
            entStateView.setText("未知");
            entStateView.setBackgroundResource(R.drawable.yuanjiao_red_border);
            entStateView.setTextAppearance(this,R.style.TextStyleSmallRed);
        }
        //查询报警数
        new AlarmNumTask(this, false, entId).fetchAlarmNum();
        tabTitles = new ArrayList<>();
        tabTitles.add("企业信息");
        tabTitles.add("应急预案");
        tabTitles.add("项目信息");
        tabTitles.add("环保应急");
        fragments = new ArrayList<>();
        //企业信息
        Bundle entDetailBundle = new Bundle();
        entDetailBundle.putString("entId", entId);
        EntDetailFragment entInfoFragment = new EntDetailFragment();
        entInfoFragment.setArguments(entDetailBundle);
        fragments.add(entInfoFragment);

        //应急预案
        EntYjyaFragment entYjyaFragment = new EntYjyaFragment();
        entYjyaFragment.setArguments(entDetailBundle);
        fragments.add(entYjyaFragment);

        //项目信息
        EntXmxxFragment entXmxxFragment = new EntXmxxFragment();
        entXmxxFragment.setArguments(entDetailBundle);
        fragments.add(entXmxxFragment);

        //环保应急
        EntHbyjwzFragment entHbyjwzFragment = new EntHbyjwzFragment();
        entHbyjwzFragment.setArguments(entDetailBundle);
        fragments.add(entHbyjwzFragment);

        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(fragmentAdapter);
        // Swiping starts disabled; onTabSelected turns it on for every position, so after any tab
        // selection swipes work.
        viewPager.setScroll(false);//禁用滑动
        // The limit equals the page count (4), so pages once created are kept alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setSelectedTabIndicatorColor(Color.BLUE);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why the custom
        // views are applied in the loop after it.
        tabLayout.setupWithViewPager(viewPager);
        // Zero height hides the indicator, so selection is shown only by the custom view's
        // selected state.
        tabLayout.setSelectedTabIndicatorHeight(0);
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.item_tab_ent);
                // Each custom tab view must contain a tvName TextView, or this cast and setText
                // would fail.
                TextView textView = (TextView) tabAt.getCustomView().findViewById(R.id.tvName);
                textView.setText(tabTitles.get(i));
            }
        }
        // The first tab's custom view is marked selected by hand so the starting tab is
        // highlighted; getTabAt(0) exists because four tabs were just created.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);//初始化UI后的状态
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        alarmLayout.setOnClickListener(this);
        showDataView.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent is reused for either target; only the extras differ per clicked view.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.llAlarm:
                // The alarm screen gets the bare id string under "key_entity", not an entity
                // object.
                intent.putExtra("key_entity", entId);
                toActivity(PollAlarmActivity.class, intent);
                break;
            case R.id.tvShowData:
                // Builds the map-detail input from the current enterprise; "other_key" is sent as
                // an empty string.
                EntMapInfo entMapInfo = new EntMapInfo(entInfo.getEntId(), entInfo.getName());
                intent.putExtra("entity_key", entMapInfo);
                intent.putExtra("other_key", "");
                toActivity(EntMapDetailActivity.class, intent);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        // Any code other than 100178 is ignored.
        switch (messageEvent.getMsgWhat()) {
            case 100178:
                AlarmEntity alarmEntity = (AlarmEntity) messageEvent.getMsgObj();
                // Concatenating with "" turns the count into its decimal text whatever numeric
                // type getWarnCount returns.
                alarmNumView.setText("" + alarmEntity.getWarnCount());
                break;
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tab selection drives the pager, and every branch, including default, enables swiping.
        int pos = tab.getPosition();
        viewPager.setCurrentItem(pos);
        switch (pos) {
            case 0:
                viewPager.setScroll(true);//开启滑动
                break;
            case 1:
                viewPager.setScroll(true);//开启滑动
                break;
            case 2:
                viewPager.setScroll(true);//开启滑动
                break;
            case 3:
                viewPager.setScroll(true);//开启滑动
                break;
            default:
                viewPager.setScroll(true);//开启滑动
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
