package com.rk.android.dongchangfu.ui.service.zhcc;

import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.row;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.tap;
import static com.rk.android.dongchangfu.ui.service.zhcc.ZhccScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.rk.android.dongchangfu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 法律法规: the laws, newest first; a law's detail counts the reading and shows its document in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ZhccFlfgListActivityTest {
    private ZhccScreens screens;

    @After
    public void close() {
        if (screens != null) screens.close();
    }

    @Test
    public void aLawOpensItsDocumentInTheViewer() throws Exception {
        screens = new ZhccScreens("zhangwei", "gov123");
        ZhccFlfgListActivity laws = screens.open(ZhccFlfgListActivity.class, null);
        RecyclerView list = laws.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("法规", ((TextView) row(list, 0).findViewById(R.id.tvType)).getText().toString());

        tap(list, 0);
        ZhccFlfgDetailActivity detail = screens.next(ZhccFlfgDetailActivity.class);
        waitFor(() -> ((TextView) detail.findViewById(R.id.tvReading)).getText().length() > 0);
        assertEquals("36", ((TextView) detail.findViewById(R.id.tvReading)).getText().toString());
        // the X5 view holds the system's web view
        ViewGroup x5 = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.webView)).getChildAt(0);
        WebView viewer = (WebView) x5.getChildAt(0);
        assertEquals("http://127.0.0.1:18765/docs/operationpage/file_viewer/web/viewer.html?file=http://127.0.0.1:18765/media/pages/zhcc_law1.html",
                shadowOf(viewer).getLastLoadedUrl());
    }
}
