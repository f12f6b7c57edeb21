/*
 * Dashboard for inspection events: four status counters, a close-rate text with a progress bar, a
 * task-count badge and a menu grid. Counts and the badge load when the fragment first becomes
 * visible, and load again on each resume while it is visible. The today/all toggle in type chooses
 * which counts are fetched and is passed along to the list screen. Tapping a counter opens
 * ZJ_ChuliListActivity with that counter's status code, and tapping a menu item opens
 * YunTuActivity or EventStatisticsActivity.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.TaskNum;
import com.rk.android.dongchangfu.entity.ecological.XunJian;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.ecological.YunTuActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_ChuliListActivity;
import com.rk.android.dongchangfu.ui.service.wisdombuild.event.ZJ_MyTasksActivity;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import java.util.ArrayList;
import java.util.List;

import adapter.HbwlwMenuAdapter;

import app.callback.StringResultCallback;

import prefs.AppChannel;

import app.nav.AppConstants;

import app.nav.UserSession;

import app.json.CommonHelper;

public class InspectionFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.allLL)
    public LinearLayout allLL;
    @BindView(R.id.todayLL)
    public LinearLayout todayLL;
    //事件分类统计
    @BindView(R.id.llYiJieAn)
    public LinearLayout llYiJieAn;
    @BindView(R.id.llJieAn)
    public LinearLayout llJieAn;
    @BindView(R.id.llChuLi)
    public LinearLayout llChuLi;
    @BindView(R.id.llBeSure)
    public LinearLayout llBeSure;
    @BindView(R.id.tvCl)
    public TextView tvCl;
    @BindView(R.id.tvJa)
    public TextView tvJa;
    @BindView(R.id.tvYja)
    public TextView tvYja;
    @BindView(R.id.tvBeSure)
    public TextView tvBeSure;
    @BindView(R.id.tvJieAnLvVal)
    public TextView tvJieAnLvVal;
    @BindView(R.id.tvJieAnLv)
    public TextView tvJieAnLv;
    @BindView(R.id.jalProgress)
    public ProgressBar jalProgress;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;

    //我的任务
    @BindView(R.id.llTask)
    public LinearLayout llTask;
    @BindView(R.id.tvCount)
    public TextView tvCount;

    @BindView(R.id.menuSGV)
    public ScrollViewForGridView menuSGV;
    @BindView(R.id.lyState)
    public LinearLayout lyState;

    /**
     * Starts as the today filter. It changes on allLL/todayLL taps and is reused by onResume and
     * openChuliList, so reloads and opened lists keep the same filter.
     */
    public String type = AppConstants.TYPE_TODAY;

    public HbwlwMenuAdapter menuAdapter;
    /**
     * onItemClick reads names from this list by position, so its order must match the grid's
     * items.
     */
    public List<MenuEntity> menuItems = new ArrayList<>();

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.inspection_fragment, container, false);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The menu is built only here, so the grid stays empty until first visibility; onItemClick
        // matches these exact names.
        CommonHelper.addMenuEntity(R.drawable.ico_hbwl_menu_item1, "云图", menuItems);
        menuItems.add(new MenuEntity(R.drawable.ico_hbwl_menu_item8, "事件统计"));
        menuAdapter = new HbwlwMenuAdapter(getActivity(), menuItems);
        menuSGV.setAdapter(menuAdapter);
        // view2 marks today as selected, matching the starting value of type.
        view2.setVisibility(View.VISIBLE);
        loadTaskCount();
        loadXunJianData(type);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        menuSGV.setOnItemClickListener(this);
    }

    @OnClick({R.id.llYiJieAn, R.id.llJieAn, R.id.llBeSure, R.id.llTask, R.id.llChuLi, R.id.allLL, R.id.todayLL})
    public void onViewClicked(View view) {
        // allLL and todayLL swap which underline view shows and reload with the new filter; each
        // counter row passes its own status code to the list screen.
        switch (view.getId()) {
            case R.id.allLL:
                type = AppConstants.TYPE_ALL;
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                loadXunJianData(type);
                break;
            case R.id.todayLL:
                type = AppConstants.TYPE_TODAY;
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                loadXunJianData(type);
                break;
            case R.id.llYiJieAn: //已结案
                openChuliList(7);
                break;
            case R.id.llJieAn: //可结案
                openChuliList(4);
                break;
            case R.id.llChuLi: //待处理
                openChuliList(2);
                break;
            case R.id.llBeSure: //待确认
                openChuliList(5);
                break;
            case R.id.llTask://我的任务
                toActivity(ZJ_MyTasksActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the status code under "chuli_type" and the current filter under "key_entity", starts
     * the list screen, and then applies the right_in and no_move animations.
     */
    public final void openChuliList(int value) {
        Intent intent = new Intent();
        intent.putExtra("chuli_type", value);
        intent.putExtra("key_entity", type); //是否是筛选今日的
        intent.setClass(getActivity(), ZJ_ChuliListActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }

    //加载巡检数据
    public final void loadXunJianData(String statisticsType) {
        // Sent with the progress flag true, unlike the quiet task-count call. The response is
        // parsed into XunJian and shown by updateStatistics. Failures are ignored, so the previous
        // numbers stay on screen.
        new RetrofitUtil_String(getActivity(), true).sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(
                RequestService.class).getXunJianData(17, UserSession.getUserAccount(), AppChannel.getChannelId(), "", statisticsType), new StringResultCallback() {
            @Override
            public void success(String rsp) {
                XunJian xunJian = CommonHelper.fromJsonClass(rsp, XunJian.class);
                updateStatistics(xunJian);
            }

            @Override
            public void failed(String errorMsg) {

            }
        });
    }

    //加载我的任务数量
    public final void loadTaskCount() {
        // A failed request hides the badge. The null checks skip the update when tvCount is no
        // longer bound.
        new RetrofitUtil_String(getActivity(), false).sendRequest(RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class).getTaskNum(UserSession.getUserAccount()), new StringResultCallback() {
            @Override
            public void failed(String rsp) {
                if (tvCount != null) {
                    tvCount.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(String rsp) {
                TaskNum taskNum = CommonHelper.fromJsonClass(rsp, TaskNum.class);
                // The badge shows only for a positive count: 3 shows "3", and 0 hides it.
                if (taskNum.getWorkNum() > 0) {
                    if (tvCount != null) {
                        tvCount.setVisibility(View.VISIBLE);
                        tvCount.setText(taskNum.getWorkNum() + "");
                    }
                } else {
                    if (tvCount != null) {
                        tvCount.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public final void updateStatistics(XunJian xunJian) {
        // A null tvBeSure is taken to mean the views are unbound, and the other views are assumed
        // to be bound along with it.
        if (xunJian == null || tvBeSure == null) {
            return;
        }
        tvBeSure.setText(xunJian.getToBeSure() + "");
        tvCl.setText(xunJian.getToBeDell() + "");
        tvJa.setText(xunJian.getToBeClosed() + "");
        tvYja.setText(xunJian.getHasBeenClosed() + "");
        // Close rate in percent: 30 closed of 120 total gives 25.0.
        float jaLv = (float) xunJian.getHasBeenClosed() / xunJian.getTotalEvent() * 100;

        tvJieAnLvVal.setText(CommonHelper.newBuilderSingle("结案率").append(xunJian.getHasBeenClosed()).append("/").
                append(xunJian.getTotalEvent()).toString());

        // Zero closed shows "0.0%" directly; otherwise two decimals are shown, so 25.0 becomes
        // "25.00%".
        if (xunJian.getHasBeenClosed() == 0f) {
            tvJieAnLv.setText("0.0%");
        } else {
            tvJieAnLv.setText((String.format("%.2f", jaLv)) + "%");
        }
        // The progress bar gets the truncated percent: 66.67 becomes 66.
        jalProgress.setProgress((int) jaLv);
    }

    /**
     * Mirrors the last onFragmentVisibleChange value, so onResume reloads only while this page is
     * the one shown.
     */
    public boolean fragmentVisible = false;

    @Override
    public void onFragmentVisibleChange(boolean isVisibleToUser) {
        super.onFragmentVisibleChange(isVisibleToUser);
        fragmentVisible = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen refreshes the badge and the counts with the current filter.
        if (fragmentVisible) {
            loadTaskCount();
            loadXunJianData(type);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only MenuEntity items are handled. The name is then read from menuItems at the same
        // position, and names other than the two shown do nothing.
        Object obj = parent.getAdapter().getItem(position);
        if (obj instanceof MenuEntity) {
            String title = menuItems.get(position).getName();
            switch (title) {
                case "云图":
                    toActivity(YunTuActivity.class);
                    break;
                case "事件统计":
                    toActivity(EventStatisticsActivity.class);
                    break;
                default:
                    break;
            }
        }
    }
}
