/*
 * Shows one top-level menu entry, with its icon and name, together with a list of its sub-entries,
 * and forwards the user's choices to a Listener. The Activity constructor inflates the layout,
 * wires the back icon and sets up an empty list. showMenu fills the header and sends a request for
 * the entry's children by its id, giving this view to the request and its callback. A tapped row
 * is passed to onMenuSelected, and the back icon calls onChildBack.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;

import app.image.ImageLoader2;

import talvaren.menu.callbacks.TalvaRenMenuCallback;
import talvaren.menu.callbacks.TalvaRenMenuRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.ui.service.talvaren.adapter.TalvaRenMenu_ChildAdapter;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.TalvaRenMenu;

import java.util.ArrayList;
import java.util.List;

public class MenuChildView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public ImageView iconView, backView;
    public TextView titleText;
    public RecyclerView recyclerView;
    public TalvaRenMenu_ChildAdapter adapter;
    public Listener listener;
    public Activity activity;
    public List<TalvaRenMenu> menus;

    /**
     * These constructors only call the LinearLayout constructor and leave every field null; only
     * the Activity constructor builds the content.
     */
    public MenuChildView(Context context) {
        super(context);
    }

    public MenuChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MenuChildView(Activity activity, Listener listener) {
        super(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;
        LayoutInflater.from(activity).inflate(R.layout.talvaren_menu_child_view, this, true);
        iconView = findViewById(R.id.ivIconRes);
        titleText = findViewById(R.id.tvTitleStr);
        backView = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.recyclerView);

        backView.setOnClickListener(this);

        // menus and the adapter each get their own empty list, so filling one does not fill the
        // other.
        menus = new ArrayList<TalvaRenMenu>();
        adapter = new TalvaRenMenu_ChildAdapter(new ArrayList<TalvaRenMenu>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * A null entry leaves the view as it was.
     */
    public void showMenu(TalvaRenMenu talvaRenMenu) {
        if (talvaRenMenu != null) {
            // A null or empty image path shows the no_picture drawable instead of loading an
            // image.
            if (TextUtils.isEmpty(talvaRenMenu.getProImg())) {
                iconView.setImageResource(R.drawable.no_picture);
            } else {
                ImageLoader2.with(activity).load(talvaRenMenu.getProImg()).into(iconView);
            }
            titleText.setText(talvaRenMenu.getProName());
            // Children are requested by the entry's id, while the header shows its name.
            new TalvaRenMenuRequest(this, activity, true).sendRequest(((RequestService) CommonHelper.createService(RequestService.class)).getTalvaRenTypeChildData(talvaRenMenu.getProId()), new TalvaRenMenuCallback(MenuChildView.this));
        }
    }

    public interface Listener {
        void onMenuSelected(TalvaRenMenu talvaRenMenu);

        void onChildBack();
    }

    @Override
    public void onClick(View v) {
        listener.onChildBack();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this view's adapter field rather than the adapter argument; the two are the
        // same object here, because that field's adapter is the only one given this listener.
        TalvaRenMenu talvaRenMenu = this.adapter.getItem(position);
        // Logs the selected entry as JSON at error level under the tag http, then passes it on.
        Log.e("http", "talvaRenMenu = " + new Gson().toJson(talvaRenMenu));
        listener.onMenuSelected(talvaRenMenu);
    }
}
