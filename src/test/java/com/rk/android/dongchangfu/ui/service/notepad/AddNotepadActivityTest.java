package com.rk.android.dongchangfu.ui.service.notepad;

import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.next;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.openList;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/** Adding a note from the list's "新增". */
@RunWith(RobolectricTestRunner.class)
public class AddNotepadActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    @Test
    public void addedNoteIsStoredForTheUserAndListedFirst() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        CommandCenterFlow.tap(list.getWindow().getDecorView(), "新增"); // a finger on the title bar's word
        AddNotepadActivity add = next(list, AddNotepadActivity.class);
        String note = "周五前提交月度巡查报告：" + String.join("", java.util.Collections.nCopies(40, "\n核对各站点巡查记录"));
        add.edtContent.setText(note);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the note out
        assertTrue("保存 has room under a long note", add.btnSubmit.getHeight() > 0);
        add.btnSubmit.performClick();
        waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());

        List<JsonObject> stored = StubServer.get().records().where("notepads", "content", note);
        assertEquals(1, stored.size());
        assertEquals("u1001", stored.get(0).get("userId").getAsString());
        waitFor(() -> list.adapter.getCount() == 3);
        assertEquals(note, ((NotePad) list.adapter.getItem(0)).getContent());
    }

    @Test
    public void emptyContentIsNotSent() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        list.rlOperateTxt.performClick();
        AddNotepadActivity add = next(list, AddNotepadActivity.class);
        add.btnSubmit.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(3, StubServer.get().records().all("notepads").size());
    }
}
