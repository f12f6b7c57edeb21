/*
 * Notepad list screen. initData creates the adapter and loads the user's entries through
 * NotePadListRequest, filtered by keyword. Results come back as MessageEvents: 100088 carries the
 * list for the adapter, 100096, posted by the add and edit screens, resets the keyword and
 * reloads, and 100094 removes the row stored in deletePosition after a confirmed delete. Tapping a
 * row opens EditorNotepadActivity with that entry, "新增" opens AddNotepadActivity, and a long press
 * asks before deleting.
 */
package com.rk.android.dongchangfu.ui.service.notepad;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.NotePad;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.EventCallback;
import app.request.RemoveRequest;
import app.request.RemoveCallback;
import app.request.NotePadListRequest;

import java.util.ArrayList;
import java.util.List;

import adapter.NotePadAdapter;

import app.nav.UserSession;
import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 记事本
 */

public class NotepadActivity extends BaseActivity implements AdapterView.OnItemClickListener, View
    .OnClickListener, AdapterView.OnItemLongClickListener, TextWatcher, TextView
    .OnEditorActionListener {


    public NotePadAdapter adapter;
    /**
     * The adapter is built on this list, and item taps and deletes look entries up by position
     * here.
     */
    public List<NotePad> notePads = new ArrayList<>();
    @BindView(R.id.listview)
    public ListView listview;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rlOperateTxt)
    public RelativeLayout rlOperateTxt;
    @BindView(R.id.tvOperate)
    public TextView tvOperate;

    /**
     * An empty keyword is the unfiltered state; the search action sets it and the cancel button
     * and refresh event reset it.
     */
    public String keyword = "";
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.rlCancel)
    public RelativeLayout rlCancel;

    /**
     * Set when a delete is confirmed and read when the 100094 reply arrives, so the reply removes
     * the row that was picked.
     */
    public int deletePosition;

    @Override
    public int setLayout() {
        return R.layout.activity_notepad;
    }

    @Override
    public void initListener() {
        listview.setOnItemClickListener(this);
        listview.setOnItemLongClickListener(this);
        rlBack.setOnClickListener(this);
        rlOperateTxt.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void initUI() {
        // These two were already bound and are reassigned here through findViewById.
        etSearch = (EditText) findViewById(R.id.etSearch);
        rlCancel = (RelativeLayout) findViewById(R.id.rlCancel);
        Menu menu = (Menu) getIntent().getSerializableExtra("key_entity");
        // Without the menu entry from the caller, the screen shows an error and closes before
        // setting its title.
        if (menu == null) {
            ToastUtils2.showShortToast(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        tvTitle.setText(menu.getName());
        rlOperateTxt.setVisibility(View.VISIBLE);
        tvOperate.setText("新增");
        etSearch.setHint("输入内容");
    }

    @Override
    public void initData() {

        adapter = new NotePadAdapter(this, notePads);
        listview.setAdapter(adapter);
        getData();
    }

    /**
     * 请求数据
     */
    public final void getData() {
        // The keyword goes into EventCallback, and the request's last argument is read back from
        // its tag field.
        EventCallback eventCallback = new EventCallback(this, true, keyword);
        try {
            new NotePadListRequest(eventCallback, eventCallback.activity, eventCallback.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .getNotePad("1", UserSession.getUserId(), eventCallback.tag), eventCallback);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            // Any failure while building or sending the request is reported through the callback's
            // failure path, so the list screen is not left waiting.
            eventCallback.failed(null, null, null);
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100088:
                // The list that comes back replaces what the adapter shows.
                List<NotePad> list = (List<NotePad>) event.getMsgObj();
                adapter.setData(list);
                break;
            case 100096://刷新列表
                // Clears the search first, so a refresh after adding or editing shows all entries.
                keyword = "";
                getData();
                break;

            case 100094://更新item
                // Removes only the adapter row; the list is not fetched again.
                adapter.removeItem(deletePosition);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // Passes the tapped entry under "key", which EditorNotepadActivity reads in initData.
        intent.putExtra("key", notePads.get(position));
        toActivity(EditorNotepadActivity.class, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                toActivity(AddNotepadActivity.class);
                break;
            case R.id.rlCancel:
                keyword = "";
                // Clears both the field and the keyword, then reloads the full list.
                etSearch.setText(null);
                getData();
                break;
        }
    }

    /**
     * These three listener methods are empty, so typing alone never starts a search.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a query; other editor actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = etSearch.getText().toString();
            getData();
            AppUtils2.hideKeyboard(this,etSearch);
            return true;
        }
        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning true consumes the long press, so a normal item click does not follow it.
        showDeleteConfirm(position);
        return true;
    }

    public void showDeleteConfirm(final int position){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        MaterialDialog dialog = CommonHelper.buildContentDialog(builder,Theme.LIGHT,"提示","确定删除吗？",R.color.colorTextSecondary)
                .positiveColorRes(R.color.colorTextPrimary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Remembered before sending, for the 100094 event that removes the row.
                        deletePosition = position;
                        // The entry id is read from notePads at the position that was
                        // long-pressed.
                        RemoveCallback removeCallback = new RemoveCallback(NotepadActivity.this,false,notePads.get(position).getId());
                        try {
                            new RemoveRequest(removeCallback, removeCallback.activity, removeCallback.showProgress)
                                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                                    .delNotePad(removeCallback.key), removeCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A request that cannot be built or sent is passed to the callback's
                            // failure path with the exception message.
                            removeCallback.failed(null, e.getMessage(), null);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                }).build();
        // Back or a tap outside closes the dialog without deleting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
