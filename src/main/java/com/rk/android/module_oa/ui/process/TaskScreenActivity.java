/*
 * Filter form for the task list. It is prefilled from the launching intent's searchTitle,
 * searchSTime, searchETime and searchOwner extras. The user edits the title, picks people through
 * OASelectPeopleActivity and picks dates through DateTimePickerDialog, whose picks return via
 * onPicked. "确定" (btnSure) sends the values back as RESULT_OK under the same extra keys. The "重置"
 * button only clears the form, and leaving without confirming sets no result, which the list
 * screen handles by clearing its filters.
 */
package com.rk.android.module_oa.ui.process;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_oa.R;
import com.rk.android.module_oa.base.OABusBaseActivity;
import com.rk.android.module_oa.entity.OAContact;

import java.util.ArrayList;
import java.util.Calendar;

import app.nav.AppUtils2;

/**
 * 筛选
 */
public class TaskScreenActivity extends OABusBaseActivity implements DateTimePickerDialog.OnPickedListener {

    @BindView(R.id.etTitle)
    public EditText etTitle;
    @BindView(R.id.tvFrom)
    public TextView tvFrom;
    @BindView(R.id.tvStartTime)
    public TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    public TextView tvEndTime;

    /**
     * Request code for the people picker, matched in onActivityResult.
     */
    public final int REQUEST_CODE_PEOPLE = 10000;
    /**
     * Picker IDs handed to DateTimePickerDialog and passed back to onPicked to choose which label
     * gets the date.
     */
    public final int DATE_WHAT_START_TIME = 1;
    public final int DATE_WHAT_END_TIME = 2;
    public String searchTitle;
    public String searchSTime;
    public String searchETime;
    /**
     * The picked contacts themselves; they are returned unchanged under "searchOwner" and the
     * caller derives the IDs.
     */
    public ArrayList<OAContact> selectContacts;

    @OnClick({R.id.tvFrom, R.id.tvStartTime, R.id.tvEndTime, R.id.btnSure})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tvFrom) {
            //选择人员
            AppUtils2.startActivityForResultWithFragment(this, null, OASelectPeopleActivity.class, new Intent(), REQUEST_CODE_PEOPLE);
        } else if (view.getId() == R.id.tvStartTime) {
            // The start date arrives later in onPicked(int, String) under DATE_WHAT_START_TIME,
            // not as a return value.
            showTimePicker(
            DATE_WHAT_START_TIME,
            "起始日期",
            3,
            tvStartTime
            );
        } else if (view.getId() == R.id.tvEndTime) {
            showTimePicker(
            DATE_WHAT_END_TIME,
            "结束日期",
            3,
            tvEndTime
            );
        } else if (view.getId() == R.id.btnSure) {
            // Values are read from the views, not the fields, so edits and resets are what get
            // returned; empty views return "".
            Intent intent = new Intent();
            //筛选：搜索标题
            intent.putExtra("searchTitle", etTitle.getText().toString().trim());
            //筛选：人员
            intent.putExtra("searchOwner", selectContacts);
            //筛选：开始时间
            intent.putExtra("searchSTime", tvStartTime.getText().toString().trim());
            //筛选：结束时间
            intent.putExtra("searchETime", tvEndTime.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            doFinish();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.module_oa_activity_task_screen;
    }

    @Override
    public void initData() {
        //筛选：搜索标题
        searchTitle = getIntent().getStringExtra("searchTitle");
        //筛选：开始时间
        searchSTime = getIntent().getStringExtra("searchSTime");
        //筛选：结束时间
        searchETime = getIntent().getStringExtra("searchETime");
        //筛选：人员
        selectContacts = (ArrayList<OAContact>) getIntent().getSerializableExtra("searchOwner");
        //显示已有筛选数据
        etTitle.setText(searchTitle);
        tvStartTime.setText(searchSTime);
        tvEndTime.setText(searchETime);
        // Names are comma-joined in list order, e.g. two contacts give "A,B". A null or empty list
        // leaves the label as the layout set it.
        if (selectContacts != null && selectContacts.size() > 0) {
            String fromStr = "";
            for (OAContact contact : selectContacts) {
                if (TextUtils.isEmpty(fromStr)) {
                    fromStr = contact.getUserName();
                } else {
                    fromStr = fromStr + "," + contact.getUserName();
                }
            }
            tvFrom.setText(fromStr);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initUI() {
        setTitle("筛选");
        setRightTv1("重置");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PEOPLE) {
                //已选人员
                selectContacts = (ArrayList<OAContact>) data.getSerializableExtra("entity");
                if (selectContacts != null && selectContacts.size() > 0) {
                    String fromStr = "";
                    for (OAContact contact : selectContacts) {
                        if (TextUtils.isEmpty(fromStr)) {
                            fromStr = contact.getUserName();
                        } else {
                            fromStr = fromStr + "," + contact.getUserName();
                        }
                    }
                    tvFrom.setText(fromStr);
                } else {
                    tvFrom.setText(null);
                }
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent msg) {

    }

    @Override
    public void doRightTv1() {
        // Reset only clears the form; nothing reaches the caller until btnSure is pressed.
        etTitle.setText(null);
        tvFrom.setText(null);
        tvStartTime.setText(null);
        tvEndTime.setText(null);
        if (selectContacts != null) {
            // Emptying in place leaves an empty list, not null, so btnSure then returns an empty
            // list for "searchOwner".
            selectContacts.removeAll(selectContacts);
        }
    }

    @Override
    public void onPicked(int date_type, long date_long) {

    }

    @Override
    public void onPicked(int date_type, long date_long, String dateStr, View view) {

    }

    @Override
    public void onPicked(int date_type, String dateStr) {
        // Any other picker ID is ignored.
        switch (date_type) {
            case DATE_WHAT_START_TIME:
                tvStartTime.setText(dateStr);
                break;
            case DATE_WHAT_END_TIME:
                tvEndTime.setText(dateStr);
                break;
        }
    }

    /**
     * 显示时间选择器
     *
     * @param date_type int
     * @param date_name String
     * @param date_id   int
     * @param date_view View
     */
    private void showTimePicker(int date_type, String date_name, int date_id, View date_view) {
        // The picker gets the current time with LIMIT_TYPE.BEFORE as its limit, and this activity
        // as both context and OnPickedListener, so results return to onPicked.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
        date_type,
        this,
        R.color.colorPrimary,
        date_name,
        this,
        date_id,
        date_view,
        Calendar.getInstance().getTimeInMillis(),
        DateTimePickerDialog.LIMIT_TYPE.BEFORE
        );
        // The picker opens at the current moment rather than at a date already shown in the label.
        dateTimePickerDialog.setCalendar(Calendar.getInstance());
        dateTimePickerDialog.show();
    }
}
