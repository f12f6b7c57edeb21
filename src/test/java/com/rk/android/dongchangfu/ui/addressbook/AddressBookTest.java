package com.rk.android.dongchangfu.ui.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.FreshApp.signIn;
import static testsupport.FreshApp.waitFor;
import static com.rk.android.module_oa.OaSession.follow;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.map.handlers.DatePickerDialog;
import stubserver.StubServer;

/** The address book tab: the department tree, search, a person's details and call, and the contact rights. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    @Before
    public void fresh() throws Exception {
        testsupport.FreshApp.start();
    }

    /** The row (llLayout) of the list whose name reads text, after the list is laid out. */
    private static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View r = list.getChildAt(i);
            if (text.equals(((TextView) r.findViewById(R.id.tvName)).getText().toString())) return r;
        }
        throw new AssertionError("no row " + text);
    }

    /** Taps the row of that name. */
    private static void open(RecyclerView list, String text) {
        row(list, text).findViewById(R.id.llLayout).performClick();
    }

    /** A finger's drag down over the view by dy pixels, as on a date wheel. */
    private static void drag(View v, int dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, 10 + i * dy / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 10 + dy, 0));
    }

    private static ActivityController<ContactActivity> department(String oid, String name) throws InterruptedException {
        Contact dept = new Contact();
        dept.setOid(oid);
        dept.setDeptName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class).putExtra("entity_key", dept);
        ActivityController<ContactActivity> screen = Robolectric.buildActivity(ContactActivity.class, intent).setup();
        waitFor(() -> screen.get().deptAdapter.getItemCount() > 0);
        return screen;
    }

    @Test
    public void browsesTheTreeFromTheTabIntoDepartmentsAndBack() throws Exception {
        signIn("zhangwei", "gov123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_auto_login", true)).setup().get();
        AddressBookFragment tab = null;
        for (Fragment f : main.fragments) if (f instanceof AddressBookFragment) tab = (AddressBookFragment) f;
        main.mViewPager.setCurrentItem(main.fragments.indexOf(tab));
        AddressBookFragment book = tab;
        waitFor(() -> book.adapter.getItemCount() == 3);
        assertEquals("·9", book.tvOperate.getText().toString());
        open(book.recyclerView, "区生态环境分局");

        ContactActivity dept = follow(main, ContactActivity.class);
        waitFor(() -> dept.deptAdapter.getItemCount() == 4);
        assertEquals("区生态环境分局", dept.titleText.getText().toString());
        // the sub-department holds its own member and one who is part-time there
        open(dept.recyclerView, "执法大队");
        waitFor(() -> dept.deptAdapter.getItemCount() == 2);
        assertEquals("执法大队", dept.titleText.getText().toString());
        row(dept.recyclerView, "陈静(兼)");
        dept.onBackPressed();
        waitFor(() -> dept.deptAdapter.getItemCount() == 4);
        assertEquals("区生态环境分局", dept.titleText.getText().toString());
    }

    @Test
    public void searchesPeopleByName() throws Exception {
        signIn("zhangwei", "gov123");
        ContactSearchActivity search = Robolectric.buildActivity(ContactSearchActivity.class).setup().get();
        search.etSearch.setText("张");
        waitFor(() -> search.adapter.getCount() == 1);
        assertEquals("区生态环境分局", search.adapter.getItem(0).getDeptNm());
        search.etSearch.setText("无此人");
        waitFor(() -> search.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.listView.getVisibility());
    }

    @Test
    public void detailsShowThePersonAndDialTheirNumber() throws Exception {
        signIn("zhangwei", "gov123");
        ContactActivity dept = department("100050", "区生态环境分局").get();
        open(dept.recyclerView, "刘洋");
        ContactDetailActivity detail = follow(dept, ContactDetailActivity.class);
        assertEquals("局长", detail.tvDuty.getText().toString());
        assertEquals("区生态环境分局", detail.tvDeptName.getText().toString());
        detail.llPhone.performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000011", dial.getDataString());
    }

    @Test
    public void withTheRightsAContactIsAddedEditedAndDeleted() throws Exception {
        signIn("zhangwei", "gov123");
        // the rights count in one's own department only
        ActivityController<ContactActivity> other = department("100052", "区城市管理局");
        assertEquals(View.GONE, other.get().rlOperate.getVisibility());
        assertEquals(View.GONE, row(other.get().recyclerView, "周敏").findViewById(R.id.ivDel).getVisibility());
        other.destroy();

        ContactActivity dept = department("100050", "区生态环境分局").get();
        assertEquals(View.VISIBLE, dept.rlOperate.getVisibility());
        dept.rlOperate.performClick();
        AddContactsActivity add = follow(dept, AddContactsActivity.class);
        add.btnSubmit.performClick();
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        add.edtName.setText("林涛");
        add.edtDuty.setText("科员");
        add.tvBirthday.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        drag(date.yearPicker, 300);
        waitFor(() -> date.yearPicker.scrollTask == null);
        View sure = date.findViewById(R.id.btnSure);
        assertTrue("确定 has room under the three wheels", sure.getHeight() > 0);
        sure.performClick();
        String birthday = add.tvBirthday.getText().toString();
        assertFalse(birthday, birthday.startsWith(date.getCurrentYear()));
        add.btnSubmit.performClick();
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        add.edtPhone.setText("13800000021");
        add.edtLoginName.setText("lintao");
        add.btnSubmit.performClick();
        waitFor(() -> dept.deptAdapter.getItemCount() == 5);
        assertEquals("100050", StubServer.get().records().first("contacts_people", "loginNm", "lintao").get("deptId").getAsString());
        assertEquals(birthday, StubServer.get().records().first("contacts_people", "loginNm", "lintao").get("birthday").getAsString());

        open(dept.recyclerView, "刘洋");
        ContactDetailActivity detail = follow(dept, ContactDetailActivity.class);
        detail.rlOperateTxt.performClick();
        AddContactsActivity edit = follow(detail, AddContactsActivity.class);
        assertEquals(View.GONE, edit.llLoginName.getVisibility());
        edit.edtDuty.setText("党组书记");
        edit.btnSubmit.performClick();
        waitFor(() -> edit.isFinishing());
        assertEquals("党组书记", StubServer.get().records().first("contacts_people", "oid", "200002").get("duty").getAsString());

        row(dept.recyclerView, "林涛").findViewById(R.id.ivDel).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> dept.deptAdapter.getItemCount() == 4);
        assertNull(StubServer.get().records().first("contacts_people", "loginNm", "lintao"));
    }

    @Test
    public void withoutTheRightsTheControlsAreHidden() throws Exception {
        signIn("wangfang", "gov456");
        ContactActivity own = department("100052", "区城市管理局").get();
        assertEquals(View.GONE, own.rlOperate.getVisibility());
        assertEquals(View.GONE, row(own.recyclerView, "周敏").findViewById(R.id.ivDel).getVisibility());
        open(own.recyclerView, "周敏");
        assertEquals(View.GONE, follow(own, ContactDetailActivity.class).rlOperateTxt.getVisibility());
        // one's own entry may always be edited
        open(own.recyclerView, "王芳");
        ContactDetailActivity self = follow(own, ContactDetailActivity.class);
        assertEquals(View.VISIBLE, self.rlOperateTxt.getVisibility());
        assertEquals("修改", self.tvOperate.getText().toString());
    }
}
