package com.rk.android.dongchangfu.ui.service.knowledge;

import static com.rk.android.module_oa.OaSession.follow;
import static com.rk.android.module_oa.OaSession.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.waitFor;

import android.Manifest;
import android.os.Environment;

import com.rk.android.dongchangfu.entity.Knowledge;
import com.rk.android.module_oa.OaSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The knowledge base (nothing opens it): its categories, a category's files, the search, a file downloaded. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTypeListActivityTest {

    @Test
    public void aCategoryListsItsFilesWhichAreSearchedAndDownloaded() throws Exception {
        // the storage of a device, which the main screen prepares once the user allowed it
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        OaSession.signIn("zhangwei", "gov123");
        KnowledgeTypeListActivity types = Robolectric.buildActivity(KnowledgeTypeListActivity.class).setup().get();
        waitFor(() -> types.adapter.getItemCount() == 3);
        assertEquals("法律法规", ((Knowledge) types.adapter.getItem(2)).getName());

        row(types.recyclerView, 2).performClick();
        KnowledgeFileListActivity files = follow(types, KnowledgeFileListActivity.class);
        waitFor(() -> files.adapter.getItemCount() == 2);
        files.etSearch.setText("扬尘");
        files.llSearch.performClick();
        waitFor(() -> files.adapter.getItemCount() == 1);
        assertEquals("建设工程扬尘污染防治规定", ((Knowledge) files.adapter.getItem(0)).getName());

        row(files.recyclerView, 0).performClick();
        File saved = new File(app.util.AppUtils2.getStoragePath("/rk_air_dongchangfu/share"), "建设工程扬尘污染防治规定.txt");
        waitFor(() -> saved.length() > 0);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).startsWith("建设工程扬尘污染防治规定（示例文档）"));
    }
}
