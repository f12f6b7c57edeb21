/*
 * Searches contacts by name. A search runs on every text change and when the keyboard's search
 * action is pressed. Each non-empty keyword is sent through Retrofit with a ContactSearchCallback.
 * Results come back as a MessageEvent with code 100065, which either fills the list or shows the
 * empty view. The binding supplies rlBack, tvTitle, etSearch and rlCancel, and initUI looks up the
 * list and empty view.
 */
package com.rk.android.dongchangfu.ui.addressbook;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.http.RetrofitUtil_Result;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.request.ContactSearchCallback;

import java.util.ArrayList;
import java.util.List;

import adapter.ContactSearchAdapter;

import app.nav.AppUtils2;

import app.util4.ShowKeyboardRunnable;

/**
 * 联系人搜索
 */
public class ContactSearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.rlBack)
    public RelativeLayout rlBack;

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.rlCancel)
    public RelativeLayout rlCancel;

    /**
     * Found in initUI rather than by the binding, like emptyView below.
     */
    public ListView listView;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    public ContactSearchAdapter adapter;

    public TextView emptyView;

    @Override
    public int setLayout() {
        return R.layout.activity_contact_search;
    }

    @Override
    public void initData() {
        tvTitle.setText("搜索联系人");

        etSearch.setHint("输入姓名");

        // The adapter starts with an empty list and is given real rows only through setData when
        // results arrive.
        adapter = new ContactSearchAdapter(ContactSearchActivity.this, new ArrayList<>());
        listView.setAdapter(adapter);

        if (etSearch != null) {
            try {
                // The no-argument Handler posts to the current thread's looper, so the keyboard is
                // requested 300 ms later. Any exception while scheduling is dropped.
                Handler handler = new Handler();
                ShowKeyboardRunnable showKeyboardRunnable = new ShowKeyboardRunnable(this, etSearch);
                handler.postDelayed(showKeyboardRunnable, 300L);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initListener() {
        rlBack.setOnClickListener(this);
        rlCancel.setOnClickListener(this);

        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener(this);
    }

    @Override
    public void initUI() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        rlCancel = (RelativeLayout) findViewById(R.id.rlCancel);

        listView = (ListView) findViewById(R.id.listView);

        emptyView = (TextView) findViewById(R.id.tvEmpty);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlCancel:
                doFinish();
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed, by returning true. Other actions return false
        // and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search(etSearch.getText().toString());
            AppUtils2.hideKeyboard(this, etSearch);
            return true;
        }
        return false;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        switch (messageEvent.getMsgWhat()) {
            // contact search result
            case 100065: {

                // A null result is treated as an empty list.
                List contacts = (List) messageEvent.getMsgObj();
                if (contacts == null) {
                    contacts = new ArrayList<>();
                }

                // An empty result only hides the list, so the adapter keeps its previous rows
                // until a non-empty result replaces them.
                if (contacts.size() == 0) {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    adapter.setData(contacts);
                }

                break;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit searches the whole current text, so typing "abc" sends requests for "a", "ab"
        // and "abc".
        search(s.toString());
    }

    public final void search(String keyword) {
        // Clearing the text hides both the list and the empty message and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            return;
        }

        // The request is built from the callback's own activity, showLoading and keyword fields,
        // and the same callback receives the result.
        ContactSearchCallback callback = new ContactSearchCallback(this, false, keyword);
        try {
            new RetrofitUtil_Result<>(callback.activity, callback.showLoading)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .contactSearch(callback.keyword), callback);
        } catch (Exception e) {
            // A failure while creating or sending the request is reported through callback.failed
            // with the exception's message, so it reaches the same path as a failed response.
            e.printStackTrace();
            callback.failed(null, e.getMessage(), null);
        }
    }

    /**
     * The other two text-watcher hooks do nothing; afterTextChanged alone drives searching.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
