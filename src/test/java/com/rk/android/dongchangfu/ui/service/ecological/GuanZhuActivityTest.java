package com.rk.android.dongchangfu.ui.service.ecological;

import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.open;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.station;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.tap;
import static com.rk.android.dongchangfu.ui.service.ecological.EcoFlow.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.RKApplication;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.dongchangfu.ui.view.GuanZhuView;
import com.rk.android.library.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** 关注: the stations followed from their detail screens, as cards, and the managing of that list (kept in the local table). */
@RunWith(RobolectricTestRunner.class)
public class GuanZhuActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static ShowZdDetailActivity follow(String code, String name, int type) throws InterruptedException {
        ShowZdDetailActivity detail = station(ShowZdDetailActivity.class, code, name, type);
        waitFor(() -> detail.titleProgress.getVisibility() != android.view.View.VISIBLE);
        detail.findViewById(R.id.iv_gz).performClick();
        return detail;
    }

    private static int followed() {
        return RKApplication.instance2.getDaoSession().getZhanDianDetailDao().loadAll().size();
    }

    @Test
    public void showsTheFollowedStationsAsCardsAndKeepsAtLeastOne() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        follow("gk01", "东昌府区环保局", 1);
        follow("bz04", "开发区标准站", 2);
        assertEquals(2, followed());

        hub.rightTv1.performClick();
        GuanZhuActivity cards = EcoFlow.next(hub, GuanZhuActivity.class);
        assertEquals(2, cards.cardViews.size());
        assertEquals("东昌府区环保局(环境)", cards.tvTitle.getText().toString());
        GuanZhuView first = cards.cardViews.get(0);
        waitFor(() -> !TextUtils.isEmpty(first.pm25View.getText()));
        int aqi = Integer.parseInt(first.pm25View.getText().toString());
        assertEquals(EcoFlow.level(aqi), first.valueDescView.getText().toString());

        // 管理: the followed stations and the add tile; deleting one keeps the other
        tap(cards.tvTitle.getRootView(), "管理");
        ManagerZhanDianActivity manager = EcoFlow.next(cards, ManagerZhanDianActivity.class);
        assertEquals(3, manager.adapter.getCount());
        manager.deleteItem(0);
        assertEquals(1, followed());
        assertEquals("开发区标准站", ((ZhanDianDetail) manager.adapter.getItem(0)).getName());
        manager.deleteItem(0);
        assertEquals("请至少保留一个站点", ShadowToast.getTextOfLatestToast());
        assertEquals(1, followed());
    }

    @Test
    public void aStoppedRefreshLeavesAStationDeletedMeanwhileAlone() throws Exception {
        DongChangEnvironmentActivity hub = open(DongChangEnvironmentActivity.class, "112");
        follow("gk01", "东昌府区环保局", 1);
        follow("bz04", "开发区标准站", 2);
        hub.rightTv1.performClick();
        GuanZhuActivity cards = EcoFlow.next(hub, GuanZhuActivity.class);
        GuanZhuView first = cards.cardViews.get(0);
        waitFor(() -> !TextUtils.isEmpty(first.pm25View.getText()));
        tap(cards.tvTitle.getRootView(), "管理");
        ManagerZhanDianActivity manager = EcoFlow.next(cards, ManagerZhanDianActivity.class);
        // the first station's answer comes only after the user has stopped the refresh and deleted that station
        CountDownLatch answer = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        for (String backEnd : new String[]{"air.old", "air.zj"}) {
            StubServer.get().routeFirst(backEnd, "air/data/station_info", r -> {
                if (asked.incrementAndGet() == 1) answer.await(10, TimeUnit.SECONDS);
                return StubServer.PASS;
            });
        }
        // the stop interrupts the request's thread; the answer is read whole all the same, as a short one often is
        Executor pool = BaseApplication.threadPool;
        BaseApplication.threadPool = Executors.newSingleThreadExecutor(r -> new Thread(r) {
            @Override
            public void interrupt() {
            }
        });
        try {
            manager.refreshButton.performClick();
            waitFor(() -> asked.get() == 1);
            manager.progressBar.performClick();
            manager.editButton.performClick();
            manager.deleteItem(0);
        } finally {
            answer.countDown();
            BaseApplication.threadPool = pool;
        }
        waitFor(() -> manager.refreshTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals("开发区标准站", ((ZhanDianDetail) manager.adapter.getItem(0)).getName());
    }
}
