/*
 * Shows a list of nearby pollution sources in a panel that can slide down out of view and back,
 * with drop-down menus for distance, kind and sort order. initView must run first: it inflates the
 * layout, wires the click and scroll listeners, creates the adapter and starts the request whose
 * callback is given the AnalysisHandler. Fetched rows go through setPollutions into allPollutions,
 * and filterAndSort rebuilds filteredPollutions from them each time using maxDistance, kindCode
 * and sortReverse. The expanded flag tracks the panel; a bottom bar click or a run of zero scroll
 * positions flips it and calls collapse or expand.
 */
package com.rk.android.dongchangfu.ui.view;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.ecological.Pollution;
import com.rk.android.dongchangfu.entity.ecological.PollutionComparator;
import com.rk.android.dongchangfu.entity.ecological.PollutionReverseComparator;
import com.rk.android.dongchangfu.entity.ecological.SelectItem;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.view.observablescrollview.ObservableScrollView;
import com.rk.android.dongchangfu.ui.view.observablescrollview.ScrollState;
import com.rk.android.library.http.RetrofitUtil_String;

import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.nav.UserSession;
import app.map.handlers.AnalysisClickListener;
import app.map.handlers.AnalysisFlagSelectListener;
import app.map.handlers.AnalysisHandler;
import app.map.handlers.AnalysisItemClickListener;
import app.map.handlers.AnalysisRegionSelectListener;
import app.map.handlers.AnalysisTypeSelectListener;
import app.map.handlers.SelectPopupWindow;
import app.ecological.fetch.PollutionDataCallback;
import adapter2.PollutionAdapter;
import scroll.listeners.ScrollListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * Registered as the scroll view's ScrollListener so it receives every scroll position, and as the
 * click listener for the three header menus and the bottom bar.
 */
public class AnalysisView extends LinearLayout implements ScrollListener, View.OnClickListener {

    public LinearLayout viewLayout;
    public ObservableScrollView scrollView;
    public MyListView listView;
    public RelativeLayout backLayout;
    public LinearLayout headLayout;
    public LinearLayout bottomLayout;
    public LinearLayout headJlLayout;
    public TextView headJlText ;
    public LinearLayout headLxLayout;
    public TextView headLxText ;
    public LinearLayout headPxLayout;
    public TextView headPxText ;

    public Activity activity;
    public String queryFirst;
    public String querySecond;
    public AnimationCallback callback;
    public Handler handler;
    public PollutionAdapter adapter;
    /**
     * filterAndSort refills this same object rather than replacing it, and it is the list given to
     * the adapter in initView.
     */
    public List<Pollution> filteredPollutions = new ArrayList<>();
    /**
     * Unfiltered rows from the last non-empty list passed to setPollutions; also the source for
     * the kind menu.
     */
    public List<Pollution> allPollutions = new ArrayList<>();

    /**
     * Starts at -1 so no toggle can happen until ten zero positions have actually been recorded.
     */
    public int[] scrollHistory={-1,-1,-1,-1,-1,-1,-1,-1,-1,-1};// 最近10次滚动位置，全为0时切换展开/收起
    /**
     * Next slot to write in scrollHistory; wraps back to 0 once it reaches 10.
     */
    public int scrollIndex=0;
    /**
     * Scroll offset in pixels, from the dp_size_140 dimension, at or past which the sticky header
     * headLayout is shown.
     */
    public int headHeight;
    public LayoutTransition layoutTransition;


    // 过滤、排序条件的设置
    public float maxDistance = 3;// 单位是千米
    /**
     * "0" keeps every kind, matching the 全部 menu item; any other value must equal the row's kind
     * code.
     */
    public String kindCode ="0";
    // 排序
    public boolean sortReverse = false;

    /**
     * collapse and expand do not change this flag, so each caller sets it right after calling
     * them.
     */
    public boolean expanded = true;

    /**
     * Menu items for the three header drop-downs, built on the first click and reused on later
     * clicks.
     */
    public List<SelectItem> distanceItems = new ArrayList<>();
    public List<SelectItem> kindItems = new ArrayList<>();
    public List<SelectItem> sortItems = new ArrayList<>();


    /**
     * Slides the panel down and, once the slide has finished, swaps it for the bottom bar. Returns
     * early if viewLayout is already GONE.
     */
    public final void collapse() {
        if (viewLayout.getVisibility() == View.GONE) {
            return;
        }
        // The callback is told before the animation starts, whereas expand reports only after it
        // ends.
        callback.onHideStart();
        backLayout.setVisibility(View.INVISIBLE);


        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Slide distance is screen height minus status bar, half the screen width and dp_size_50;
        // e.g. a 1920 px screen, 60 px status bar, 1080 px width and 150 px dimension give
        // 1920-60-540-150 = 1170 px.
        int i =  AppUtils2.getScreenHeight(activity.getApplicationContext()) - AppUtils2.getStatusBarHeight(activity.getApplicationContext())-displayMetrics .widthPixels/2 -getResources().getDimensionPixelSize(R.dimen.dp_size_50);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(viewLayout, "translationY", i).setDuration(600);
        translationY.start();
        // The 800 ms delay outlasts the 600 ms slide, so the views are hidden only after the panel
        // has moved out.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                viewLayout.setVisibility(View.GONE);
                backLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }, 800);
    }

    /**
     * Reverses collapse: shows the back layer and panel and animates translationY back to 0. After
     * 600 ms, matching the slide, it hides the bottom bar, reports onShown and scrolls to the top.
     * Returns early if the panel is already visible.
     */
    public final void expand() {
        if (viewLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        backLayout.setVisibility(View.VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(viewLayout, "translationY", 0).setDuration(600);
        translationY.start();
        // Made visible right away so the slide back up can be seen while it runs.
        viewLayout.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                bottomLayout.setVisibility(View.GONE);
                AnalysisView.this.callback.onShown();
                scrollView.scrollVerticallyTo(0);

            }
        }, 600);
    }


    public AnalysisView(Context context) {
        super(context);
    }
    public AnalysisView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Must be called once before the view is used, since every other method relies on the views,
     * adapter and callback set here. queryFirst and querySecond are passed on unchanged to the
     * request callback.
     */
    public void initView(Activity activity,String queryFirst,String querySecond,AnimationCallback callback) {
        this.activity = activity;
        this.queryFirst = queryFirst;
        this.querySecond = querySecond;
        this.callback = callback;

        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.analysis_view, this, true);
        viewLayout = (LinearLayout) inflate.findViewById(R.id.lyView);
        listView = (MyListView) inflate.findViewById(R.id.lvAnalysis);
        backLayout = (RelativeLayout) inflate.findViewById(R.id.rlBack);
        backLayout.setOnClickListener(new AnalysisClickListener(this));

        headLayout = (LinearLayout) inflate.findViewById(R.id.lyHead);
        bottomLayout = (LinearLayout) inflate.findViewById(R.id.lyBottom);
        bottomLayout.setOnClickListener(this);
        scrollView = (ObservableScrollView) inflate.findViewById(R.id.scrollView);
        scrollView.setScrollViewCallbacks(this);

        headJlText = (TextView) inflate.findViewById(R.id.tvHeadJl);
        headJlLayout = (LinearLayout) inflate.findViewById(R.id.lyHeadJl);
        headJlLayout.setOnClickListener(this);
        headLxText = (TextView) inflate.findViewById(R.id.tvHeadLx);
        headLxLayout = (LinearLayout) inflate.findViewById(R.id.lyHeadLx);
        headLxLayout.setOnClickListener(this);
        headPxText = (TextView) inflate.findViewById(R.id.tvHeadPx);
        headPxLayout = (LinearLayout) inflate.findViewById(R.id.lyHeadPx);
        headPxLayout.setOnClickListener(this);

        headHeight = getResources().getDimensionPixelSize(R.dimen.dp_size_140);

        // 背景层显示、隐藏时的淡入淡出动画
        layoutTransition = new LayoutTransition();
        // Animators are built with a null target because LayoutTransition applies them to
        // whichever child appears or disappears.
        ObjectAnimator appearing = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(layoutTransition.getDuration(LayoutTransition.APPEARING));
        layoutTransition.setAnimator(LayoutTransition.APPEARING, appearing);
        ObjectAnimator disappearing = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f).setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disappearing);
        backLayout.setLayoutTransition(layoutTransition);
        backLayout.setVisibility(View.VISIBLE);




        listView.setOnItemClickListener(new AnalysisItemClickListener(this));
        handler = new AnalysisHandler(this);
        adapter = new PollutionAdapter(this.activity, filteredPollutions);
        listView.setAdapter(adapter);
        PollutionDataCallback pollutionListCallback =
                new PollutionDataCallback(this.activity ,  false , handler ,this.queryFirst,this.querySecond);
        try {
            RetrofitUtil_String reportTest = new RetrofitUtil_String(pollutionListCallback.activity, pollutionListCallback.loading);
            Call<String> objectCall = null;
            String userTel = UserSession.getUserTel();
            // Outside 智慧住建 the report endpoint answers, inside it the construction one. Both
            // calls use the same arguments.
            if (TextUtils.isEmpty(userTel)) {
                RequestService requestService = RequestUtil.getInstance().requestRetrofitReport().create(RequestService.class);
                objectCall = requestService.getPollutionData(pollutionListCallback.pollutionType,pollutionListCallback.areaCode, 10);
            } else {
                RequestService requestService = RequestUtil.getInstance().requestRetrofitZJ_ins().create(RequestService.class);
                objectCall = requestService.getPollutionData(pollutionListCallback.pollutionType,pollutionListCallback.areaCode, 10);
            }
            reportTest.sendRequest(objectCall, pollutionListCallback);

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or sending the request goes through the callback's
            // failed path with a null argument.
            pollutionListCallback.failed(null);
        }



    }

    /**
     * Static entry point that forwards to setPollutions; the raw List is accepted unchecked, so
     * any element that is not a Pollution fails later with a ClassCastException in filterAndSort.
     */
    public static void updatePollutionsFor(AnalysisView view, List list ) {
        view.setPollutions(list );

    }
    /**
     * A null or empty list is ignored, so the previous rows stay on screen; otherwise
     * allPollutions is replaced wholesale and the current filters are applied again.
     */
    public final void setPollutions(final List<Pollution> pollutions ){
        if (null==pollutions||pollutions.size()<=0) {
            return;
        }

        allPollutions.clear();
        allPollutions.addAll(pollutions);

        filterAndSort();
    }

    /**
     * Rebuilds filteredPollutions from allPollutions with the current distance, kind and sort
     * settings, then refreshes the list. Example: with maxDistance 3 and kindCode "0", rows at
     * 1.2, 3.0 and 2.5 km keep 1.2 and 2.5, because the test is strict.
     */
    public final void filterAndSort(){
        filteredPollutions.clear();
        for (int i=0;i< allPollutions.size();i++){
            Pollution pollution = allPollutions.get(i);
            // getDistance returns a string; a value that is not a number throws
            // NumberFormatException and ends the rebuild partway.
            float distance = Float.parseFloat(pollution.getDistance());
            if (distance<maxDistance) {
                if ("0".equals(kindCode)) {
                    // 说明全选
                    filteredPollutions.add(pollution);
                }else{
                    if (kindCode.equals(pollution.getDicPollutionKind().getCode())) {
                        filteredPollutions.add(pollution);
                    }
                }
            }
        }

        if (sortReverse) {
            Collections.sort(filteredPollutions, new PollutionReverseComparator());
        }else{
            Collections.sort(filteredPollutions, new PollutionComparator());
        }

        adapter.notifyDataSetChanged();// 更新listview
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Distance menu values are kilometres in the same unit as maxDistance, with 3
            // preselected.
            case R.id.lyHeadJl:{
                if (distanceItems.size()<=0) {
                    distanceItems.add(new SelectItem("3千米",true,"3"));
                    distanceItems.add(new SelectItem("5千米",false,"5"));
                    distanceItems.add(new SelectItem("10千米",false,"10"));
                }
                SelectPopupWindow popWindow = new SelectPopupWindow(this.activity, distanceItems,new AnalysisRegionSelectListener(this));
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.showAsDropDown(headJlLayout);
            }
            break;
            case R.id.lyHeadLx:{
                // Built only on the first click, from allPollutions at that moment: if no data has
                // arrived yet, the menu holds just 全部, and it is not rebuilt later because the
                // list is then non-empty.
                if (kindItems.size()<=0) {
                    List<SelectItem> temp = new ArrayList<>();
                    temp.add(new SelectItem("全部",true,"0"));
                    for (int i=0;i<allPollutions.size();i++){
                        temp.add(new SelectItem(allPollutions.get(i).getDicPollutionKind().getName(),false,allPollutions.get(i).getDicPollutionKind().getCode()));
                    }
                    // 去重
                    for (SelectItem si:temp){
                        // Removing duplicates relies on SelectItem.equals; 全部 is added first, so
                        // it keeps the top place.
                        if (!kindItems.contains(si)) {
                            kindItems.add(si);
                        }
                    }


                }
                SelectPopupWindow popWindow = new SelectPopupWindow(this.activity, kindItems,new AnalysisTypeSelectListener(this));
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.showAsDropDown(headLxLayout);
            }
            break;
            case R.id.lyHeadPx:{
                if (sortItems.size()<=0) {
                    sortItems.add(new SelectItem("正排",true,"1"));
                    sortItems.add(new SelectItem("倒排",false,"2"));
                }
                SelectPopupWindow popWindow = new SelectPopupWindow(this.activity, sortItems,new AnalysisFlagSelectListener(this));
                popWindow.setFocusable(true);
                popWindow.setOutsideTouchable(true);
                popWindow.showAsDropDown(headPxLayout);
            }
            break;
            // The bottom bar toggles the panel and records the new state in expanded.
            case R.id.lyBottom:
                if (expanded) {
                    collapse();
                    expanded = false;
                } else {
                    expand();
                    expanded = true;
                }
                break;
            default:
        }
    }
    @Override
    public void onScrollChanged(int scrollY, boolean isDragging, boolean isTouching) {
        CommonHelper.logInt("scrolly=",scrollY,"ss");
        if(scrollIndex >= 10) {
            scrollIndex = 0;
        }
        scrollHistory[scrollIndex] = scrollY;
        scrollIndex++;
        if (scrollY >= headHeight) {
            headLayout.setVisibility(View.VISIBLE);
        }else{
            headLayout.setVisibility(View.GONE);
        }


        // all0 turns true as soon as any entry is non-zero, so the branch below runs only when all
        // ten slots hold 0, for example after ten scroll events in a row at scrollY 0.
        boolean all0 = false;
        for (int i=0;i<10;i++){
            if (scrollHistory[i]!=0) {
                all0 = true;
            }
        }
        if (!all0) {
            // Resetting to -1 means ten more zero positions are needed before the next toggle.
            java.util.Arrays.fill(scrollHistory, -1);
            if (expanded) {
                collapse();
                expanded = false;
            } else {
                expand();
                expanded = true;
            }
        }
    }

    @Override
    public void onScrollStateChanged(ScrollState scrollState) {

    }

    @Override
    public void onClearScroll() {

    }

    /**
     * onHideStart is called when collapse begins and onShown after expand finishes; this class
     * never calls onReset.
     */
    public interface AnimationCallback {
        void onHideStart();
        void onShown();
        void onReset();
    }


}
