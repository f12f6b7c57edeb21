/*
 * Displays one location found by search. showDetails fills the title, address, phone and postal
 * text views from a MenuLocationInfo and gives its picture addresses to a two-column grid. The ids
 * looked up in the constructor, such as llBack and recyclerView, must exist in the
 * talvaren_menu_details_view layout it inflates. A tapped picture opens ImagesActivity over the
 * location's full picture list, starting at the tapped position.
 */
package com.rk.android.dongchangfu.ui.service.talvaren.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.source.ImageAttr;
import com.rk.android.dongchangfu.ui.service.talvaren.adapter.TalvaRenMenu_ChildDetailsImgAdapter;
import com.rk.android.dongchangfu.ui.service.talvaren.entity.MenuLocationInfo;
import com.rk.android.dongchangfu.ui.service.source.ImagesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Same layout and behaviour as MenuDetailsView, reached from search results. Back is reported
 * through onBack rather than onDetailsBack.
 */
public class MenuSearchDetailsView extends LinearLayout implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public LinearLayout backLayout;
    public TextView titleText, locationText, phoneText, emailText;
    public RecyclerView imagesView;
    public TalvaRenMenu_ChildDetailsImgAdapter imageAdapter;
    public Activity activity;
    public Listener listener;

    public MenuSearchDetailsView(Activity activity, Listener listener) {
        // The view itself is built on the application context, while the activity kept here does
        // the inflating, starts the viewer and sets its transition.
        super(activity.getApplicationContext());
        this.activity = activity;
        this.listener = listener;
        // attachToRoot is true, so the inflated content becomes this view's children, which is why
        // findViewById on this view finds it.
        LayoutInflater.from(activity).inflate(R.layout.talvaren_menu_details_view, this, true);
        backLayout = findViewById(R.id.llBack);
        titleText = findViewById(R.id.tvTitleStr);
        locationText = findViewById(R.id.tvLocation);
        phoneText = findViewById(R.id.tvPhone);
        emailText = findViewById(R.id.tvEmail);
        imagesView = findViewById(R.id.recyclerView);

        backLayout.setOnClickListener(this);

        // The adapter begins with an empty list; showDetails later swaps in the location's
        // pictures.
        imageAdapter = new TalvaRenMenu_ChildDetailsImgAdapter(activity, new ArrayList<String>());
        imagesView.setLayoutManager(new GridLayoutManager(activity, 2));
        imagesView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(this);
    }

    /**
     * Nothing changes for a null location. Otherwise every text field is overwritten, and
     * setNewData replaces the pictures rather than appending to them.
     */
    public void showDetails(MenuLocationInfo locationInfo) {
        if (locationInfo != null) {
            titleText.setText(locationInfo.getEntName());
            locationText.setText(locationInfo.getEntAddress());
            phoneText.setText(locationInfo.getEntPhone());
            emailText.setText(locationInfo.getEntPostal());
            imageAdapter.setNewData(locationInfo.getEntImg());
        }
    }

    public interface Listener {
        void onBack();
    }

    @Override
    public void onClick(View v) {
        // The back control is the only view given this listener, so every click that reaches here
        // means back.
        listener.onBack();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid's data are the picture addresses of the shown location, each one ImageAttr.
        List<String> images = adapter.getData();
        List<ImageAttr> attrs = new ArrayList<ImageAttr>();
        for (String image : images) {
            attrs.add(new ImageAttr(image));
        }
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle = new Bundle();
        // The whole picture list is sent, not only the tapped picture, so the viewer receives all
        // of them.
        bundle.putSerializable("image_attr", (Serializable) attrs);
        // The viewer starts at the tapped position.
        bundle.putInt("cur_position", position);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Must follow startActivity, because the transition applies to the activity that was just
        // started.
        activity.overridePendingTransition(R.anim.right_in, R.anim.no_move);
    }
}
