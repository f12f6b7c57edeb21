package com.rk.android.module.grid.ui;

import static com.rk.android.module.grid.ui.GridScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.rk.android.module.grid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** 我的任务 from the dashboard: the user's open tasks, newest first, ten a page until all are shown. */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest extends GridScreens {

    @Test
    public void listsTheOpenTasksTenAPageUntilTheLast() throws Exception {
        // Nine more tasks of zhangwei's, older than the others: twelve in all.
        JsonObject model = StubServer.get().records().first("grid_events", "eventId", "3");
        for (int i = 1; i <= 9; i++) {
            JsonObject copy = model.deepCopy();
            copy.remove("eventId");
            copy.addProperty("eventTitle", "西关社区油烟复查" + i);
            copy.addProperty("eventStartTime", "2026-11-0" + i + " 10:00:00");
            StubServer.get().records().add("grid_events", "eventId", copy);
        }
        AirXunJianActivity dashboard = dashboard("zhangwei", "gov123");
        assertEquals("12", dashboard.numberView.getText().toString());
        dashboard.taskOverseeLayout.performClick();
        TaskActivity tasks = next(dashboard, TaskActivity.class);
        waitFor(() -> tasks.adapter.getData().size() == 10);
        assertEquals("我的任务", ((android.widget.TextView) tasks.findViewById(com.rk.android.module.grid.R.id.tvTitle)).getText().toString());
        assertEquals("东关社区商场人员未佩戴口罩", tasks.adapter.getData().get(0).getEventTitle());
        assertTrue(ReflectionHelpers.<Boolean>getField(tasks.refreshLayout, "mEnableLoadMore"));

        tasks.onLoadMore(tasks.refreshLayout);
        waitFor(() -> tasks.adapter.getData().size() == 12);
        assertEquals(12, tasks.adapter.getData().size());
        assertEquals("西关社区油烟复查2", tasks.adapter.getData().get(10).getEventTitle());
        assertEquals(2, tasks.pageIndex);
        assertFalse(ReflectionHelpers.<Boolean>getField(tasks.refreshLayout, "mEnableLoadMore"));
    }

    @Test
    public void aTaskPhotoOpensTheViewerAtThatPhoto() throws Exception {
        String media = StubServer.get().url("media");
        JsonObject photos = new JsonObject();
        photos.addProperty("eventImgPath", media + "pages/grid_event.png;" + media + "pages/event-1.png");
        photos.addProperty("eventAudioPath", media + "pages/grid_event.mp3");
        StubServer.get().records().update("grid_events", "eventId", "6", photos);
        AirXunJianActivity dashboard = dashboard("zhangwei", "gov123");
        dashboard.taskOverseeLayout.performClick();
        TaskActivity tasks = next(dashboard, TaskActivity.class);
        waitFor(() -> tasks.recyclerView.findViewHolderForAdapterPosition(0) != null);
        RecyclerView files = tasks.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rvFile);
        waitFor(() -> files.findViewHolderForAdapterPosition(1) != null);
        files.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagesActivity viewer = next(tasks, ImagesActivity.class);
        assertEquals(1, viewer.curPosition);
        // the task's recording is a file tile, not a third picture
        assertEquals(2, viewer.imageAttrs.size());
        assertEquals(View.VISIBLE, files.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llDocument).getVisibility());
    }
}
