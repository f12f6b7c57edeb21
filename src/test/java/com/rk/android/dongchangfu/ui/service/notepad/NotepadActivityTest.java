package com.rk.android.dongchangfu.ui.service.notepad;

import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.openList;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.signIn;
import static com.rk.android.dongchangfu.ui.service.notepad.NotepadFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.NotePad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The notepad list as the service menu opens it: the user's notes, search, delete. */
@RunWith(RobolectricTestRunner.class)
public class NotepadActivityTest {

    @Before
    public void startServer() throws Exception {
        testsupport.FreshApp.start();
    }

    private static String contentAt(NotepadActivity list, int position) {
        return ((NotePad) list.adapter.getItem(position)).getContent();
    }

    @Test
    public void listsTheUsersNotesNewestFirstAndSearchesThem() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        assertEquals("记事本", list.tvTitle.getText().toString());
        // u1001's two notes, not the other user's one.
        assertEquals(2, list.adapter.getCount());
        assertEquals("核查东昌路工地扬尘监测数据", contentAt(list, 0));

        // The keyboard's action key: the action the field asks the keyboard for.
        list.etSearch.setText("例会");
        EditorInfo keyboard = new EditorInfo();
        list.etSearch.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals(1, list.adapter.getCount());
        assertEquals("周一上午九点召开环保工作例会", contentAt(list, 0));

        list.rlCancel.performClick();
        waitFor(() -> list.adapter.getCount() == 2);
        assertEquals(2, list.adapter.getCount());
        assertEquals("", list.etSearch.getText().toString());
    }

    private static void confirmDelete(NotepadActivity list, int position) {
        list.listview.getOnItemLongClickListener().onItemLongClick(list.listview, null, position, position);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void longPressDeletesTheNoteAfterConfirming() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        confirmDelete(list, 0);
        waitFor(() -> list.adapter.getCount() == 1);
        assertEquals(1, list.adapter.getCount());
        assertEquals("周一上午九点召开环保工作例会", contentAt(list, 0));
        assertEquals(null, StubServer.get().records().first("notepads", "id", "2"));
    }

    @Test
    public void deletingANoteTheServerNoLongerHasFailsAndKeepsTheRow() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = openList();
        StubServer.get().records().remove("notepads", "id", "2");
        confirmDelete(list, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("删除失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.adapter.getCount());
    }

    @Test
    public void withoutTheMenuEntryTheScreenClosesWithAnError() throws Exception {
        signIn("zhangwei", "gov123");
        NotepadActivity list = Robolectric.buildActivity(NotepadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NotepadActivity.class)).setup().get();
        assertTrue(list.isFinishing());
        assertEquals(list.getString(R.string.str_data_error), ShadowToast.getTextOfLatestToast());
    }
}
