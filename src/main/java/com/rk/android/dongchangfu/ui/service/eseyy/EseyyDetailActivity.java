/*
 * Shows the header fields of one item passed in the launching Intent, with a tabbed pager of
 * progress, monthly-report and issue fragments whose set depends on the type code, plus a
 * drop-down popup of actions. initUI looks up the views that initListener and initData then use.
 * initData reads the Intent, fills the header, builds the popup once and then builds the tabs. The
 * item and type chosen in initData are kept in fields that onClick forwards to the detail, entry
 * and review screens. Which popup entries show depends on the type code, the item's canReport flag
 * and the permissions parsed from the session's menu JSON.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.EseyyInfo;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class EseyyDetailActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout backButton;
    public TextView titleView;
    public RelativeLayout operateLayout;
    public ImageView operateIcon;

    public TextView nameLabel;
    public TextView projectNameView;
    public TextView departmentView;
    public TextView bbDepartmentView;
    public TextView bbLeaderView;

    public ImageView detailButton;
    public TabLayout tabLayout;
    public ViewPagerFreeScroll viewPager;

    public PopupWindow popupWindow;
    public LinearLayout jinDuLayout;
    public LinearLayout yueBaoLayout;
    public LinearLayout wenTiLayout;
    public LinearLayout xiuGaiLayout;
    public LinearLayout shenHeLayout;

    public EseyyInfo eseyyInfo;
    /**
     * Type code read from the Intent in initData; code "5" is also handled throughout and is
     * grouped with the enterprise case for the name label and the detail screen.
     */
    public String type;//1-产业，2-园区，3-企业,4-项目
    /**
     * Tab icon sets, indexed by tab position; each length must equal the tab count of the types
     * that select it: three for the full set, two for the other two.
     */
    public int[] tabIconsFull = new int[]{R.drawable.selector_tab_jindu, R.drawable.selector_tab_yuebao, R.drawable.selector_tab_wenti};
    public int[] tabIconsNoReport = new int[]{R.drawable.selector_tab_jindu, R.drawable.selector_tab_wenti};
    public int[] tabIconsNoProgress = new int[]{R.drawable.selector_tab_yuebao, R.drawable.selector_tab_wenti};
    public List<Fragment> fragments;
    public List<String> tabTitles;

    public EseyyDetailActivity() {
        int[] tabIcons = new int[]{R.drawable.selector_tab_wenti};
    }

    @Override
    public int setLayout() {
        return R.layout.activity_eseyy_detail;
    }

    @Override
    public void initUI() {
        // Every later method dereferences these fields, so this lookup has to run before
        // initListener and initData.
        backButton = (RelativeLayout) findViewById(R.id.rlBack);
        titleView = (TextView) findViewById(R.id.tvTitle);
        operateLayout = (RelativeLayout) findViewById(R.id.rlOperate);
        operateIcon = (ImageView) findViewById(R.id.ivOperate);

        nameLabel = (TextView) findViewById(R.id.tvName);
        projectNameView = (TextView) findViewById(R.id.tvCymc);
        departmentView = (TextView) findViewById(R.id.tvZrdw);
        bbDepartmentView = (TextView) findViewById(R.id.tvBbdw);
        bbLeaderView = (TextView) findViewById(R.id.tvBbld);
        detailButton = (ImageView) findViewById(R.id.ivDetail);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPagerFreeScroll) findViewById(R.id.viewpager);
    }

    @Override
    public void initListener() {
        backButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
    }

    /**
     * No events are handled on this screen.
     */
    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void initData() {
        titleView.setText("基础信息");
        operateIcon.setBackgroundResource(R.drawable.icon_shangbao);
        operateLayout.setVisibility(View.VISIBLE);

        // The same "entity_key" and "other_key" extra names are reused when onClick forwards the
        // item to other screens.
        eseyyInfo = (EseyyInfo) getIntent().getSerializableExtra("entity_key");
        type = getIntent().getStringExtra("other_key");
        if (null == eseyyInfo) {
            ToastUtils2.showShortToast("数据有误");
            // Returning right after doFinish matters: every step below dereferences eseyyInfo.
            doFinish();
            return;
        }

        // A type outside "1" to "5" leaves the label text as the layout defines it.
        if ("1".equals(type)) {
            nameLabel.setText("产业名称：");
        } else if ("2".equals(type)) {
            nameLabel.setText("园区名称：");
        } else if ("3".equals(type) || "5".equals(type)) {
            nameLabel.setText("企业名称：");
        } else if ("4".equals(type)) {
            nameLabel.setText("项目名称：");
        }

        projectNameView.setText(eseyyInfo.getName());
        departmentView.setText(eseyyInfo.getDepartmentName());
        bbDepartmentView.setText(eseyyInfo.getBbDepartmentName());
        bbLeaderView.setText(eseyyInfo.getBbLeaderName());

        // The popup and its five entry views are built only on the first call, while the listeners
        // below are set on every call, so they depend on the entry fields assigned here.
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View contentView = inflater.inflate(R.layout.layout_pop_eseyy, null);
            jinDuLayout = (LinearLayout) contentView.findViewById(R.id.llJinDu);
            yueBaoLayout = (LinearLayout) contentView.findViewById(R.id.llYueBao);
            wenTiLayout = (LinearLayout) contentView.findViewById(R.id.llWenTi);
            xiuGaiLayout = (LinearLayout) contentView.findViewById(R.id.llXiuGai);
            shenHeLayout = (LinearLayout) contentView.findViewById(R.id.llShenHe);

            //进度填报:type=1有进度,type=2有进度,type=3没进度,type=4有进度,type=5有进度
            //月报填报，type=1有月报,type=2没月报,type=3有月报,type=4没月报,type=5没月报
            String isExist=eseyyInfo.getCanReport();
            if (type.equals("1")&&"1".equals(isExist)) {
                jinDuLayout.setVisibility(View.VISIBLE);
                yueBaoLayout.setVisibility(View.VISIBLE);
                wenTiLayout.setVisibility(View.VISIBLE);
            }else if(type.equals("2")&&"1".equals(isExist)){
                jinDuLayout.setVisibility(View.VISIBLE);
                wenTiLayout.setVisibility(View.VISIBLE);
            }else if(type.equals("3")&&"1".equals(isExist)){
                yueBaoLayout.setVisibility(View.VISIBLE);
                wenTiLayout.setVisibility(View.VISIBLE);
            }else if(type.equals("4")&&"1".equals(isExist)){
                jinDuLayout.setVisibility(View.VISIBLE);
                wenTiLayout.setVisibility(View.VISIBLE);
            }else if(type.equals("5")&&"1".equals(isExist)){
                jinDuLayout.setVisibility(View.VISIBLE);
                wenTiLayout.setVisibility(View.VISIBLE);
            }

            //权限判断
            boolean hasAuthority = false;
            try {
                // Walks the menu tree: the top-level entry with bh "1" supplies a sublist, and in
                // it the entry named "36211" supplies the action strings; with several matches the
                // later one wins, because each match clears the list first.
                List<Menu> menuList1 = Arrays.asList(new Gson().fromJson(UserSession.getMenuJson(),  Menu[].class));
                List<Menu> menuList2 = new ArrayList<>();
                List<String> menuList3 = new ArrayList<>();
                for (int i = 0; i < menuList1.size(); i++) {
                    if (menuList1.get(i).getBh().equals("1")) {
                        menuList2.clear();
                        menuList2.addAll(menuList1.get(i).getList());
                    }
                }

                for (int i = 0; i < menuList2.size(); i++) {
                    if (menuList2.get(i).getName().equals("36211")) {
                        menuList3.clear();
                        menuList3.addAll(Arrays.asList(menuList2.get(i).getListElements()));
                    }
                }
                // Example: actions ["edit","verify"] give true here and true in the edit check
                // below, so both the review and modify entries show. Any exception, such as
                // unparseable or absent JSON, counts as no permission.
                hasAuthority = menuList3.contains("verify");
            } catch (Exception e) {
                hasAuthority = false;
            }

            if(hasAuthority){
                shenHeLayout.setVisibility(View.VISIBLE);
            }

            //权限判断
            boolean hasAuthority1 = false;
            try {
                List<Menu> menuList1 = Arrays.asList(new Gson().fromJson(UserSession.getMenuJson(), Menu[].class));
                List<Menu> menuList2 = new ArrayList<>();
                List<String> menuList3 = new ArrayList<>();
                for (int i = 0; i < menuList1.size(); i++) {
                    if (menuList1.get(i).getBh().equals("1")) {
                        menuList2.clear();
                        menuList2.addAll(menuList1.get(i).getList());
                    }
                }

                for (int i = 0; i < menuList2.size(); i++) {
                    if (menuList2.get(i).getName().equals("36211")) {
                        menuList3.clear();
                        menuList3.addAll(Arrays.asList(menuList2.get(i).getListElements()));
                    }
                }
                hasAuthority1 = menuList3.contains("edit");
            } catch (Exception e) {
                hasAuthority1 = false;
            }
            if(hasAuthority1){
                xiuGaiLayout.setVisibility(View.VISIBLE);
            }

            // The 10 by 10 size is replaced straight away by wrap-content on both axes.
            popupWindow = new PopupWindow(contentView, 10, 10);
            //设置宽高
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        jinDuLayout.setOnClickListener(this);
        yueBaoLayout.setOnClickListener(this);
        wenTiLayout.setOnClickListener(this);
        xiuGaiLayout.setOnClickListener(this);
        shenHeLayout.setOnClickListener(this);


        // Focusable and outside-touchable, together with a background drawable, let a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Titles and fragments are added under the same two conditions in the same order, so title
        // i labels fragment i: type "3" drops progress, types "2", "4" and "5" drop the monthly
        // report, and issues always come last. Example: type "4" gives progress and issues only.
        tabTitles = new ArrayList<>();
        if (!type.equals("3")) {
            tabTitles.add("进度");
        }
        if (!(type.equals("2") || type.equals("4") || type.equals("5"))) {
            tabTitles.add("月报");
        }
        tabTitles.add("问题");
        fragments = new ArrayList<>();
        // One Bundle instance is given to every fragment, carrying the item id as departId
        // together with the type.
        Bundle bundle = new Bundle();
        bundle.putString("departId", eseyyInfo.getId());
        bundle.putString("type", type);
        if (!type.equals("3")) {
            JinDuFragment jinDuFragment = new JinDuFragment();
            jinDuFragment.setArguments(bundle);
            fragments.add(jinDuFragment);
        }
        if (!(type.equals("2") || type.equals("4") || type.equals("5"))) {
            YueBaoFragment yueBaoFragment = new YueBaoFragment();
            yueBaoFragment.setArguments(bundle);
            fragments.add(yueBaoFragment);
        }

        WenTiFragment wenTiFragment = new WenTiFragment();
        wenTiFragment.setArguments(bundle);
        fragments.add(wenTiFragment);

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // The offscreen limit equals the fragment count, so every tab's page is kept alive while
        // switching.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setSelectedTabIndicatorColor(Color.BLUE);
        tabLayout.setupWithViewPager(viewPager);
        // The indicator height is zero, so the selected tab shows only through its custom view's
        // selected state, which the selector icons react to.
        tabLayout.setSelectedTabIndicatorHeight(0);

        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_tab_eseyy);
                TextView name = (TextView) tab.getCustomView().findViewById(R.id.tv_name);
                name.setText(tabTitles.get(i));
                ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.iv_img);

                // Icons are picked with the same grouping as the tab conditions, so index i stays
                // in range: types 2, 4 and 5 have two tabs and use the set without the monthly
                // icon, type 3 uses the set without progress, and any other type has three tabs
                // and the full set.
                if (type.equals("2") || type.equals("4")) {
                    img.setImageResource(tabIconsNoReport[i]);
                } else if (type.equals("3")) {
                    img.setImageResource(tabIconsNoProgress[i]);
                } else if (type.equals("5")) {
                    img.setImageResource(tabIconsNoReport[i]);
                } else {
                    img.setImageResource(tabIconsFull[i]);
                }
            }
        }

        // The custom views are attached after setupWithViewPager, so the first one is marked
        // selected by hand to match page 0.
        tabLayout.getTabAt(0).getCustomView().setSelected(true);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onClick(View v) {
        // Handles the title bar buttons and the five popup entries; each popup entry dismisses the
        // popup before starting its screen.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.ivDetail:

                Intent intent2 = new Intent();
                intent2.putExtra("entity_key", eseyyInfo);
                // Types "3" and "5" share the enterprise detail screen; an unknown type starts
                // nothing.
                if("1".equals(type)){//1-产业，2-园区，3-企业,4-项目
                    toActivity(EseyyCYActivity.class,intent2);
                }else if("2".equals(type)){
                    toActivity(EseyyYQActivity.class,intent2);
                }else if("3".equals(type)||"5".equals(type)){
                    toActivity(EseyyQYActivity.class,intent2);
                }else if("4".equals(type)){
                    toActivity(EseyyXMActivity.class,intent2);
                }
                break;
            case R.id.rlOperate:
                // Negative offsets shift the popup 20dp left and 5dp up from the bottom-left
                // corner of the operate icon.
                int xOffset = -AppUtils2.dpToPx(this, 20.0F);
                int yOffset = -AppUtils2.dpToPx(this, 5.0F);
                if(popupWindow!=null){
                    popupWindow.showAsDropDown(operateIcon, xOffset, yOffset);
                }
                break;
            case R.id.llJinDu://进度填报
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                Intent intent1 = new Intent();
                intent1.putExtra("entity_key", eseyyInfo);
                // Only the progress entry screen also receives the type; all three entry screens
                // get an empty key_entity_1.
                intent1.putExtra("other_key", type);
                intent1.putExtra("key_entity_1","");
                toActivity(JinDuNewActivity.class, intent1);
                break;
            case R.id.llYueBao://月报填报
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                Intent intent = new Intent();
                intent.putExtra("entity_key", eseyyInfo);
                intent.putExtra("key_entity_1","");
                toActivity(YueBaoNewActivity.class, intent);
                break;
            case R.id.llWenTi://问题填报
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                Intent intent3 = new Intent();
                intent3.putExtra("entity_key", eseyyInfo);
                intent3.putExtra("key_entity_1","");
                toActivity(WenTiNewActivity.class, intent3);
                break;
            case R.id.llXiuGai://修改
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                // Modify and review open the same review screen; other_key_1 carries the text that
                // screen shows as its title and passes on to its fragments.
                Intent intent4 = new Intent();
                intent4.putExtra("entity_key", eseyyInfo);
                intent4.putExtra("other_key", type);
                intent4.putExtra("other_key_1","修改");
                toActivity(EseyyShenHeActivity.class, intent4);
                break;
            case R.id.llShenHe://待审核
                if(popupWindow!=null){
                    popupWindow.dismiss();
                }
                Intent intent5 = new Intent();
                intent5.putExtra("entity_key", eseyyInfo);
                intent5.putExtra("other_key", type);
                intent5.putExtra("other_key_1","审核");
                toActivity(EseyyShenHeActivity.class, intent5);
                break;
        }
    }
}
