/*
 * Department drill-down of the address book. It keeps a stack of visited departments in
 * contactHistory, seeded from the "entity_key" extra. Every load asks ContactListCallback for the
 * entries under the top department, and the reply arrives as event 100063 for ContactDeptAdapter.
 * Tapping a department (event 100067) pushes it and reloads; back pops one level and reloads,
 * finishing only at the first level. The add button opens AddContactsActivity, and event 100073
 * triggers a refresh.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.adapter.ContactDeptAdapter;
import com.rk.android.dongchangfu.entity.Contact;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.request.ContactListCallback;

import app.util2.AppHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.nav.UserSession;

/**
 * 通讯录二级界面
 */

public class ContactActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    @BindView(R.id.rlOperate)
    public RelativeLayout rlOperate;
    /**
     * Not bound by annotation: initUI assigns backLayout and titleText, and initListener needs
     * backLayout to be set before it runs.
     */
    public RelativeLayout backLayout;
    public TextView      titleText;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivOperate)
    public ImageView ivOperate;

    //展示的部门数据集合
    public ContactDeptAdapter deptAdapter;
    public Contact currentContact;
    /**
     * Stack of departments from the opened one to the current one; its last element always equals
     * currentContact.
     */
    public LinkedList<Contact> contactHistory;


    @Override
    public void initData() {
        contactHistory = new LinkedList<>();
        currentContact = (Contact) getIntent().getSerializableExtra("entity_key");
        contactHistory.add(currentContact);
        deptAdapter = new ContactDeptAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.list_divider_line));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(deptAdapter);

        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableHeaderTranslationContent(false);

        // autoRefresh fires onRefresh, which loads the opened department.
        refreshLayout.autoRefresh();
        // The add button is shown only when the opened department is the user's own and
        // AppHelper.canEditContacts() allows editing. Its visibility is not changed when
        // navigating deeper.
        if (UserSession.getDeptId().equals("" + currentContact.getOid())&&AppHelper.canEditContacts()) {
            rlOperate.setVisibility(View.VISIBLE);
            ivOperate.setImageResource(R.drawable.module_yingji_icon_add_white);
        }
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        rlOperate.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        titleText = (TextView) findViewById(R.id.tvTitle);
    }


    @Override
    public void onBackPressed() {
        // Hardware back uses the same pop-one-level logic as the on-screen back button.
        doFinish();
    }

    @Override
    public void doFinish() {
        // Example: opening A, then tapping B and C, gives [A, B, C]. Back reloads B, back again
        // reloads A, and a third back closes the screen.
        if (contactHistory.size() > 1) {
            contactHistory.removeLast();
            currentContact = contactHistory.getLast();
            getData();
        } else {
            finish();
            overridePendingTransition(R.anim.no_move, R.anim.right_out);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperate:
                toActivity(AddContactsActivity.class);
                break;
        }
    }

    public final void getData() {
        if (currentContact == null) return;
        // The title keeps its previous text when the department has no name.
        if (!TextUtils.isEmpty(currentContact.getDeptName())) {
            titleText.setText(currentContact.getDeptName());
        }
        new ContactListCallback(this,false,currentContact.getOid()).loadContacts();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_contact;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        if (event == null) return;
        // Any non-null event stops the refresh indicator before it is handled.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        switch (event.getMsgWhat()) {
            case 100063:
                List<Contact> contacts = (List<Contact>) event.getMsgObj();

                if (contacts == null) {
                    contacts = new ArrayList<>();
                }

                // The current department's name is passed to the adapter along with its entries.
                deptAdapter.setDeptData(contacts,currentContact.getDeptName());
                break;
            case 100067:
                // A tapped department arrives as the event object; pushing it lets back return to
                // the department shown now.
                currentContact = (Contact) event.getMsgObj();
                contactHistory.add(currentContact);
                getData();
                break;
            case 100073:
                // 100073 is posted after a contact is saved, so the current department reloads.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current top-of-stack department, not the one the screen was opened with.
        getData();
    }
}
