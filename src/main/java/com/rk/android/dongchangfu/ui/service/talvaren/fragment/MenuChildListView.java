/*
 * Shows the list of locations under one chosen menu entry and reports the user's actions to a
 * Listener supplied by the owner. The Activity constructor inflates the layout, wires the back
 * control and builds the list. showChildList then titles the view with the entry's name and sends
 * a location request, handing this view to both the request and its callback. A tap on the back
 * control calls onChildListBack, and a tap on a row passes that row's MenuLocationInfo to
 * onChildListLocationSelected.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import talvaren.menu.callbacks.MenuLocationCallback;
import talvaren.menu.callbacks.MenuLocationRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.talvaren.adapter.TalvaRenMenu_ChildListAdapter;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;

import java.util.ArrayList;
import java.util.List;

public class MenuChildListView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public TextView numberText, titleText;
    public LinearLayout backLayout;
    public RecyclerView recyclerView;
    public Activity activity;
    public List<MenuLocationInfo> locations;
    public Listener listener;
    public TalvaRenMenu_ChildListAdapter adapter;

    /**
     * The three framework-style constructors only call the LinearLayout constructor, so every
     * field stays null; the layout, adapter and listener are set up only by the Activity
     * constructor below.
     */
    public MenuChildListView(Context context) {
        super(context);
    }

    public MenuChildListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuChildListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuChildListView(Activity activity, Listener listener) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;
        // attachToRoot is true, so the inflated layout becomes this view's children and the
        // findViewById calls below search it.
        LayoutInflater.from(activity).inflate(R.layout.talvaren_menu_list_view, this, true);
        numberText = findViewById(R.id.tvNum);
        titleText = findViewById(R.id.tvTitleStr);
        backLayout = findViewById(R.id.llBack);
        recyclerView = findViewById(R.id.recyclerView);

        backLayout.setOnClickListener(this);

        // Must run after recyclerView has been found, because initList configures it.
        initList();
    }

    public void initList() {
        // The adapter starts from its own empty list; its rows are replaced later through
        // setNewData.
        adapter = new TalvaRenMenu_ChildListAdapter(activity, new ArrayList<MenuLocationInfo>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(locations);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Does nothing for a null entry. The title is set before the request is sent, so the entry
     * name shows while the request is under way. The request is keyed by the entry's name and
     * passes two empty strings for its other arguments.
     */
    public void showChildList(TalvaRenMenu pro) {
        if (pro != null) {
            titleText.setText(pro.getProName());
            new MenuLocationRequest(this, activity, true).sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).getTalvaRenTypeChildListData(pro.getProName(), "", ""), new MenuLocationCallback(MenuChildListView.this));
        }
    }

    public interface Listener {
        /**
         * 获取所有地点
         *
         * @param locations
         */
        void onLocationsLoaded(List<MenuLocationInfo> locations);

        void onChildListLocationSelected(MenuLocationInfo location);

        void onChildListBack();
    }

    @Override
    public void onClick(View v) {
        listener.onChildListBack();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MenuLocationInfo> data = adapter.getData();
        MenuLocationInfo location = data.get(position);
        listener.onChildListLocationSelected(location);
    }
}
