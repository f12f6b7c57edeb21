/*
 * Runs a keyword search for locations and shows the matches in a vertical list, reporting results,
 * failures and taps to a Listener. search sends the keyword request. On success it replaces the
 * adapter's data and passes the same list to onSearchResults; on failure it calls onSearchFailed
 * and leaves the current rows in place. A tapped row's MenuLocationInfo goes to
 * onLocationSelected. Only the Activity constructor inflates the layout and builds the list, so
 * search and taps depend on that constructor having been used.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.fragment;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.talvaren.adapter.TalvaRenSearchListAdapter;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.ArrayList;
import java.util.List;

public class MenuSearchListView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public RecyclerView recyclerView;
    public Activity activity;
    public TalvaRenSearchListAdapter adapter;
    public Listener listener;

    /**
     * These constructors leave recyclerView, adapter and listener null, so a view made this way
     * cannot search.
     */
    public MenuSearchListView(Context context) {
        super(context);
    }

    public MenuSearchListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuSearchListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuSearchListView(Activity activity, Listener listener) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;

        // Inflated with attachToRoot true, so recyclerView is looked up among this view's own
        // children.
        LayoutInflater.from(this.activity).inflate(R.layout.menu_search_list_view, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        initList();
    }

    public void initList() {
        // The list starts empty, and only search fills it.
        adapter = new TalvaRenSearchListAdapter(activity, new ArrayList<MenuLocationInfo>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    public interface Listener {
        /**
         * 搜索结果
         *
         * @param locationInfos
         */
        void onSearchResults(List<MenuLocationInfo> locationInfos);

        void onSearchFailed();

        void onLocationSelected(MenuLocationInfo location);
    }

    /**
     * Each call sends its own request; because every success callback replaces the adapter's data,
     * the list shows whichever response is handled last.
     */
    public void search(String keyword) {
        RetrofitUtil_Data<List<MenuLocationInfo>> https = new RetrofitUtil_Data<List<MenuLocationInfo>>(activity, false) {
        };
        https.sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).getSearchResult(keyword), new DataCallback<List<MenuLocationInfo>>() {
            @Override
            public void failed(String info) {
                // The adapter is not touched here, so the previous results stay on screen.
                listener.onSearchFailed();
            }

            @Override
            public void success(DataResult_<List<MenuLocationInfo>> result) {
                // A null or empty result clears the old list and is reported to onSearchResults
                // as an empty list.
                if (result.getData() != null && result.getData().size() > 0) {
                    // The same list object goes to both the adapter and the listener.
                    adapter.setNewData(result.getData());
                    listener.onSearchResults(result.getData());
                } else {
                    List<MenuLocationInfo> empty = new ArrayList<MenuLocationInfo>();
                    adapter.setNewData(empty);
                    listener.onSearchResults(empty);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data, which setNewData replaced on the last
        // successful search.
        List<MenuLocationInfo> data = adapter.getData();
        MenuLocationInfo location = data.get(position);
        listener.onLocationSelected(location);
    }

    /**
     * Does nothing: the constructor never registers this view as a click listener.
     */
    @Override
    public void onClick(View v) {

    }
}
