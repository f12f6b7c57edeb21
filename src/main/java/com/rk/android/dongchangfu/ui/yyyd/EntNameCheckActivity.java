/*
 * Lets the user look up an enterprise by name and confirm a name to return to the caller. Every
 * text change, and the keyboard search action, resets to page 1 and calls doSearch, which either
 * clears the results for an empty keyword or runs searchEnt. searchEnt sends a paged request of
 * 100 rows through EntListState and EntPageRequest, and the results come back as message event
 * 100249. The text in selectedNameTV is what confirm returns: it follows the typed keyword, is
 * replaced by a tapped row's name, and falls back to the typed text when a search returns no rows.
 * Pull-up loads the next page until totalPage is reached.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;

import app.enterprise.EntPageCallback;
import app.enterprise.EntPageRequest;
import app.enterprise.EntListState;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntNameAdapter;

import retrofit2.Call;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

/**
 * 企业名称查询
 */

public class EntNameCheckActivity extends BaseActivity
        implements TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,
        TextView.OnEditorActionListener {
    public TextView titleTV;
    public RelativeLayout backRL, operateRL;
    public TextView operateTV;

    public PullToRefreshListView resultListView;
    public EntNameAdapter adapter;

    public EditText searchET;
    public ImageView clearIV;

    /**
     * Holds the name that confirm returns; tapping a row also stores that row's Ent as this view's
     * tag.
     */
    public TextView selectedNameTV;

    public ProgressBar progressBar;
    /**
     * Current search text, shared by doSearch and searchEnt; when it is null or empty, doSearch
     * sends no request.
     */
    public String keyword;

    @Override
    public int setLayout() {
        return R.layout.activity_ent_name_search_result;
    }

    @Override
    public void initData() {
        titleTV.setText("企业搜索");
        adapter = new EntNameAdapter(this, new ArrayList<Ent>());
        resultListView.setAdapter(adapter);
        adapter.setSelectable(true);

        // An incoming enterprise fills the search box and the selected name, and a search runs at
        // once if its name is not empty.
        Ent ent = (Ent) getIntent().getSerializableExtra("ent_detail");
        if (ent != null) {
            keyword = ent.getEntName();
            searchET.setText(keyword);
            selectedNameTV.setText(keyword);
            if (!TextUtils.isEmpty(keyword)) {
                searchEnt();
            }
        }
    }

    @Override
    public void initListener() {
        searchET.addTextChangedListener(this);
        clearIV.setOnClickListener(this);
        operateRL.setOnClickListener(this);
        backRL.setOnClickListener(this);
        resultListView.setOnRefreshListener(this);
        resultListView.setOnItemClickListener(this);
        searchET.setOnEditorActionListener(this);
    }

    @Override
    public void initUI() {
        titleTV = (TextView) findViewById(R.id.tvTitle);
        backRL = (RelativeLayout) findViewById(R.id.rlBack);
        operateRL = (RelativeLayout) findViewById(R.id.rlOperateTxt);
        operateRL.setVisibility(View.VISIBLE);
        operateTV = (TextView) findViewById(R.id.tvOperate);
        operateTV.setText("确认");
        operateTV.setVisibility(View.VISIBLE);
        resultListView = (PullToRefreshListView) findViewById(R.id.resultPLV);
        // Only pull-up is enabled, and it loads further pages; new searches come from typing, not
        // from pull-down.
        resultListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        resultListView.getRefreshableView().setEmptyView(inflater.inflate(R.layout.view_list_empty_data, null));
        searchET = (EditText) findViewById(R.id.searchET);
        clearIV = (ImageView) findViewById(R.id.searchClearListIV);
        selectedNameTV = (TextView) findViewById(R.id.selectEntNameTV);
        progressBar = (ProgressBar) findViewById(R.id.searchWaitingPB);
        AppUtils2.setProgressDrawable(getApplicationContext(), progressBar, R.drawable.frame_loading);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100249:
                List<Ent> entNameList = (List<Ent>) event.getMsgObj();
                // totalPage comes from the event and sets the limit checked in onPullUpToRefresh.
                totalPage = event.getTotalPage();
                if (page == 1)
                    adapter.setData(entNameList);
                else
                    adapter.addData(entNameList);
                // When no rows come back, the typed text becomes the selected name, so the user
                // can still confirm a name the search did not find.
                if (entNameList == null || entNameList.size() == 0) {
                    selectedNameTV.setText(searchET.getText().toString());
                    Ent ent = new Ent();
                    ent.setEntName(searchET.getText().toString());
                }
                break;
        }
    }

    /**
     * Left empty because the PULL_FROM_END mode set in initUI never triggers pull-down.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Example: with totalPage 2 and page 2, a pull-up shows the end toast and ends the refresh
        // after one second, without sending a request.
        if (page >= totalPage) {
            ToastUtils2.show(getString(R.string.error_page_end));
            //延迟1s
            resultListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //刷新完毕
                    resultListView.onRefreshComplete();
                }
            }, 1000);
            return;
        }
        page ++;
        searchEnt();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.rlOperateTxt:
                // The ent_detail extra returned here is the name as a String, whereas the
                // ent_detail extra read in initData is an Ent object.
                if (!TextUtils.isEmpty(selectedNameTV.getText().toString())) {
                    intent.putExtra("ent_detail", selectedNameTV.getText().toString());
                    setResult(RESULT_OK, intent);
                    doFinish();
                }
                else
                    ToastUtils2.show("请输入企业名称");
                break;
            case R.id.searchClearListIV:
                // Setting null text fires afterTextChanged with an empty string, and doSearch then
                // clears both the results and the selected name.
                searchET.setText(null);
                break;
        }
    }

    public final void doSearch() {
        // An empty keyword sends no request and empties the list; a non-empty keyword is first
        // copied into the selected name.
        if (TextUtils.isEmpty(keyword)) {
            selectedNameTV.setText(null);
            adapter.setData(new ArrayList<Ent>());
            AppUtils2.hideKeyboard(this, searchET);
        }
        else {
            selectedNameTV.setText(keyword);
            searchEnt();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Ent ent = adapter.getItem(position - 1);
        // Marks the row so the adapter can show it as selected; the index is one less than
        // position because the list counts its header row.
        adapter.setSelectedPosition(position - 1);
        if (ent != null) {
            selectedNameTV.setText(ent.getEntName());
            selectedNameTV.setTag(ent);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        keyword = s.toString();
        // Each edit restarts at page 1, so the new results replace the old list instead of being
        // appended to it.
        page = 1;
        doSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public final void searchEnt() {
        if (!AppUtils2.isNetworkAvailable()) {
            // When offline during a pull-up, onPullUpToRefresh has already advanced page, so it is
            // stepped back and the refresh indicator is ended on the next frame; a search started
            // by typing simply sends nothing.
            if (resultListView.isRefreshing()) {
                page--;
                resultListView.post(new Runnable() {
                    @Override
                    public void run() {
                        resultListView.onRefreshComplete();
                    }
                });
            }
            return;
        }
        // Each request asks for 100 rows of the current page for the current keyword.
        EntListState state = new EntListState(this, progressBar, resultListView,
                page, 100, keyword);
        state.progressBar.setVisibility(View.VISIBLE);
        Call<String> call;
        // With no keyword, the request lists all enterprises; otherwise it filters by the keyword
        // together with the state's query type, category id and type id.
        if (TextUtils.isEmpty(state.keyword)) {
            call = CommonHelper.createService(RequestService.class).getAllEnt(state.pageIndex, state.pageSize, state.queryType);
        }
        else {
            call = CommonHelper.createService(RequestService.class).getAllEntByUserId(state.pageIndex, state.pageSize, state.keyword, state.queryType, state.categoryId, state.typeId);
        }
        EntPageRequest request = new EntPageRequest(state, state.activity, state.loadMore);
        request.sendRequest(call, new EntPageCallback(state));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard search action is handled and consumed; for any other action the method
        // returns false, so the default handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = searchET.getText().toString();
            page = 1;
            doSearch();
            AppUtils2.hideKeyboard(this, searchET);
            return true;
        }
        return false;
    }
}
