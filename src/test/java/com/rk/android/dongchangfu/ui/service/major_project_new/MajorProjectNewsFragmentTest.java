package com.rk.android.dongchangfu.ui.service.major_project_new;

import static com.rk.android.dongchangfu.ui.service.major_project_new.ProjectFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.major_project_new.activity.MajorProjectMainActivity;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectNewBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectNewsFragment;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/** 动态: the project news column newest first under the banner of its hot news; an item is shared; the end of the pages. */
@RunWith(RobolectricTestRunner.class)
public class MajorProjectNewsFragmentTest {
    private final List<MessageEvent> posted = new ArrayList<>();

    @Subscribe
    public void on(MessageEvent event) {
        posted.add(event);
    }

    @Test
    public void listsTheNewsUnderItsHotNewsBannerAndSharesAnItem() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        MajorProjectNewsFragment news = (MajorProjectNewsFragment) main.fragments.get(0);
        waitFor(() -> news.adapter.getData().size() == 4);
        List<String> titles = new ArrayList<>();
        for (ProjectNewBean.ResultBean n : news.adapter.getData()) titles.add(n.getDocTitle());
        assertEquals("[智能装备产业园主体厂房顺利封顶, 古运河生态景观提升工程滨河绿道开放, 全区重点项目推进会召开, 区人民医院新院区完成用地预审]", titles.toString());
        waitFor(() -> ReflectionHelpers.<List<?>>getField(news.banner, "images").size() == 2);
        assertEquals(2, ReflectionHelpers.<List<?>>getField(news.banner, "images").size());

        EventBus.getDefault().register(this);
        news.onItemClick(news.adapter, null, 2);
        assertEquals(100017, posted.get(0).getMsgWhat());
        assertEquals("全区重点项目推进会召开", posted.get(0).getMsgObjOther());
        assertEquals(true, String.valueOf(posted.get(0).getMsgObj()).endsWith("id=n603"));
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aPageAfterTheLastOneKeepsTheListAndSaysSo() throws Exception {
        MajorProjectMainActivity main = ProjectFlow.open();
        MajorProjectNewsFragment news = (MajorProjectNewsFragment) main.fragments.get(0);
        waitFor(() -> news.adapter.getData().size() == 4);
        news.onLoadMore(news.refreshLayout);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, news.page);
        assertEquals(4, news.adapter.getData().size());
        assertEquals(main.getString(com.rk.android.dongchangfu.R.string.error_page_end), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNextPageAnsweredAfterTheUserLeftIsDropped() throws Exception {
        testsupport.FreshApp.start();
        testsupport.FreshApp.signIn("zhangwei", "gov123");
        ActivityController<MajorProjectMainActivity> screen = Robolectric.buildActivity(MajorProjectMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MajorProjectMainActivity.class)).setup();
        MajorProjectNewsFragment news = (MajorProjectNewsFragment) screen.get().fragments.get(0);
        waitFor(() -> news.adapter.getData().size() == 4);
        // the stand-in answers the next page only once the user has gone back
        CountDownLatch left = new CountDownLatch(1);
        StubServer.get().routeFirst("main", "ws/dcfcms/cm/doc!getDocBycomIdpage.action", r -> {
            if (r.intParam("page.pageNo", 1) > 1) left.await(30, TimeUnit.SECONDS);
            return StubServer.PASS;
        });
        news.onLoadMore(news.refreshLayout);
        screen.pause().stop().destroy();
        left.countDown();
        waitFor(() -> RequestUtil.getInstance().client.dispatcher().runningCallsCount() == 0);
        assertNull(news.getActivity());
        assertEquals(4, news.adapter.getData().size());
    }
}
