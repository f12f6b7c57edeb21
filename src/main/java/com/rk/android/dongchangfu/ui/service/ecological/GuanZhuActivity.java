/*
 * Shows the user's saved monitoring stations as swipeable cards, with a row of page dots, a title
 * for the selected station and buttons that open detail screens for it. initData loads every
 * ZhanDianDetail row from the DAO and keeps those that match the app mode. It fills
 * filteredDetails and cardViews in step, so one index addresses the same station in both lists and
 * in the pager. The page listener writes the selected position under the "select_zd" key, and the
 * title, visibility and click code read the index back through UserSession.getSelectedIndex().
 * onResume starts a periodic GuanZhuTimerTask, and onMessageEvent reloads the list or repositions
 * the pager on bus events.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.GuanZhuView;
import com.rk.android.dongchangfu.ui.view.weather_view.CloudyView;
import com.rk.android.library.entity.MessageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import app.ecological.events.GuanZhuTimerTask;
import app.nav.AppUtils2;
import app.nav.UserSession;
import prefs.AppChannel;
import app.util4.WeakHandler;

public class GuanZhuActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rlBack;
    public TextView tvTitle;
    public ImageView ivRiLi;
    public RelativeLayout rlQiXiang, rlQuShi, rlAirNews, rlZhuangTai;
    public FrameLayout flWeatherBg;
    public View view1, view2;
    /**
     * Code passed to RiLiActivity; it stays "1" until updateVisibility or a page selection
     * replaces it with a station code.
     */
    public String currentCode = "1";
    public LinearLayout indicatorLayout;
    /**
     * Cards shown by the pager, built in initData with one card per entry of filteredDetails and
     * in the same order.
     */
    public List<GuanZhuView> cardViews;
    public List<ZhanDianDetail> details;
    public ViewPager viewPager;
    public GuanZhuPagerAdapter pagerAdapter;
    /**
     * One dot per card, rebuilt by createIndicators. onPageSelected recolours the dots, so this
     * array must match the card count.
     */
    public ImageView[] indicators;
    /**
     * Runs GuanZhuTimerTask every 30 s. onResume replaces it and onDestroy cancels it.
     */
    public Timer refreshTimer;
    /**
     * Stations kept after mode filtering. Entry i belongs to cardViews entry i and to page i of
     * the pager.
     */
    public List<ZhanDianDetail> filteredDetails = new ArrayList<ZhanDianDetail>();

    // Set while the screen exists; the refresh task posts nothing once it is null.
    public WeakHandler handler = new WeakHandler(this, null);

    // Gives the refresh task access to the activity's handler.
    public static WeakHandler getActivityHandler(GuanZhuActivity activity) {
        return activity.handler;
    }

    /**
     * Clears the dot row and rebuilds it only when there are two or more cards, so with zero or
     * one card no dots are shown.
     */
    public final void createIndicators() {
        indicatorLayout.removeAllViews();
        if (cardViews != null && cardViews.size() > 1) {
            indicators = new ImageView[cardViews.size()];
            for (int i = 0; i < indicators.length; i++) {
                ImageView imageView = new ImageView(this);
                // Each dot takes weight 1.0 inside the row and wraps its drawable.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
                if (i != 0) {
                    // Every dot except the first gets a 10 px gap on its left. With three cards
                    // the gaps sit before the second and third dots.
                    params.leftMargin = 10;
                }
                imageView.setLayoutParams(params);
                indicators[i] = imageView;
                // The dot whose index equals the stored selection gets the selected drawable, and
                // all others get the normal one.
                if (i == UserSession.getSelectedIndex()) {
                    indicators[i].setBackgroundResource(R.drawable.index_indicator_select);
                } else {
                    indicators[i].setBackgroundResource(R.drawable.index_indicator_normal);
                }
                indicatorLayout.addView(imageView);
            }
        }
    }

    /**
     * Serves the cards in cardViews as pages and reads the list live, so callers must call
     * notifyDataSetChanged after changing it.
     */
    public class GuanZhuPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (cardViews == null) {
                return 0;
            }
            return cardViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the card view itself as the page key, so a plain identity
            // check is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(View container, int position) {
            if (cardViews == null || cardViews.size() == 0) {
                // Returns null when there are no cards, so the pager gets no page object.
                return null;
            }
            ((ViewPager) container).addView(cardViews.get(position));
            return cardViews.get(position);
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // Any exception while removing a card is printed and not rethrown.
            try {
                if (cardViews == null || cardViews.size() == 0) {
                    return;
                }
                ((ViewPager) container).removeView(cardViews.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class GuanZhuPageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stores the new position under "select_zd" before the title, visibility and card
            // refresh run.
            AppChannel.setIntValue("select_zd", position);
            if (indicators == null || indicators.length == 0) {
            } else {
                for (int i = 0; i < indicators.length; i++) {
                    if (i == position) {
                        indicators[i].setBackgroundResource(R.drawable.index_indicator_select);
                    } else {
                        indicators[i].setBackgroundResource(R.drawable.index_indicator_normal);
                    }
                }
            }
            // Both updateTitle and updateVisibility pick their station through
            // UserSession.getSelectedIndex().
            updateTitle();
            updateVisibility();
            cardViews.get(position).startRefresh();
            // Keeps the calendar button pointed at the station on the newly shown page.
            currentCode = filteredDetails.get(position).getCode();
        }
    }

    @Override
    public void initData() {
        try {
            final String appMode = UserSession.getAppMode();
            // Resets the stored selection to the first station before the list is rebuilt.
            AppChannel.setIntValue("select_zd", 0);
            filteredDetails.clear();
            details = RKApplication.instance2.getDaoSession().getZhanDianDetailDao().loadAll();
            // With no stored stations the old pages, cards and dots are removed before the method
            // returns.
            if (details == null || details.size() == 0) {
                viewPager.removeAllViews();
                if (cardViews != null) {
                    cardViews.clear();
                }
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                }
                createIndicators();
                return;
            }
            // Old pages are detached before the card list is cleared, so the pager never holds
            // views that are no longer in cardViews.
            viewPager.removeAllViews();
            if (cardViews == null) {
                cardViews = new ArrayList<>();
            } else {
                cardViews.clear();
            }
            for (int i = 0; i < details.size(); i++) {
                ZhanDianDetail detail = details.get(i);
                if (detail == null) {
                    continue;
                }
                // Mode "1" keeps every station whose type is not 6, and any other mode keeps only
                // type-6 stations. For types [1, 6, 3] in mode "1", two cards and two dots result,
                // for the type-1 and type-3 stations.
                if (appMode.equals("1")) {
                    if (detail.getType() != 6) {
                        filteredDetails.add(detail);
                        cardViews.add(new GuanZhuView(this, detail));
                    }
                } else {
                    if (detail.getType() == 6) {
                        filteredDetails.add(detail);
                        cardViews.add(new GuanZhuView(this, detail));
                    }
                }
            }
            // Runs after filtering because it reads filteredDetails, and before the adapter is
            // attached.
            updateVisibility();
            createIndicators();
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            } else {
                pagerAdapter = new GuanZhuPagerAdapter();
            }
            // The adapter is reattached on every load, whether it was just created or already
            // existed.
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOnPageChangeListener(new GuanZhuPageListener());
            // At index 0 the title is set and the first card's detail is requested directly.
            // Otherwise the pager is moved to page 0 through setCurrentItem, which can reach
            // onPageSelected.
            if (UserSession.getSelectedIndex() == 0) {
                updateTitle();
                cardViews.get(0).requestDetail();
            } else {
                viewPager.setCurrentItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it shows or hides the four weather-related rows
     * based on AppUtils2.hasWeatherData for the selected station.
     */
    public final void updateVisibility() {
        if (filteredDetails == null || filteredDetails.size() == 0) {
        } else {
            // currentCode is taken from the first filtered station, not the selected one.
            currentCode = filteredDetails.get(0).getCode();
            final ZhanDianDetail detail = filteredDetails.get(UserSession.getSelectedIndex());
            if (detail == null) {
                return;
            }
            if (!AppUtils2.hasWeatherData(detail)) {
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                rlQuShi.setVisibility(View.GONE);
                rlQiXiang.setVisibility(View.GONE);
            } else {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                rlQuShi.setVisibility(View.VISIBLE);
                rlQiXiang.setVisibility(View.VISIBLE);
                // Type 1 shows rlZhuangTai and type 3 shows rlAirNews. For any other type those
                // two rows keep whatever visibility they already had.
                if (detail.getType() == 1) {
                    rlAirNews.setVisibility(View.GONE);
                    rlZhuangTai.setVisibility(View.VISIBLE);
                } else if (detail.getType() == 3) {
                    rlZhuangTai.setVisibility(View.GONE);
                    rlAirNews.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Sets the title to the selected station's full name plus a suffix. Stations whose code
     * contains "yc" or whose type is 6 get the first suffix, and all others get the second.
     */
    public final void updateTitle() {
        if (filteredDetails == null || filteredDetails.size() == 0) {
        } else {
            final ZhanDianDetail detail = filteredDetails.get(UserSession.getSelectedIndex());
            if (detail == null) {
                return;
            }
            if (detail.getCode().contains("yc") || detail.getType() == 6) {
                tvTitle.setText(detail.getFullName() + "(扬尘)");
            } else if (detail.getType() == 6) {
                tvTitle.setText(detail.getFullName() + "(扬尘)");
            } else {
                tvTitle.setText(detail.getFullName() + "(环境)");
            }
        }
    }

    @Override
    public void initUI() {
        tvTitle = findViewById(R.id.tvTitle);
        ((RelativeLayout) findViewById(R.id.rlAddZd)).setOnClickListener(this);
        rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(this);
        rlQiXiang = findViewById(R.id.rlQiXiang);
        rlQiXiang.setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlPaiMing)).setOnClickListener(this);
        rlQuShi = findViewById(R.id.rlQuShi);
        rlQuShi.setOnClickListener(this);

        ((RelativeLayout) findViewById(R.id.rlRiBao)).setOnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rlSyWrw)).setOnClickListener(this);

        rlAirNews = findViewById(R.id.rlAirNews);
        rlAirNews.setOnClickListener(this);

        rlZhuangTai = findViewById(R.id.rlZhuangtai);
        rlZhuangTai.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        indicatorLayout = findViewById(R.id.indicatorLayout);
        flWeatherBg = findViewById(R.id.weatherBg);
        // Emptied first so that a second call to initUI does not stack another pair of clouds.
        flWeatherBg.removeAllViews();
        ((RelativeLayout) findViewById(R.id.rlRiLi)).setOnClickListener(this);
        ivRiLi = findViewById(R.id.ivRiLi);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        // Cloud sizes come from the status bar height. For w = 60, h = 120 and h2 = 48, so the
        // size arguments are 256/120 for the first cloud and 102/48 for the second, since 48 /
        // 0.46875 = 102.4 truncates to 102.
        final int w = AppUtils2.getStatusBarHeight(this);
        final int h = w * 2;
        double mh = w * 0.8;
        final int h2 = (int) mh;
        float dens = 0.46875f;
        CloudyView cv1 = new CloudyView(this, R.drawable.cloud, 0, w, 20, (int) (h / dens), h);
        CloudyView cv2 = new CloudyView(this, R.drawable.cloud, 0, h + h2, 25, (int) (h2 / dens), h2);
        flWeatherBg.addView(cv1);
        flWeatherBg.addView(cv2);
        cv1.start();
        cv2.start();
        // Resizes the status bar spacer to the real status bar height, but only when the layout
        // contains it.
        View base = findViewById(R.id.statusBarView1);
        if (base != null) {
            ViewGroup.LayoutParams layoutParams = base.getLayoutParams();
            layoutParams.height = AppUtils2.getStatusBarHeight(this);
            base.setLayoutParams(layoutParams);
            base.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int setLayout() {
        return R.layout.guan_zhu;
    }

    @Override
    public void onClick(View v) {
        // Every detail button sends the selected filtered station as a Serializable under
        // "entity_key" and slides the new screen in from the right. Each of them returns early
        // when the list is empty or the entry is null.
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlAddZd:
                Intent intent13 = new Intent();
                intent13.setClass(this, ManagerZhanDianActivity.class);
                // Opens station management with "first_init" false and "type" 0.
                intent13.putExtra("first_init", false);
                intent13.putExtra("type", 0);
                startActivity(intent13);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlRiLi:
                Intent rilIntent = new Intent();
                rilIntent.setClass(this, RiLiActivity.class);
                // Passes only the station code, not the whole entity.
                rilIntent.putExtra("code", currentCode);
                startActivity(rilIntent);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlPaiMing:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity1 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity1 == null) {
                    break;
                }
                Intent intent2 = new Intent();
                intent2.setClass(this, RankActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("entity_key", entity1);
                intent2.putExtras(bundle1);
                startActivity(intent2);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlAirNews:
                Intent intent4 = new Intent();
                intent4.setClass(this, AirNewsActivity.class);
                // Always opens the same "pm25.html" page, whatever station is selected.
                intent4.putExtra("base_url", "pm25.html");
                startActivity(intent4);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlQuShi:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity2 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity2 == null) {
                    break;
                }
                Intent intent5 = new Intent();
                intent5.setClass(this, WhjActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("entity_key", entity2);
                intent5.putExtras(bundle2);
                startActivity(intent5);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlZhuangtai:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity21 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity21 == null) {
                    break;
                }
                Intent intent6 = new Intent();
                intent6.setClass(this, StateViewActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putSerializable("entity_key", entity21);
                intent6.putExtras(bundle6);
                startActivity(intent6);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlQiXiang:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity3 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity3 == null) {
                    break;
                }
                Intent intent7 = new Intent();
                intent7.setClass(this, QiXiangActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("entity_key", entity3);
                intent7.putExtras(bundle3);
                startActivity(intent7);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;

            case R.id.rlSyWrw:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity4 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity4 == null) {
                    break;
                }
                Intent intent8 = new Intent();
                intent8.setClass(this, SyWrwActivity.class);
                Bundle bundle8 = new Bundle();
                bundle8.putSerializable("entity_key", entity4);
                intent8.putExtras(bundle8);
                startActivity(intent8);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
            case R.id.rlRiBao:
                if (filteredDetails == null || filteredDetails.size() == 0) {
                    break;
                }
                final ZhanDianDetail entity5 = filteredDetails.get(UserSession.getSelectedIndex());
                if (entity5 == null) {
                    break;
                }
                Intent intent9 = new Intent();
                intent9.setClass(this, TjActivity.class);
                Bundle bundle9 = new Bundle();
                bundle9.putSerializable("entity_key", entity5);
                intent9.putExtras(bundle9);
                startActivity(intent9);
                overridePendingTransition(
                        R.anim.right_in, R.anim.no_move);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler is dropped before the timer is stopped.
        handler = null;
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any previous timer is cancelled first so that only one refresh timer runs at a time.
            // The task first runs after 500 ms and then every 30 000 ms.
            if (null != refreshTimer) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            refreshTimer = new Timer();
            refreshTimer.schedule(new GuanZhuTimerTask(this),
                    500L, 30000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        // Only the event codes listed below are handled, and any other code is ignored.
        final int w = event.getMsgWhat();
        switch (w) {
            case 100249:
                // Station list changed: keep the currently shown station selected after reloading.
                final int r = (int) event.getMsgObj();
                // The re-selection below runs only when the event object is 1. It must be an
                // Integer, or the cast throws.
                if (r == 1) {
                    try {
                        // Captures the code of the station that is shown now, before the list is
                        // reloaded.
                        final String zdcode = filteredDetails.get(UserSession.getSelectedIndex()).getCode();
                        AppChannel.setIntValue("select_zd", 0);
                        if (!TextUtils.isEmpty(zdcode)) {
                            details = RKApplication.instance2.getDaoSession().getZhanDianDetailDao()
                                    .loadAll();
                            // The stored index is searched for only when more than one station was
                            // loaded. Otherwise it stays at 0.
                            if (details != null && details.size() > 1) {
                                final String appMode = UserSession.getAppMode();
                                filteredDetails.clear();
                                for (int i = 0; i < details.size(); i++) {
                                    ZhanDianDetail detail = details.get(i);
                                    if (detail == null) {
                                        continue;
                                    }
                                    if (appMode.equals("1")) {
                                        if (detail.getType() != 6) {
                                            filteredDetails.add(detail);
                                        }
                                    } else {
                                        if (detail.getType() == 6) {
                                            filteredDetails.add(detail);
                                        }
                                    }
                                }
                                // Stores the new index of the same station code. For example, with
                                // filtered codes [A, B, C], C shown and A deleted, the new list
                                // [B, C] stores index 1.
                                for (int i = 0; i < filteredDetails.size(); i++) {
                                    ZhanDianDetail detail = filteredDetails.get(i);
                                    if (detail != null) {
                                        if (!TextUtils.isEmpty(detail.getCode())) {
                                            if (zdcode.equals(detail.getCode())) {
                                                AppChannel.setIntValue("select_zd", i);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, such as an out-of-range index on an empty list, falls back
                        // to the first station.
                        AppChannel.setIntValue("select_zd", 0);
                    }
                }
                // Read before initData, because initData stores 0 under "select_zd".
                final int keep = UserSession.getSelectedIndex();
                initData();
                if (r == 1 && viewPager != null) {
                    viewPager.setCurrentItem(keep);
                }
                break;
            // Plays the bai_dong animation on ivRiLi.
            case 100258:
                Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                        R.anim.bai_dong);
                ivRiLi.startAnimation(animation);
                break;
            // Moves the pager to the stored selection, if the pager exists.
            case 100256:
                if (viewPager == null) {
                    break;
                }
                viewPager.setCurrentItem(UserSession.getSelectedIndex());
                break;
        }
    }
}
