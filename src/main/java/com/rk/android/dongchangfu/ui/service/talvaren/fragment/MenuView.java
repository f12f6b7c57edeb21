/*
 * Loads the top-level menu categories when the view is built, shows them in a four-column grid and
 * passes a tapped category to the owner's Listener. The constructor inflates the layout, sets up
 * an empty adapter and calls loadMenus. The success callback of loadMenus appends the categories
 * to menus and gives them to the adapter. Taps are resolved against menus, so menus and the
 * adapter must hold the same items in the same order.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.fragment;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.DataCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.talvaren.adapter.TalvaRenMenuAdapter;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.http.RetrofitUtil_Data;

import java.util.ArrayList;
import java.util.List;

public class MenuView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener {
    public RecyclerView recyclerView;
    public List<TalvaRenMenu> menus;
    public TalvaRenMenuAdapter adapter;
    public Activity activity;
    public Listener listener;

    public MenuView(Context context) {
        super(context);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuView(Activity activity, Listener listener) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;
        // The two-argument inflate attaches the layout to this view because a root is given.
        LayoutInflater.from(activity).inflate(R.layout.talvaren_menu_view, this);
        recyclerView = findViewById(R.id.recyclerView);
        // menus and the adapter start with separate empty lists; loadMenus fills both from the
        // same response.
        menus = new ArrayList<TalvaRenMenu>();
        adapter = new TalvaRenMenuAdapter(activity, new ArrayList<TalvaRenMenu>());
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Loading starts from the constructor, so the grid fills without any further call from the
        // owner.
        loadMenus();
    }

    public void loadMenus() {
        RetrofitUtil_Data<List<TalvaRenMenu>> https = new RetrofitUtil_Data<List<TalvaRenMenu>>(activity, true) {
        };
        https.sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).getTalvaRenTypeData(), new DataCallback<List<TalvaRenMenu>>() {
            @Override
            public void success(DataResult_<List<TalvaRenMenu>> result) {
                // An empty response returns early and leaves both the grid and menus as they were.
                if (result.getData().size() <= 0) {
                    return;
                }
                menus.addAll(result.getData());
                adapter.setNewData(result.getData());
            }

            @Override
            public void failed(String info) {

            }
        });
    }

    public interface Listener {
        void onTopMenuSelected(TalvaRenMenu menu);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from the adapter's grid but is looked up in menus. After one load of,
        // for example, three categories, position 2 is the third item in both.
        TalvaRenMenu talvaRenMenu = menus.get(position);
        listener.onTopMenuSelected(talvaRenMenu);
    }
}
