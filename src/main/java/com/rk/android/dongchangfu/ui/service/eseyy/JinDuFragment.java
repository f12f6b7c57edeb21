/*
 * Shows monthly progress for one department. initData reads departId and type from the arguments,
 * sets the selected month to the one before the current month, and starts a request. Results are
 * handled in onMessageEvent under code 100113, which fills the investment amounts, progress text
 * and photo grid. selectedDate is the shared state: the arrow buttons and month picker write it,
 * and loadProgress copies it into both month labels before each request. Type "5" switches to the
 * listing-progress section, which has its own month label and arrows.
 */
package com.rk.android.dongchangfu.ui.service.eseyy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.JinDuInfo;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.http.RequestService;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.base.BaseFragment;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.JinDuRequest;
import app.request.ProgressInfoCallback;

import adapter.PhotoAdapter;

import app.map.handlers.MonthPickerDialog;

import app.util4.DateUtils;
import app.util4.ToastUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 进度信息
 */
public class JinDuFragment extends BaseFragment implements View.OnClickListener {
    public String departId;
    public String type;
    /**
     * The one list handed to photoAdapter by setData and showEmpty; it is cleared at the start of
     * every 100113 reply.
     */
    public List<RKPhoto> photos;
    public PhotoAdapter photoAdapter;
    public TextView monthText;
    public ImageView pickerButton;
    public TextView monthInvestment;//本月投资
    public TextView sumInvestment;//累计投资
    public TextView progressContent;//进度信息
    public ScrollViewForGridView photoGrid;
    public String selectedDate;//选中的日期
    @BindView(R.id.tvXingXiang)
    public TextView tvXingXiang;
    @BindView(R.id.llTouZi)
    public LinearLayout llTouZi;
    @BindView(R.id.ivUp)
    public ImageView ivUp;
    @BindView(R.id.ivDown)
    public ImageView ivDown;
    @BindView(R.id.ivUp1)
    public ImageView ivUp1;
    @BindView(R.id.ivDown1)
    public ImageView ivDown1;
    @BindView(R.id.llSS)
    public LinearLayout llSS;
    @BindView(R.id.tvYue1)
    public TextView tvYue1;
    @BindView(R.id.ivRl1)
    public ImageView ivRl1;


    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_jingdu, container, false);
    }

    @Override
    public void initData() {
        // getArguments must be non-null, or this line throws.
        departId = getArguments().getString("departId");
        type = getArguments().getString("type");
        // An empty departId ends setup here, so no adapter, default month or request is set up.
        if (TextUtils.isEmpty(departId)) return;
        // When departId is present, type must be non-null or equals throws. "5" hides the
        // investment block and shows the listing block.
        if (type.equals("5")) {  //上市
            tvXingXiang.setText("上市进度");
            llTouZi.setVisibility(View.GONE);
            llSS.setVisibility(View.VISIBLE);
        }
        photos = new ArrayList<>();
        photoAdapter = new PhotoAdapter(mActivity, new ArrayList<RKPhoto>(), false);
        photoGrid.setAdapter(photoAdapter);
        // The value must be year and month joined by '-', because loadProgress splits on '-' and
        // takes the first two parts.
        selectedDate = DateUtils.previousMonth(DateUtils.currentYearMonth());//当前月份的上一个月作为默认值
        loadProgress(false);
    }

    @Override
    public void initListener() {
        pickerButton.setOnClickListener(this);
        ivUp.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        ivRl1.setOnClickListener(this);
        ivUp1.setOnClickListener(this);
        ivDown1.setOnClickListener(this);
    }

    @Override
    public void initView(View contentView) {
        monthText = (TextView) contentView.findViewById(R.id.tvYue);
        pickerButton = (ImageView) contentView.findViewById(R.id.ivRl);
        monthInvestment = (TextView) contentView.findViewById(R.id.tvBytze);
        sumInvestment = (TextView) contentView.findViewById(R.id.tvLjtze);
        progressContent = (TextView) contentView.findViewById(R.id.tvXxjd);
        photoGrid = (ScrollViewForGridView) contentView.findViewById(R.id.gvPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivRl://弹出选择月份对话框
            case R.id.ivRl1:
                showMonthPicker();
                break;
            case R.id.ivUp://上个月
                // Steps from the label text, not from selectedDate; loadProgress writes
                // selectedDate into this label, so both hold the same month.
                selectedDate = DateUtils.previousMonth(monthText.getText().toString());
                monthText.setText(selectedDate);
                loadProgress(true);
                break;
            case R.id.ivDown://下个月
                selectedDate = DateUtils.nextMonth(monthText.getText().toString());
                monthText.setText(selectedDate);
                loadProgress(true);
                break;
            case R.id.ivUp1://上个月 上市进度
                // Same stepping for the listing section, read from its own label tvYue1;
                // loadProgress keeps tvYue1 and monthText in step.
                selectedDate = DateUtils.previousMonth(tvYue1.getText().toString());
                tvYue1.setText(selectedDate);
                loadProgress(true);
                break;
            case R.id.ivDown1://下个月 上市进度
                selectedDate = DateUtils.nextMonth(tvYue1.getText().toString());
                tvYue1.setText(selectedDate);
                loadProgress(true);
                break;
        }
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            // Progress result: a null object means no record for the month, and all three text
            // views and the grid are emptied.
            case 100113:
                JinDuInfo pb = (JinDuInfo) event.getMsgObj();
                // Cleared before either branch, so a reply without pictures never leaves the last
                // month's photos on screen.
                photos.clear();
                if (pb == null) {
                    ToastUtils2.showShortToast("暂无数据");
                    monthInvestment.setText("");
                    sumInvestment.setText("");
                    progressContent.setText("");
                    photoAdapter.showEmpty(photos);
                } else {
                    monthInvestment.setText(pb.getMonthInvestmentAmount());
                    sumInvestment.setText(pb.getSumInvestmentAmount());
                    progressContent.setText(pb.getContent());
                    // No attachment string means no photos, and the grid shows its empty state.
                    if (!TextUtils.isEmpty(pb.getAttachment())) {
                        Gson gson = new Gson();
                        // The attachment is parsed as a JSON array of picture objects; malformed
                        // JSON makes Gson throw, and nothing here catches it.
                        PicEntity[] pe = gson.fromJson(pb.getAttachment(), PicEntity[].class);
                        // A JSON null or an empty array both end in showEmpty; otherwise each
                        // picture's url becomes one RKPhoto in the list.
                        if (pe != null && pe.length > 0) {
                            if (pe.length != 0) {
                                List<PicEntity> pes = new ArrayList<>(Arrays.asList(pe));
                                if (pes.size() == 0) {
                                    photoAdapter.showEmpty(photos);
                                } else {
                                    photos.removeAll(photos);
                                    for (PicEntity p : pes) {
                                        photos.add(new RKPhoto(1, p.getUrl()));
                                    }
                                    photoAdapter.setData(photos);
                                }
                            } else photoAdapter.showEmpty(photos);
                        } else photoAdapter.showEmpty(photos);
                    } else photoAdapter.showEmpty(photos);
                }

                break;

            // Reload request from elsewhere; it passes false, like the first load, while user
            // actions pass true.
            case 100122:
                loadProgress(false);
                break;
        }
    }

    /**
     * 获取进度信息
     */
    public final void loadProgress(boolean lading) {
        // dates[0] is the year and dates[1] the month; a value with no '-' throws
        // ArrayIndexOutOfBoundsException here, outside the try.
        String[] dates = selectedDate.split("-");
        // Both labels are written so either visible section shows the month and its arrow handlers
        // read back the same value.
        monthText.setText(selectedDate);
        tvYue1.setText(selectedDate);

        // The request is built from fields read back off this callback (activity, showProgress,
        // name, code, category), so the callback carries both the query and the reply handling.
        ProgressInfoCallback callback = new ProgressInfoCallback(mActivity, lading, departId, dates[0], dates[1]);
        try {
            new JinDuRequest(callback, callback.activity, callback.showProgress)
                    .sendRequest(RequestUtil.getInstance().requestService().create(RequestService.class)
                    .jinduList(callback.name, callback.code, callback.category), callback);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request goes to the callback's failure path,
            // with the exception message.
            callback.failed(null, e.getMessage(), null);
        }
    }

    /**
     * 显示年月选择对话框
     */
    public final void showMonthPicker() {
        // The picker opens on the month that is selected.
        final MonthPickerDialog pickerDialog = new MonthPickerDialog(mActivity, selectedDate);
        // show() comes before the findViewById calls below, because a dialog builds its content on
        // first show and the buttons can only be found after that.
        pickerDialog.show();
        pickerDialog.setCancelable(true);
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.findViewById(R.id.btnSure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerDialog.dismiss();
                // Takes the picker's month; loadProgress then writes it into both labels and sends
                // the request with a progress indicator.
                selectedDate = pickerDialog.getSelectedDate();
                loadProgress(true);
            }
        });
        pickerDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, so selectedDate and both labels keep the earlier month.
                pickerDialog.dismiss();
            }
        });
    }


}
