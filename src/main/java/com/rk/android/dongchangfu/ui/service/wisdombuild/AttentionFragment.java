/*
 * Shows the user's followed monitoring stations as swipeable pages, each a GuanZhuView, with a dot
 * indicator, a title and a row of shortcuts to detail screens. initData loads every stored station
 * from the DAO and keeps those that match the session's station type. It builds the parallel lists
 * visibleDetails and guanZhuViews, which the pager adapter, the indicators and the click handlers
 * all index by the stored selection. Page changes store the new index under "select_zd" and then
 * refresh the title, the row visibility and the page's data. Event-bus messages rebuild the list
 * while keeping the same station selected, jump to the stored page, or animate the calendar icon.
 */
package com.rk.android.dongchangfu.ui.service.wisdombuild;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.ecological.AirNewsActivity;
import com.rk.android.dongchangfu.ui.service.ecological.ManagerZhanDianActivity;
import com.rk.android.dongchangfu.ui.service.ecological.QiXiangActivity;
import com.rk.android.dongchangfu.ui.service.ecological.RankActivity;
import com.rk.android.dongchangfu.ui.service.ecological.RiLiActivity;
import com.rk.android.dongchangfu.ui.service.ecological.StateViewActivity;
import com.rk.android.dongchangfu.ui.service.ecological.SyWrwActivity;
import com.rk.android.dongchangfu.ui.service.ecological.TjActivity;
import com.rk.android.dongchangfu.ui.service.ecological.WhjActivity;
import com.rk.android.dongchangfu.ui.view.GuanZhuView;
import com.rk.android.library.entity.MessageEvent;

import app.eventstats.EventStatisticsPostTask;
import app.nav.AppUtils2;
import app.nav.UserSession;
import prefs.AppChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.ivRiLi)
    public ImageView ivRiLi;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.weatherBg)
    public FrameLayout weatherBg;
    @BindView(R.id.rlAqi)
    public RelativeLayout rlAqi;
    @BindView(R.id.rlPaiMing)
    public RelativeLayout rlPaiMing;
    @BindView(R.id.rlZhuangtai)
    public RelativeLayout rlZhuangtai;
    @BindView(R.id.rlQuShi)
    public RelativeLayout rlQuShi;
    @BindView(R.id.rlRiBao)
    public RelativeLayout rlRiBao;
    @BindView(R.id.rlAirNews)
    public RelativeLayout rlAirNews;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.rlRiLi)
    public RelativeLayout rlRiLi;
    @BindView(R.id.rlAddZd)
    public RelativeLayout rlAddZd;
    @BindView(R.id.rlQiXiang)
    public RelativeLayout rlQiXiang;
    @BindView(R.id.indicatorLayout)
    public LinearLayout indicatorLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    //设置页面指示器的个数和当前点的位置
    public ImageView[] indicators;
    /**
     * Created once and reused across rebuilds; its count and its pages come straight from
     * guanZhuViews.
     */
    public ZhanDianPagerAdapter pagerAdapter;

    /**
     * Every station the DAO returned, before the type filter; reloaded on each rebuild.
     */
    public List<ZhanDianDetail> zhanDianDetails;
    /**
     * Stations that passed the type filter, in DAO order. Index i here and index i in guanZhuViews
     * refer to the same station, and the stored selection index points into both.
     */
    public List<ZhanDianDetail> visibleDetails = new ArrayList<ZhanDianDetail>();
    /**
     * One page view per visible station; the adapter adds and removes these exact instances.
     */
    public List<GuanZhuView> guanZhuViews;
    /**
     * Runs the statistics upload; it is replaced on each resume and cancelled on destroy.
     */
    public Timer timer;

    /**
     * Station code handed to the calendar screen; it stays "1" until a station is shown.
     */
    public String currentCode="1";

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.attention_fragment, container, false);
    }

    @Override
    public void initView(View convertView) {

    }

    @Override
    public void initData() {

        try {

            String zdType=UserSession.getZdType();

            // The selection goes back to the first page so that the indicators and row visibility
            // built below match page 0; onMessageEvent puts the previous index back afterwards
            // when it needs to.
            AppChannel.setIntValue("select_zd",0);

            visibleDetails.clear();

            zhanDianDetails = RKApplication.instance.getDaoSession().getZhanDianDetailDao().loadAll();

            // With no stations, the pager is emptied and the adapter re-attached so that it
            // reports a count of zero, and the indicator dots are cleared.
            if (zhanDianDetails==null || zhanDianDetails.size()==0){
                //无数据
                viewPager.removeAllViews();
                if (guanZhuViews != null) {
                    guanZhuViews.clear();
                }
                if (pagerAdapter != null) {
                    viewPager.setAdapter(pagerAdapter);
                }
                buildIndicators();
                return;
            }

            // Old page views are detached before the list is rebuilt, so the pager holds no stale
            // instances.
            viewPager.removeAllViews();

            if (null == guanZhuViews) {
                guanZhuViews = new ArrayList<>();
            }else {
                guanZhuViews.clear();
            }

            for (int i = 0; i < zhanDianDetails.size(); i++) {
                ZhanDianDetail zhanDianDetail=zhanDianDetails.get(i);
                // Null rows are skipped, so neither visibleDetails nor guanZhuViews gets an entry
                // for them.
                if (null == zhanDianDetail){
                    continue;
                }

                // Type filter: a zdType of "1" keeps every station whose type is not 6, and any
                // other zdType keeps only type 6. For example, stations of types 1, 6 and 3 give
                // two pages (types 1 and 3) under "1", and one page (type 6) otherwise.
                if (zdType.equals("1")){
                    if (zhanDianDetail.getType() !=6 ){
                        //不是扬尘数据
                        visibleDetails.add(zhanDianDetail);
                        guanZhuViews.add(new GuanZhuView(getActivity(), zhanDianDetail));
                    }
                }else {
                    //扬尘展点
                    if (zhanDianDetail.getType() ==6){
                        //扬尘数据
                        visibleDetails.add(zhanDianDetail);
                        guanZhuViews.add(new GuanZhuView(getActivity(), zhanDianDetail));
                    }
                }
            }

            // Visibility and indicators read visibleDetails and guanZhuViews, so they must run
            // after the loop has filled both.
            updateViewVisibility();

            buildIndicators();

            // An existing adapter is notified and then set again, which makes the pager query the
            // new views.
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            } else {
                pagerAdapter = new ZhanDianPagerAdapter();
            }
            viewPager.setAdapter(pagerAdapter);

            // Set again on every rebuild; the new listener takes the place of the previous one.
            viewPager.setOnPageChangeListener(new PageChangeListener());

            // When the stored index is 0, the title update and the first page's detail request run
            // directly, as onPageSelected would do. Any other value goes through setCurrentItem(0)
            // and the listener.
            if (UserSession.getSelectZd() == 0) {
                //手动触发事件
                updateTitle();
                guanZhuViews.get(0).requestDetail();
            }else {
                viewPager.setCurrentItem(0);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Each row opens a screen with the right-in transition. Detail rows pass the selected visible
     * station as a Serializable under "entity_key" and do nothing when no station is visible; the
     * add row and the calendar row need no selection.
     */
    @OnClick({R.id.rlAddZd, R.id.rlAirNews, R.id.rlAqi, R.id.rlPaiMing, R.id.rlQiXiang, R.id.rlQuShi, R.id.rlRiBao, R.id.rlRiLi, R.id.rlZhuangtai})
    public void onViewClicked(View view) {
        ZhanDianDetail detail=null;
        Intent intent1=null;
        Bundle bundle=null;
        switch (view.getId()) {
            case R.id.rlAddZd:

                // Opens station management with first_init false and type 0.
                Intent intent0 = new Intent();
                intent0.setClass(getActivity(), ManagerZhanDianActivity.class);
                intent0.putExtra("first_init",false);
                intent0.putExtra("type",0);
                getActivity().startActivity(intent0);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlAirNews:

                Intent intent = new Intent();
                intent.setClass(getActivity(), AirNewsActivity.class);
                // Air news is opened with "pm25.html" as its base_url extra.
                intent.putExtra("base_url","pm25.html");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlAqi:

                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                // The selection index points into visibleDetails, the same list the pages were
                // built from, so the station matches the page on screen.
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), SyWrwActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlPaiMing:

                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), RankActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlQiXiang:

                //气象信息
                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), QiXiangActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlQuShi:

                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), WhjActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlRiBao:

                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), TjActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlRiLi:

                Intent intent2 = new Intent();
                intent2.setClass(getActivity(), RiLiActivity.class);
                // The calendar gets the code of the shown station, or "1" before any station has
                // been shown.
                intent2.putExtra("code",currentCode);
                getActivity().startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
            case R.id.rlZhuangtai:

                if (visibleDetails==null || visibleDetails.size()==0){
                    return;
                }
                detail= visibleDetails.get(UserSession.getSelectZd());
                if (detail==null){
                    return;
                }

                intent1 = new Intent();
                intent1.setClass(getActivity(), StateViewActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("entity_key", detail);
                intent1.putExtras(bundle);
                getActivity().startActivity(intent1);
                getActivity().overridePendingTransition(R.anim.right_in, R.anim.no_move);

                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        int msgWhat = event.getMsgWhat();
        if (msgWhat == 100249){

            // With msgObj 1, the station that was selected is looked up again after the reload, so
            // the same station stays selected even if its index has moved.
            if (((Integer)event.getMsgObj())==1){
                try {

                    // Code of the station shown now, read before the list is rebuilt.
                    String current_code=visibleDetails.get(UserSession.getSelectZd()).getCode();

                    // Defaults to the first station; it stays 0 when the code is empty, when at
                    // most one station is stored, or when the code is not found.
                    AppChannel.setIntValue("select_zd",0);

                    if (!TextUtils.isEmpty(current_code)){

                        zhanDianDetails = RKApplication.instance.getDaoSession().getZhanDianDetailDao().loadAll();

                        // Remapping runs only when more than one station is stored; with a single
                        // station, index 0 is the only choice anyway.
                        if (zhanDianDetails!=null && zhanDianDetails.size()>1){
                            //有数据

                            String zdType=UserSession.getZdType();

                            // Same type filter as initData, but without building views, so the
                            // indices found here match the pages initData will build.
                            visibleDetails.clear();

                            for (int i = 0; i < zhanDianDetails.size(); i++) {
                                ZhanDianDetail zhanDianDetail=zhanDianDetails.get(i);
                                if (null == zhanDianDetail){
                                    continue;
                                }

                                if (zdType.equals("1")){
                                    if (zhanDianDetail.getType() !=6 ){
                                        //不是扬尘数据
                                        visibleDetails.add(zhanDianDetail);
                                    }
                                }else {
                                    //扬尘展点
                                    if (zhanDianDetail.getType() ==6){
                                        //扬尘数据
                                        visibleDetails.add(zhanDianDetail);
                                    }
                                }
                            }

                            // For example, station X was at index 2; after a station before it is
                            // removed, X is found at index 1 and select_zd becomes 1.
                            for (int i=0;i<visibleDetails.size();i++){
                                ZhanDianDetail zhanDianDetail=visibleDetails.get(i);
                                if (null != zhanDianDetail && !TextUtils.isEmpty(zhanDianDetail.getCode())){
                                    if (current_code.equals(zhanDianDetail.getCode())){
                                        AppChannel.setIntValue("select_zd",i);
                                        break;
                                    }
                                }
                            }
                        }

                    }

                }catch (Exception e){
                    // On any failure, such as the old index lying past the end of the list, the
                    // selection falls back to the first station.
                    AppChannel.setIntValue("select_zd",0);
                }
            }

            // Runs for every 100249 event, whatever msgObj holds; with 1 the pager then shows the
            // station found above.
            final int keep = UserSession.getSelectZd();
            // initData resets select_zd to 0, so the index saved just above is applied after it
            // returns.
            initData();
            if (((Integer) event.getMsgObj()) == 1 && viewPager != null) {
                viewPager.setCurrentItem(keep);
            }

        }else if (msgWhat == 100256){

            if (viewPager==null){
                return;
            }
            // Moves to the stored page; if the page changes, onPageSelected then updates the dots,
            // the title and the data.
            viewPager.setCurrentItem(UserSession.getSelectZd());
        }else if (msgWhat == 100258){

            // Plays the bai_dong animation on the calendar icon.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bai_dong);
            ivRiLi.startAnimation(animation);

        }
    }
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // First upload after 500 ms, then every 30 seconds; the previous timer is cancelled
            // first, so repeated resumes never leave two running.
            timer.schedule(new EventStatisticsPostTask(this), 500, 30 * 1000);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Stops the periodic upload together with the fragment.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds one dot per page, but only when there are at least two pages; with zero or one page
     * the layout is left empty. The dot at the stored selection index is highlighted.
     */
    public final void buildIndicators(){
        indicatorLayout.removeAllViews();
        if (guanZhuViews!=null && guanZhuViews.size()>1){
            //设置页面指示器的个数和当前点的位置
            indicators=new ImageView[guanZhuViews.size()];
            for (int i=0;i<indicators.length;i++){
                ImageView imageView=new ImageView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                // Every dot after the first gets a 10-pixel gap, and the equal weights spread the
                // dots across the layout.
                if (i!=0)
                    params.leftMargin = 10;
                imageView.setLayoutParams(params);
                indicators[i]=imageView;
                if (i==UserSession.getSelectZd()){
                    indicators[i].setBackgroundResource(R.drawable.index_indicator_select);
                }
                else {
                    indicators[i].setBackgroundResource(R.drawable.index_indicator_normal);
                }
                indicatorLayout.addView(imageView);
            }
        }
    }



    /**
     * Reacts to swipes and to setCurrentItem; only onPageSelected does any work.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Stored before the calls below, which read the selection through
            // UserSession.getSelectZd() rather than from position.
            AppChannel.setIntValue("select_zd",position);

            // Highlights only the dot at position and resets all the others.
            if (indicators!=null && indicators.length!=0){
                for (int i=0;i<indicators.length;i++){
                    if (i==position){
                        indicators[i].setBackgroundResource(R.drawable.index_indicator_select);
                    }
                    else {
                        indicators[i].setBackgroundResource(R.drawable.index_indicator_normal);
                    }
                }
            }

            updateTitle();

            updateViewVisibility();

            // Refreshes the data of the page that has just been shown.
            guanZhuViews.get(position).startRefresh();

            // Set after updateViewVisibility, which resets currentCode to the first station's
            // code, so the calendar receives the selected station.
            currentCode=visibleDetails.get(position).getCode();
        }
    }



    /**
     * Shows or hides the shortcut rows for the selected station. Non-key stations, as
     * AppUtils2.isKeyZhanDian decides, lose both dividers and the trend and weather rows. Key
     * stations show them; type 1 shows status instead of air news, type 3 does the reverse, and
     * other key types leave those two rows as they were.
     */
    public final void updateViewVisibility(){

        if (visibleDetails==null || visibleDetails.size()==0){
            return;
        }
        // Resets currentCode to the first visible station; onPageSelected overwrites it with the
        // selected one afterwards.
        currentCode=visibleDetails.get(0).getCode();

        ZhanDianDetail detail= visibleDetails.get(UserSession.getSelectZd());
        if (detail==null){
            return;
        }

        if (!AppUtils2.isKeyZhanDian(detail)){
            //非关键展点
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            rlQuShi.setVisibility(View.GONE);
            rlQiXiang.setVisibility(View.GONE);
        }else {
            //关键展点
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            rlQuShi.setVisibility(View.VISIBLE);
            rlQiXiang.setVisibility(View.VISIBLE);

            if (detail.getType()==1){
                rlAirNews.setVisibility(View.GONE);
                rlZhuangtai.setVisibility(View.VISIBLE);
            }else if (detail.getType()==3){
                rlZhuangtai.setVisibility(View.GONE);
                rlAirNews.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The title is the full name with a dust suffix when the code contains "yc" or the type is 6,
     * and an environment suffix otherwise; a type 1 station named A shows "A(环境)".
     */
    public final void updateTitle(){

        if (visibleDetails==null || visibleDetails.size()==0){
            return;
        }

        ZhanDianDetail next = visibleDetails.get(UserSession.getSelectZd());
        if (null == next) {
            return;
        }
        if (next.getCode().contains("yc")|| next.getType()==6) {
            tvTitle.setText(next.getFullName()+"(扬尘)");
        } else if (next.getType()==6) {
            tvTitle.setText(next.getFullName()+"(扬尘)");
        } else {
            tvTitle.setText(next.getFullName()+"(环境)");
        }
    }




    //给页面展示的内容提供数据
    public class ZhanDianPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // The page count follows guanZhuViews, so replacing its contents and calling
            // notifyDataSetChanged changes the pages.
            return null==guanZhuViews?0:guanZhuViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the page view itself as the key.
            return view==object;
        }

        //滑出时触发
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Detaches the exact instance kept in guanZhuViews; errors are printed and ignored.
            try {

                if (null==guanZhuViews || guanZhuViews.size()==0){
                    return;
                }
                ((ViewPager)container).removeView(guanZhuViews.get(position));
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //显示时触发
        @Override
        public Object instantiateItem(View container, int position) {

            // Views are built in initData, not here; this only attaches the prebuilt instance for
            // position and returns it as the page key.
            if (null==guanZhuViews || guanZhuViews.size()==0){
                return null;
            }
            ((ViewPager)container).addView(guanZhuViews.get(position));
            return guanZhuViews.get(position);
        }

    }
}
