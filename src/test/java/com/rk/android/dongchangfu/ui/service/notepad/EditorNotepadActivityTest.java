package com.rk.android.dongchangfu.ui.service.notepad;

import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.next;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.openList;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.ui.service.command_center_new.CommandCenterFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;

/** Opening a note from the list: edit it, share it. */
@RunWith(RobolectricTestRunner.class)
public class EditorNotepadActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static EditorNotepadActivity openFirstNote(NotepadActivity list) {
        list.listview.performItemClick(null, 0, 0);
        return next(list, EditorNotepadActivity.class);
    }

    @Test
    public void editedNoteIsSavedAndTheListShowsIt() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        EditorNotepadActivity editor = openFirstNote(list);
        assertEquals("核查东昌路工地扬尘监测数据", editor.edtContent.getText().toString());
        assertEquals("2026-12-03 14:10:00", editor.tvTime.getText().toString());

        String longer = "核查东昌路工地扬尘监测数据，" + String.join("", java.util.Collections.nCopies(40, "\n周四复查围挡和喷淋"));
        editor.edtContent.setText(longer);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the note out
        assertTrue("保存 has room under a long note", editor.btnSubmit.getHeight() > 0);
        editor.btnSubmit.performClick();
        waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());
        assertEquals(longer, StubServer.get().records().first("notepads", "id", "2").get("content").getAsString());
        waitFor(() -> ((NotePad) list.adapter.getItem(0)).getContent().equals(longer));
        assertEquals(2, list.adapter.getCount());
        assertEquals(longer, ((NotePad) list.adapter.getItem(0)).getContent());
    }

    @Test
    public void shareOffersThePlatformsAndTheSystemChooser() throws Exception {
        signIn("zhangwei", "gov123");
        EditorNotepadActivity editor = openFirstNote(openList());
        CommandCenterFlow.tap(editor.getWindow().getDecorView(), "分享"); // a finger on the title bar's word
        assertTrue(editor.popupWindow.isShowing());
        editor.popupWindow.getContentView().findViewById(R.id.wxRL).performClick();
        assertFalse(editor.popupWindow.isShowing());
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.startsWith("share to WEIXIN"));

        editor.rlOperateTxt.performClick();
        editor.popupWindow.getContentView().findViewById(R.id.moreRL).performClick();
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("核查东昌路工地扬尘监测数据", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
