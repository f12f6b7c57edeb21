/*
 * Shows a two-column grid of report types under a banner header and opens the report activity for
 * a tapped type. The types are requested from the service the first time the fragment becomes
 * visible. initData builds the adapter that initListener then wires. The request's callback is
 * handed this fragment, so results come back through it.
 */
package com.rk.android.dongchangfu.ui.service.eltalin.fragment;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.http.RequestEltaLinService;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.dongchangfu.ui.service.eltalin.YQInfoReportActivity;
import com.rk.android.dongchangfu.ui.service.eltalin.adapter.YQInfoReportAdapter;
import com.rk.android.dongchangfu.ui.service.eltalin.entity.YQReportType;
import com.rk.android.library.entity.MessageEvent;
import com.youth.banner.Banner;

import java.util.ArrayList;

import alrolio.EltaLinReportTypeCallback;
import alrolio.EltaLinReportTypeRequest;

import retrofit2.Call;

/**
 * 疫情信息上报
 */
public class EltaLinReportFragment extends BaseFragment {
    /**
     * Filled by the generated binding, so it is null until binding has run.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public YQInfoReportAdapter adapter;

    public ImageView bannerImageView;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_yq_report, container, false);
    }

    @Override
    public void initView(View rootView) {
    }

    @Override
    public void initData() {
        // Starts empty and has no items until the report-type request returns.
        adapter = new YQInfoReportAdapter(new ArrayList<YQReportType>());
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recyclerView.setAdapter(adapter);

        // The parent is passed only so the header gets proper layout params; attachToRoot is false
        // because the adapter holds the header.
        View header = LayoutInflater.from(mActivity).inflate(R.layout.layout_yq_report_header,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.addHeaderView(header);

        LinearLayout llBanner = header.findViewById(R.id.llBanner);
        Banner banner = header.findViewById(R.id.banner);
        bannerImageView = header.findViewById(R.id.ivBanner);
        // The banner image is forced visible here, whatever the layout's default is.
        bannerImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the fragment's adapter field rather than the callback parameter; a
                // null item ends the click without navigating.
                YQReportType item = EltaLinReportFragment.this.adapter.getItem(position);
                if (item == null) {
                    return;
                }

                Intent intent = new Intent();
                // The whole entity travels under "key_entity", so YQReportType must be
                // Serializable or Parcelable to fit an Intent extra.
                intent.putExtra("key_entity", item);
                toActivity(YQInfoReportActivity.class, intent);
            }
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Builds the service through CommonHelper and sends getReportType; the callback receives
        // this fragment, the path by which any result reaches it.
        RequestEltaLinService requestEltaLinService = CommonHelper.createService(RequestEltaLinService.class);
        Call<String> call = requestEltaLinService.getReportType();
        new EltaLinReportTypeRequest(this, mActivity, true)
                .sendRequest(call, new EltaLinReportTypeCallback(this));
    }

    @Override
    public void onMessageEvent(MessageEvent eventMessage) {

    }
}
