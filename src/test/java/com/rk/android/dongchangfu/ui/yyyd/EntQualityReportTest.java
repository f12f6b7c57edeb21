package com.rk.android.dongchangfu.ui.yyyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.content.Intent;

import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntInspectionReport;
import com.rk.android.library.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** 一企一档's enterprise detail with a quality report (event 100245): it is downloaded and opened under its storage number. */
@RunWith(RobolectricTestRunner.class)
public class EntQualityReportTest {

    @Test
    public void aQualityReportIsSavedAndOpenedAsItsStorageNumberWithItsExtension() throws Exception {
        testsupport.FreshApp.start();
        // the report's file, as its server keeps it
        StubServer.get().route("media", "quality/{name}", request -> "%PDF-1.4\n".getBytes("UTF-8"));
        Ent ent = new Ent();
        ent.setEntCode("E371502005");
        EntDetailActivity detail = Robolectric.buildActivity(EntDetailActivity.class,
                new Intent().putExtra("ent_detail", ent)).setup().get();
        EntInspectionReport report = new EntInspectionReport();
        report.setStorageNo("ZJ2026001");
        report.setUrl(StubServer.get().url("media") + "quality/ZJ2026001.pdf");

        EventBus.getDefault().post(new MessageEvent<>(100245, report));
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(detail).peekNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertTrue(opened[0].getData().toString(), opened[0].getData().getPath().endsWith("/ZJ2026001.pdf"));
    }
}
