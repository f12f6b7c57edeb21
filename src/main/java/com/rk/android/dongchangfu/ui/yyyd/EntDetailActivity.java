/*
 * Shows one enterprise received as "ent_detail": name, code, address, phone and a status badge
 * chosen from its flag, plus a four-entry grid that opens sub-screens. initData parses the
 * coordinates into a LatLng and stores it as the tag of the navigation button; onClick reads it
 * back to offer a map chooser. The other button opens the inspection screen with the enterprise.
 * onMessageEvent handles an inspection report under code 100245 by opening a file already saved
 * under the app's doc directory, or downloading it. Code 100015 carries a saved file's path to
 * open, and is the success code passed to that download.
 */
package com.rk.android.dongchangfu.ui.yyyd;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.nav.AppUtils2;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.model.LatLng;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.yyyd.Ent;
import com.rk.android.dongchangfu.entity.yyyd.EntDetailItem;
import com.rk.android.dongchangfu.entity.yyyd.EntInspectionReport;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.json.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter2.EntDetailAdapter;

import app.listeners.EntDetailMapChoiceListener;

import network.NetworkUtils;

import app.enterprise.FileDownloadCallback;
import app.enterprise.ResultRequest;

import app.util4.FileOpener;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

/**
 * 企业模块-企业详情界面
 */
public class EntDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public RelativeLayout backLayout, operateLayout;
    public ImageView operateIcon;
    public TextView titleText, entNameText, entNoText, entStatusText, entAddressText, entMobileText;
    public ScrollViewForGridView itemGridView;
    /**
     * These two annotated fields are set by EntDetailActivity_ViewBinding, not in initUI, and
     * initListener uses them, so binding has to happen before listeners are set.
     */
    @BindView(R.id.llDaoHang)
    public LinearLayout llDaoHang;
    @BindView(R.id.llZhiFa)
    public LinearLayout llZhiFa;
    public ScrollView scrollView;
    public EntDetailAdapter itemAdapter;
    /**
     * Null when the intent lacks it; then only a toast appears and the grid is never filled.
     */
    public Ent ent;//当前企业

    @Override
    public int setLayout() {
        return R.layout.activity_ent_detail;
    }

    @Override
    public void initUI() {
        backLayout = (RelativeLayout) findViewById(R.id.rlBack);
        operateLayout = (RelativeLayout) findViewById(R.id.rlOperate);
        // The change-history entry is hidden here, though its click case remains in onClick.
        operateLayout.setVisibility(View.GONE);
        operateIcon = (ImageView) findViewById(R.id.ivOperate);
        operateIcon.setImageResource(R.drawable.ico_ent_detail_history);
        titleText = (TextView) findViewById(R.id.tvTitle);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        entNameText = (TextView) findViewById(R.id.entNameTV);
        entNoText = (TextView) findViewById(R.id.entNOTV);
        entStatusText = (TextView) findViewById(R.id.entStatusTypeTV);
        entAddressText = (TextView) findViewById(R.id.entAdsTV);
        entMobileText = (TextView) findViewById(R.id.entMobileTV);
        itemGridView = (ScrollViewForGridView) findViewById(R.id.entDetailItemSGV);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(this);
        operateLayout.setOnClickListener(this);
        llDaoHang.setOnClickListener(this);
        llZhiFa.setOnClickListener(this);
        itemGridView.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        titleText.setText(getString(R.string.ent_detail_title));
        ent = (Ent) getIntent().getSerializableExtra("ent_detail");
        String taskId = getIntent().getStringExtra("ent_task_id");
        String isLegal = getIntent().getStringExtra("ent_task_is_legal");
        if (ent == null) {
            ToastUtils2.showShortToast(getString(R.string.error_intent_val_not_found));
        } else {
            entNameText.setText(ent.getEntName());
            entNoText.setText(CommonHelper.newBuilderSingle("企业编号：").append(ent.getEntCode()).toString());
            entAddressText.setText(ent.getEntAddress());
            entMobileText.setText(ent.getLinkTel());
            // A null flag shows "未知" in red. Flag 0 shows a blue "正常", and flags 1 to 5 show red
            // labels; any other value leaves the status text and style as the layout sets them.
            if (ent.getFlag()!=null) {
                switch (ent.getFlag()) {
                    case 0:
                        entStatusText.setText("正常");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_blue_border_10);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmall);
                        break;
                    case 1:
                        entStatusText.setText("停产");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
                        break;
                    case 2:
                        entStatusText.setText("注销");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
                        break;
                    case 3:
                        entStatusText.setText("季节性停产");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
                        break;
                    case 4:
                        entStatusText.setText("已退出");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
                        break;
                    case 5:
                        entStatusText.setText("已搬迁");
                        entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                        entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
                        break;
                }
            }else {
                entStatusText.setText("未知");
                entStatusText.setBackgroundResource(R.drawable.yuanjiao_red_border);
                entStatusText.setTextAppearance(this, R.style.TextStyleSmallRed);
            }

            //设置企业经纬度
            try {
                // LatLng takes latitude then longitude, so Yais is used as latitude and Xais as
                // longitude. A null or non-numeric value throws, which is caught here and leaves
                // the tag unset.
                LatLng latLng = new LatLng(Double.parseDouble(ent.getYais()), Double.parseDouble(ent.getXais()));
                llDaoHang.setTag(latLng);
            } catch (Exception ex) {
                LogUtil.error(getString(R.string.error_ent_gps_not_found));
            }

            // The order of this list must match the positions 0 to 3 handled in onItemClick.
            List<EntDetailItem> items = new ArrayList<EntDetailItem>();
            items.add(new EntDetailItem(R.drawable.ico_ent_detail_item1, "基本信息"));
            items.add(new EntDetailItem(R.drawable.ico_ent_detail_item2, "排放口"));
            items.add(new EntDetailItem(R.drawable.ico_ent_detail_item3, "巡检记录"));
            items.add(new EntDetailItem(R.drawable.ico_ent_detail_item4, "违法记录"));
            itemAdapter = new EntDetailAdapter(this, items, R.layout.item_ent_detail_item);
            itemGridView.setAdapter(itemAdapter);
            // Scrolls back to the top once the content is set.
            scrollView.smoothScrollTo(0, 0);
        }
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rlOperate://变更记录
                intent.putExtra("ent_detail", ent);
                toActivity(EntChangeHistoryActivity.class, intent);
                break;
            case R.id.rlBack:
                doFinish();
                break;
            case R.id.llDaoHang:
                // The tag is null when the coordinates could not be parsed in initData.
                LatLng latLng = (LatLng) view.getTag();
                if (latLng == null) {
                    ToastUtils2.showShortToast(getString(R.string.error_ent_gps_not_found));
                } else {
                    //选择地图打开样式
                    CommonHelper.buildItemsDialog(
                            new MaterialDialog.Builder(this),
                            Theme.LIGHT, "选择地图", R.array.map_type, R.color.colorPrimary)
                            .itemsCallbackSingleChoice(0, new EntDetailMapChoiceListener(this, latLng))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消")
                            .positiveText("确认").show();
                }
                break;
            case R.id.llZhiFa://进入执法工作模块
                // For this screen "other_key" is the string "yes", while the record screens below
                // put the Ent itself under the same key.
                intent.putExtra("other_key", "yes");
                intent.putExtra("ent_detail", ent);
                toActivity(EntInspectionActivity.class, intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent();
        // The grid has no header row, so the position is used as is.
        switch (i) {
            case 0://基本信息
                //判断是否有is_slw
                if (TextUtils.isEmpty(ent.getIsSlw())||"0".equals(ent.getIsSlw())){
                    toActivity(EntDetailBaseInfoActivity.class, getIntent());
                }else if ("1".equals(ent.getIsSlw())){
                    toActivity(EntSlwDetailBaseInfoActivity.class, getIntent());
                }
                break;
            case 1://排放口列表
                toActivity(EntOutportActivity.class, getIntent());
                break;
            case 2://巡检记录
                intent.putExtra("other_key", ent);
                toActivity(EntInspectionHisActivity.class, intent);
                break;
            case 3://违法记录
                intent.putExtra("other_key", ent);
                toActivity(EntlllegalHisActivity.class, intent);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 100015:
                // The event object's string form is used as the file path.
                FileOpener.openFile(this, new File(event.getMsgObj().toString()));
                break;
            case 100245://检测是否下载过该报告
                EntInspectionReport report = (EntInspectionReport) event.getMsgObj();
                // A null report means none exists, and only a toast is shown.
                if (report == null) {
                    ToastUtils2.showShortToast("暂无质检报告");
                } else {
                    // The name is the storage number followed directly by what getExtension
                    // returns for the URL, so the same report always maps to the same file, which
                    // is what lets a saved copy be found again.
                    String fileNameWithExtension = report.getStorageNo() + FileOpener.getExtension(report.getUrl());
                    String savePath = AppUtils2.getStoragePath("/example_air/doc");
                    File directory = new File(savePath);
                    // The directory is created before the existence check and the download, which
                    // writes into it.
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }

                    String filePath = CommonHelper.concatThree(savePath, "/", fileNameWithExtension);
                    File file = new File(filePath);
                    // A file saved earlier is opened without any network request.
                    if (file.exists()) {
                        //文件已经存在，直接打开
                        FileOpener.openFile(this, file);
                    } else {
                        // The last two arguments are the event codes handed to the callback;
                        // 100015 is the one handled above to open the saved file.
                        FileDownloadCallback callback = new FileDownloadCallback(
                                this,
                                true,
                                report.getUrl(),
                                savePath,
                                fileNameWithExtension,
                                100015,
                                100016
                        );
                        try {
                            // Avoids a doubled separator; e.g. "/x/doc/" joins "R.pdf" directly,
                            // while "/x/doc" gets "/" added first.
                            if (callback.directory.endsWith(File.separator)) {
                                callback.filePath = callback.directory + callback.fileName;
                            } else {
                                callback.filePath = callback.directory + File.separator + callback.fileName;
                            }
                            if (NetworkUtils.isNetworkAvailable()) {
                                // With an empty URL or directory nothing is sent and no failure is
                                // reported.
                                if (!TextUtils.isEmpty(callback.url) && !TextUtils.isEmpty(callback.directory)) {
                                    new ResultRequest(callback, callback.activity, callback.silent)
                                            .sendDownloadRequest(RequestUtil.getInstance().requestService()
                                            .create(RequestService.class).downloadFile(callback.url), callback, callback.directory, callback.fileName);
                                }
                            } else {
                                callback.failed(null, "网络暂时无法链接", null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.failed(null, e.getMessage(), null);
                        }
                    }
                }
                break;
        }
    }
}
