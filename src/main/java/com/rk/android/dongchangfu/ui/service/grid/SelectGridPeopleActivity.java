/*
 * Lets the user pick one grid worker from people grouped by grid and hands the choice back to the
 * calling screen. Loading starts at once because initData puts the pull-to-refresh list into its
 * refreshing state, which runs onRefresh and sends the request; the request's callback is given
 * this activity. Typing or pressing search filters the people held in gridList by name into a flat
 * list, and clearing the search returns to the grouped adapter. The pick arrives as a MessageEvent
 * with code 100291, and the confirm text returns it as the result.
 */
package com.rk.android.dongchangfu.ui.service.grid;

import app.json.CommonHelper;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.GridInfo;
import com.rk.android.dongchangfu.entity.GridPeople;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_String;

import java.util.ArrayList;
import java.util.List;

import adapter.GridPeopleAdapter;
import adapter.GridRankAdapter;

import app.nav.AppUtils2;

import app.grid.SelectGridPeopleLoadCallback;

import app.util4.ToastUtils2;

public class SelectGridPeopleActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>, TextWatcher, TextView.OnEditorActionListener {


    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.searchET)
    public EditText searchET;
    @BindView(R.id.listView)
    public PullToRefreshListView listView;

    /**
     * Grouped data that filterPeople searches and that a cleared search restores; it starts empty,
     * so a filter run before it is filled finds nobody.
     */
    public List<GridInfo> gridList;
    public GridRankAdapter adapter;
    public GridPeopleAdapter searchAdapter;

    /**
     * Null until a 100291 event arrives; doRightTv1 will not finish while it is null.
     */
    public GridPeople selectedPeople;

    @Override
    public int setLayout() {
        return R.layout.activity_select_grid_people;
    }

    @Override
    public void initData() {
        tvTitle.setText("网格员");
        setRightTv1("确定");

        gridList = new ArrayList<>();
        adapter = new GridRankAdapter(this, new ArrayList<GridInfo>(), true);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setOnRefreshListener(this);
        listView.setRefreshing();

        searchAdapter = new GridPeopleAdapter(this, new ArrayList<GridPeople>());
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initListener() {
        searchET.addTextChangedListener(this);
        searchET.setOnEditorActionListener(this);
    }

    /**
     * Returns the chosen person under entity_key with RESULT_OK and closes; with nobody chosen it
     * only shows a toast and stays open.
     */
    @Override
    public void doRightTv1() {
        if(selectedPeople == null){
            ToastUtils2.showShortToast("请选择网格员");
            return;
        }
        Intent result = new Intent();
        result.putExtra("entity_key", selectedPeople);
        setResult(RESULT_OK, result);
        doFinish();
    }

    @OnClick({R.id.rlBack, R.id.rlOperateTxt, R.id.searchClearRL})
    public void BaseOnClick(View view){
        switch(view.getId()){
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.searchClearRL:
                // Clearing the box also fires afterTextChanged, whose empty query swaps in the
                // grouped adapter; the lines below set that adapter again and reload it from
                // gridList.
                searchET.setText(null);
                listView.setAdapter(adapter);
                adapter.setData(gridList);
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // The request goes out with a fixed argument, and SelectGridPeopleLoadCallback, given this
        // activity, handles the reply.
        new RetrofitUtil_String(this, false).sendRequest(
                CommonHelper.createRetrofitReport(RequestService.class).getGridPeople("17"),
                new SelectGridPeopleLoadCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Filters on every edit, so each keystroke rebuilds the match list.
        filterPeople(s.toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Only the search action is consumed (returns true); any other editor action returns false
        // and falls through to the default handling.
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            filterPeople(searchET.getText().toString());
            AppUtils2.hideKeyboard(this, searchET);
            return true;
        }
        return false;
    }

    /**
     * An empty query shows the grouped adapter again without changing its data. Otherwise each
     * person in each grid whose userName contains the query, case-sensitively, is collected in
     * grid order, and the flat search adapter replaces the grouped one. There is no
     * de-duplication, so a person listed in two grids appears twice. With no match a toast is
     * shown and the adapter gets null.
     */
    public final void filterPeople(String workNum){
        if(TextUtils.isEmpty(workNum)){
            listView.setAdapter(adapter);
        }else{
            List<GridPeople> list = new ArrayList<GridPeople>();
            for(GridInfo grid : gridList){
                for(GridPeople people : grid.getUserList()){
                    if(people.getUserName().contains(workNum)){
                        list.add(people);
                    }
                }
            }
            listView.setAdapter(searchAdapter);

            if(list.size() == 0){
                ToastUtils2.showShortToast("该网格员暂时没有考勤记录");
                searchAdapter.setData(null);
            }else{
                searchAdapter.setData(list);
            }
        }
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {
        final int what = messageEvent.getMsgWhat();
        if(what == 100291){
            // Stores the latest pick; a later event replaces it.
            selectedPeople = (GridPeople) messageEvent.getMsgObj();
        }
    }
}
