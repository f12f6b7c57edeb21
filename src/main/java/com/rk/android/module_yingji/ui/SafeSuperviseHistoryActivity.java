/*
 * Loads one inspection record by the "id" string extra from the launching Intent and shows it
 * read-only: type, time, pass status, company, people and phones, content, then the issue names,
 * handling labels and issue photos. initData reads the id, sends the request and builds the photo
 * grid adapter. On success, showDetails fills the views and hands all photo URLs to the adapter.
 * initListener uses that adapter, so initData must run first. Tapping a photo passes every URL and
 * the tapped index to ImagesActivity for preview.
 */
package com.rk.android.module_yingji.ui;

import app.json.CommonHelper;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.DataResult_;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.http.RetrofitUtil_Data;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.R2;
import com.rk.android.module_yingji.adapter.ReportDetailsFileNewAdapter;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.SuperviseRecord;
import com.rk.android.module_yingji.http.YingJiServiceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.DataCallback;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

public class SafeSuperviseHistoryActivity extends YingJiBaseActivity {

    @BindView(R2.id.tvCheckType)
    public TextView tvCheckType;
    @BindView(R2.id.tvCheckTime)
    public TextView tvCheckTime;
    @BindView(R2.id.tvStatus)
    public TextView tvStatus;
    @BindView(R2.id.tvEntName)
    public TextView tvEntName;
    @BindView(R2.id.edtCheckPeople)
    public TextView edtCheckPeople;
    @BindView(R2.id.edtDuty)
    public EditText edtDuty;
    @BindView(R2.id.edtPhone)
    public EditText edtPhone;
    @BindView(R2.id.edtCheckPeople1)
    public EditText edtCheckPeople1;
    @BindView(R2.id.edtPhone1)
    public EditText edtPhone1;
    @BindView(R2.id.edtCheckContent)
    public TextView edtCheckContent;
    @BindView(R2.id.edtTitle)
    public EditText edtTitle;
    @BindView(R2.id.tvHandle)
    public TextView tvHandle;
    @BindView(R2.id.tvHandleTime)
    public TextView tvHandleTime;
    @BindView(R2.id.rvFile)
    public RecyclerView rvFile;


    /**
     * Record id read from the Intent in initData and sent to getEventDetails.
     */
    public String id;
    public ReportDetailsFileNewAdapter adapter;
    /**
     * Index of the last tapped photo, written by the item click listener just before doOperateItem
     * reads it.
     */
    private int curPosition;


    @Override
    public void onMessageEvent(MessageEvent message) {

    }

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_safe_supervise_history;
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        getDetails();
        // Each grid cell gets a third of the screen width after 50dp is subtracted; for example a
        // 1080px screen at density 3 gives (1080 - 150) / 3 = 310px.
        adapter = new ReportDetailsFileNewAdapter(this, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3);
        rvFile.setLayoutManager(new GridLayoutManager(this,3));
        rvFile.setAdapter(adapter);
    }

    @Override
    public void initUI() {
        setTitle("巡检详情");
    }

    @Override
    public void initListener() {
        // Any tap on a photo opens the preview at that position.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                curPosition = position;
                doOperateItem();
            }
        });
    }

    /**
     * Requests the record; a failure, or a success carrying no result or no data, both end in the
     * same "no data" toast and leave the views unfilled.
     */
    private void getDetails() {
        new RetrofitUtil_Data<SuperviseRecord>(this,true){}.
                sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).
                                getEventDetails(id),
                        new DataCallback<SuperviseRecord>() {
                            @Override
                            public void failed(String msg) {
                                ToastUtils2.showShortToast(getResources().getString(R.string.error_no_data));
                            }
                            @Override
                            public void success(DataResult_<SuperviseRecord> result) {
                                if (result == null || result.getData() == null) {
                                    // Routes an empty response through failed so it shows the same
                                    // toast; the message argument is not used there.
                                    failed(getResources().getString(R.string.error_no_data));
                                    return;
                                }
                                showDetails(result.getData());
                            }
                        });
    }

    private void showDetails(SuperviseRecord mEntity){
        // patrolType "0" shows the daily-inspection label and any other value the
        // special-inspection label; likewise status "1" shows qualified and anything else
        // unqualified.
        tvCheckType.setText(mEntity.getPatrolType().equals("0") ? "日常检查" : "专项检查");
        tvCheckTime.setText(mEntity.getCreateTime());
        tvStatus.setText(mEntity.getStatus().equals("1") ? "合格" : "不合格");
        tvEntName.setText(mEntity.getCompName());
        // Joins the reporter names with each one followed by "、", so ["A", "B"] becomes "A、B、"
        // with the separator kept at the end.
        StringBuffer stringBuffer = new StringBuffer();
        if (mEntity.getReportmans().size() > 0){
            for (int j = 0;j < mEntity.getReportmans().size(); j++ ){
                stringBuffer.append(mEntity.getReportmans().get(j).getUserName());
                stringBuffer.append("、");
            }
        }
        edtCheckPeople.setText(stringBuffer);
        edtDuty.setText(mEntity.getDuty());
        edtPhone.setText(mEntity.getReportmanPhone());
        edtCheckPeople1.setText(mEntity.getPartner());
        edtPhone1.setText(mEntity.getPartnerPhone());
        edtCheckContent.setText(mEntity.getContent());

        // With no issues, the issue names, handling labels and photo grid keep their layout
        // defaults.
        if (mEntity.getIssues().size() > 0){
            StringBuffer mStringBuffer = new StringBuffer();
            StringBuffer mStringBuffer1 = new StringBuffer();
            List<String> list = new ArrayList<>();
            for (int j = 0; j < mEntity.getIssues().size(); j++) {
                SuperviseRecord.IssuesBean mIssuesBean = mEntity.getIssues().get(j);
                mStringBuffer.append(mIssuesBean.getName());
                mStringBuffer.append("、");
                try {
                    // solutionId is a zero-based index into the handleTypeName string array, so
                    // "2" picks its third entry; an empty id adds nothing.
                    List<String> mStringS = Arrays.asList(getResources().getStringArray(R.array.handleTypeName));
                    if (!TextUtils.isEmpty(mIssuesBean.getSolutionId())) {
                        mStringBuffer1.append(mStringS.get(Integer.parseInt(mIssuesBean.getSolutionId())));
                        mStringBuffer1.append("、");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // imgUrl may hold several URLs joined by ";", so "a.jpg;b.jpg" adds two entries;
                // photos from all issues go into one list in issue order.
                if (!TextUtils.isEmpty(mIssuesBean.getImgUrl())){
                    String url = mIssuesBean.getImgUrl();
                    if (url.contains(";")){
                        String[] listUrl = url.split(";");
                        if (listUrl.length > 0){
                            for (int m = 0;m < listUrl.length; m ++){
                                list.add(listUrl[m]);
                            }
                        }
                    } else {
                        list.add(url);
                    }
                }
            }
            edtTitle.setText(mStringBuffer);
            tvHandle.setText(mStringBuffer1);
            // Replaces the grid contents with every collected photo, so grid positions match
            // indexes in list.
            adapter.setNewData(list);
        }
    }

    /**
     * Builds the preview from the adapter's current URLs rather than from the record, so it
     * matches what the grid shows.
     */
    private void doOperateItem() {
        KeyboardUtils.hideSoftInput(this);

        //点击图片预览
        List<ImageAttr> imageAttrs = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            ImageAttr imageAttr = new ImageAttr(adapter.getData().get(i));
            imageAttrs.add(imageAttr);
        }

        Intent intent = new Intent();
        intent.putExtra("image_attr", (ArrayList<ImageAttr>) imageAttrs);

        // Sets "cur_position" only when curPosition is a valid index into the list; otherwise the
        // extra is left out.
        for (int i = 0; i < imageAttrs.size(); i++) {
            if (i == curPosition) {
                intent.putExtra("cur_position", i);
            }
        }

        AppUtils2.startActivityWithIntent(this, ImagesActivity.class, intent);
    }
}
