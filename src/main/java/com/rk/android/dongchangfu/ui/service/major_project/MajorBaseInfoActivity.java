/*
 * Builds the detail screen for one major project, which is read from the launching intent. It
 * shows header fields from that project and a tab strip above a view pager. The pager holds four
 * fragments, or five when AppUtils2.showsInstruction() is true, and each fragment gets the same
 * project. Tab taps move the pager and page swipes move the tab, through onTabSelect and
 * onPageSelected. One onClick dispatcher handles back, a popup menu whose three rows open submit
 * screens, and an instruction entry. The popup is built in initData, and the rlOperateTxt click in
 * onClick only shows it once it exists.
 */
package com.rk.android.dongchangfu.ui.service.major_project;

import app.json.CommonHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.MajorProjectBasicInfo;
import com.rk.android.dongchangfu.entity.TabEntity;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.ViewPagerFreeScroll;
import com.rk.android.library.adapter.FragmentAdapter;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import app.nav.AppUtils2;
import app.nav.UserSession;

public class MajorBaseInfoActivity extends BaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.commonTab)
    public CommonTabLayout commonTab;
    @BindView(R.id.viewpager)
    public ViewPagerFreeScroll viewpager;
    public List<Fragment> fragments;
    public List<String> titles;

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.tvStreet)
    public TextView tvStreet;
    @BindView(R.id.tvDept)
    public TextView tvDept;

    @BindView(R.id.tvOperate)
    public TextView tvOperate;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    /**
     * Project from the launching intent, also handed to every fragment and read again by each
     * onClick branch except back.
     */
    public MajorProjectBasicInfo basicInfo;
    /**
     * Built once in initData and reused every time the report entry is tapped.
     */
    public PopupWindow popupWindow;

    //批示
    @BindView(R.id.tvOperate2)
    public TextView tvOperate2;
    @BindView(R.id.rlOperateTxt2)
    public RelativeLayout rlOperateTxt2;

    @Override
    public int setLayout() {
        return R.layout.major_baseinfo_activity;
    }

    @Override
    public void initUI() {
        tvTitle.setText("基础信息");
    }

    @Override
    public void initData() {
        // The intent must carry a serializable MajorProjectBasicInfo under "key_entity", because
        // later lines of this method dereference it.
        basicInfo = (MajorProjectBasicInfo) getIntent().getSerializableExtra("key_entity");

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();

        String strs[] = null;
        int[] res = null;
        int[] resNosel = null;
        // strs, res and resNosel must stay the same length because the loop below indexes all
        // three by position. That is five entries with the instruction flag and four without.
        if (AppUtils2.showsInstruction()) {
            //加一个批示
            strs = new String[]{"基础信息", "进度", "问题", "手续", "批示"};
            res = new int[]{R.drawable.tab_jindu_selected, R.drawable.tab_jindu_selected, R.drawable.tab_wenti_selected, R.drawable.tab_jindu_selected, R.drawable.tab_jindu_selected};
            resNosel = new int[]{R.drawable.tab_jindu_unselected, R.drawable.tab_jindu_unselected, R.drawable.tab_wenti_unselected, R.drawable.tab_jindu_unselected,
                    R.drawable.tab_jindu_unselected};
        } else {
            strs = new String[]{"基础信息", "进度", "问题", "手续"};
            res = new int[]{R.drawable.tab_jindu_selected, R.drawable.tab_jindu_selected, R.drawable.tab_wenti_selected, R.drawable.tab_jindu_selected};
            resNosel = new int[]{R.drawable.tab_jindu_unselected, R.drawable.tab_jindu_unselected, R.drawable.tab_wenti_unselected, R.drawable.tab_jindu_unselected};
        }
        // Each tab pairs a label with its selected and unselected icon at the same index, so the
        // fifth tab gets tab_jindu_selected and tab_jindu_unselected.
        for (int i = 0; i < strs.length; i++) {
            customTabEntities.add(new TabEntity(strs[i], res[i], resNosel[i]));
        }
        commonTab.setTabData(customTabEntities);
        // The lists are created only if absent; the titles below are appended, not replaced.
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        if (titles == null) {
            titles = new ArrayList<>();
        }
        // These titles go to the pager adapter, not the tab strip, and their order must match the
        // order fragments are added below. Position i of the tab, title and fragment lists must
        // all refer to the same page.
        titles.add("详情");
        titles.add("进度");
        titles.add("问题");
        titles.add("手续");
        // This check, the one building strs and the one adding the fifth fragment must all agree.
        // Otherwise tab count, title count and page count would differ.
        if (AppUtils2.showsInstruction()) {
            titles.add("批示");
        }

        // Each fragment gets its own Bundle, but all hold the same project under "key_entity".
        // MajorBaseInfoFragment reads that key in initView.
        Fragment fragmentBayInfoOne = new MajorBaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_entity", basicInfo);
        fragmentBayInfoOne.setArguments(bundle);
        fragments.add(fragmentBayInfoOne);

        Fragment fragmentBaseInfo = new MajorProgressFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("key_entity", basicInfo);
        fragmentBaseInfo.setArguments(bundle1);
        fragments.add(fragmentBaseInfo);

        Fragment problemFragment = new MajorProblemFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("key_entity", basicInfo);
        problemFragment.setArguments(bundle2);
        fragments.add(problemFragment);

        Fragment procedureFragment = new MajorProcedureFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("key_entity", basicInfo);
        procedureFragment.setArguments(bundle3);
        fragments.add(procedureFragment);

        if (AppUtils2.showsInstruction()) {
            Fragment instructionFragment = new MajorInstructionFragment();

            Bundle bundle4 = new Bundle();
            bundle4.putSerializable("key_entity", basicInfo);
            instructionFragment.setArguments(bundle4);

            fragments.add(instructionFragment);
        }

        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        viewpager.setOnPageChangeListener(this);
        // With a limit of 4, ViewPager keeps up to four pages on each side of the current one.
        // With at most five pages, every fragment stays alive once created.
        viewpager.setOffscreenPageLimit(4);

        // The three menu rows route their clicks to this activity's onClick. The initial 10x10
        // size is replaced at once by wrap-content width and height.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = layoutInflater.inflate(R.layout.major_baseinfo_pop_layout, null);
            popupWindow = new PopupWindow(popView, 10, 10);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            LinearLayout llProgress = popView.findViewById(R.id.llProgress);
            llProgress.setOnClickListener(this);
            LinearLayout llProblem = popView.findViewById(R.id.llProblem);
            llProblem.setOnClickListener(this);
            LinearLayout llProcedure = popView.findViewById(R.id.llProcedure);
            llProcedure.setOnClickListener(this);
        }
        // These settings are applied on every call, even when the popup already existed.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        CommonHelper.setTransparentBackground(popupWindow);

        //与项目区县主管部门同部门的用户可上报
        if (basicInfo.getDistrictDept().equals(UserSession.getUser().getDeptId())) {
            // Relabels and reveals the report entry; the popup menu opens from it.
            tvOperate.setText("上报");
            rlOperateTxt.setVisibility(View.VISIBLE);
        }

        //可批示的用户显示批示入口
        if (AppUtils2.isPrimaryInstructor() || AppUtils2.isSecondaryInstructor()) {
            // Relabels and reveals the second entry, which opens MajorInstructionActivity.
            tvOperate2.setText("批示");
            rlOperateTxt2.setVisibility(View.VISIBLE);
        }

        // Header text comes straight from the project's getters.
        tvName.setText(basicInfo.getName());
        tvArea.setText(basicInfo.getField());
        tvStreet.setText(basicInfo.getBelongStreetTown());
        tvDept.setText(basicInfo.getDistrictDeptName());
    }

    @Override
    public void initListener() {
        // rlOperateTxt and rlOperateTxt2 get listeners even when initData left them hidden.
        commonTab.setOnTabSelectListener(this);
        rlBack.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);
        rlOperateTxt2.setOnClickListener(this);
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    @Override
    public void onTabSelect(int position) {
        // Tab positions map one-to-one to pager items, which holds only while the tab and page
        // lists match in length and order.
        viewpager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step when the user swipes pages instead of tapping tabs.
        commonTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // A fresh Intent per click; only the menu and instruction branches fill it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt: {
                // Both offsets are negated dpToPx results for 20 and 5. They move the popup left
                // and up from its default drop-down spot under rlOperateTxt.
                int offX = -AppUtils2.dpToPx(this, 20.0F);
                int offY = -AppUtils2.dpToPx(this, 5.0F);
                if (popupWindow != null) {
                    popupWindow.showAsDropDown(rlOperateTxt, offX, offY);
                }
            }
            break;
            case R.id.llProgress: {
                // The three menu branches pass the project id under "key_entity" and its name
                // under "key_entity_1". The instruction branch instead puts the whole project
                // under "key_entity", so each target screen expects a different type under that
                // key.
                intent.putExtra("key_entity", basicInfo.getId());
                intent.putExtra("key_entity_1", basicInfo.getName());
                toActivity(MajorSubmitProgressActivity.class, intent);

                // Dismisses the menu after starting the next screen so it is not still open on
                // return.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            break;
            case R.id.llProblem: {
                intent.putExtra("key_entity", basicInfo.getId());
                intent.putExtra("key_entity_1", basicInfo.getName());
                toActivity(MajorSubmitProblemActivity.class, intent);

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            break;
            case R.id.llProcedure: {
                intent.putExtra("key_entity", basicInfo.getId());
                intent.putExtra("key_entity_1", basicInfo.getName());
                toActivity(MajorSubmitProcedureActivity.class, intent);

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
            break;
            case R.id.rlOperateTxt2: {
                // Passes the full serializable project rather than just its id.
                intent.putExtra("key_entity", basicInfo);
                toActivity(MajorInstructionActivity.class, intent);
            }
            break;
        }
    }
}
