/*
 * Lists an enterprise's videos and plays the one the user taps. initData creates the adapter and
 * fills it from the JSON array held in the bean's video string. getData instead requests the list
 * by company id and shows an empty view with a retry action when the request fails or returns
 * nothing. Tapping a row passes its index code to the player. initListener uses the adapter built
 * in initData, so initData must run first.
 */
package com.rk.android.module_fuelgas.ui.map;

import app.json.CommonHelper;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.adapter.MapVideoAdapter;
import com.rk.android.module_fuelgas.base.FuelGasBaseFragment;
import com.rk.android.module_fuelgas.entity.EntVideoBean;
import com.rk.android.module_fuelgas.entity.MapEntBean;
import com.rk.android.module_fuelgas.http.FuelGasApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.nav.AppUtils2;

/**
 * 地图企业图层--视频
 *
 */
public class EntVideoFragment extends FuelGasBaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.recyclerView)  public RecyclerView recyclerView;
    public MapVideoAdapter adapter;
    public MapEntBean mapEntBean;

    /**
     * Needs mapEntBean set by initData; each retry from the empty view calls this method again.
     */
    private void getData() {
        FuelGasApi.gasApiService()
                .getMapEntVideos(mapEntBean.getCompId())
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<EntVideoBean>>(getActivity(), true) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        AppUtils2.showEmptyView(getActivity(), adapter, "2", () -> getData());
                    }

                    @Override
                    public void onSuccess(List<EntVideoBean> entVideoBeans) {
                        // An empty list is treated like a failure and shows the same retry view; a
                        // non-empty one replaces the adapter's contents.
                        if (entVideoBeans.size() == 0) {
                            AppUtils2.showEmptyView(getActivity(), adapter, "2", () -> getData());
                            return;
                        }
                        adapter.setNewData(entVideoBeans);
                    }
                });
    }

    public static EntVideoFragment getInstance(MapEntBean mapEntBean) {
        EntVideoFragment fragment = new EntVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_entity", mapEntBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        mapEntBean = getArguments().getParcelable("key_entity");
        adapter = new MapVideoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        String video = mapEntBean.getVideo();
        // With no video JSON the list stays empty and no empty view is shown.
        if (TextUtils.isEmpty(video)) {
            return;
        }
        // The parsed array is copied into an ArrayList because Arrays.asList returns a fixed-size
        // list, so the adapter receives a list that can grow or shrink.
        List<EntVideoBean> entVideoBeans = new ArrayList<>(Arrays.asList((EntVideoBean[]) CommonHelper.fromJsonClass(video, EntVideoBean[].class)));
        adapter.setNewData(entVideoBeans);

    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {

    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_fragment_ent_video;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's current data, so the clicked item comes from
        // whichever list was set last.
        EntVideoBean entVideoBean = (EntVideoBean) adapter.getItem(position);
        AppUtils2.playVideo(getActivity(), entVideoBean.getIndexCode());
    }
}
