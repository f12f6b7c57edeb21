package com.rk.android.module.grid.ui.detail;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.module.grid.R;
import com.rk.android.module_yingji.adapter.ReportDetailsFileNewAdapter;
import com.rk.android.module.grid.adapter.ReportFileNewAdapter;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventHandle;
import com.rk.android.module.grid.entity.EventOperation;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.MessageEvent;
import com.rk.android.module.grid.entity.OperatorInfo;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.BaseFragment;
import com.rk.android.module.grid.ui.ImagesActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.grid.detail.OperatorListCallback;
import app.grid.detail.OperatorListReloadCallback;
import app.grid.detail.RemoveItemDialogCallback;
import app.grid.detail.SuperviseRecordCallback;
import app.grid.detail.SuperviseRecordListCallback;
import app.grid.detail.SuperviseRecordListRequest;
import app.grid.detail.SuperviseRecordRequest;
import app.grid.detail.TaskInfoCallback;
import app.json.CommonHelper;
import app.nav.AppUtils2;
import app.util4.ToastUtils2;
import callback.FragmentCallback;
import upload.MediaUploadTask;

/**
 * 事件详情页："key_entity" 为事件，"8" 为业务类型（entryType，"8" 为安全检查台账），
 * "OPERATION_KEY" 为 "1" 时可以处理事件：选一个操作（按钮），选流转人，填写意见、整改期限和附件后提交。
 * 消息 90025（返回键）收起处理面板；提交成功后发出 90004 与 90011（列表和首页重新加载）和 90026（详情页关闭）。
 */
public class DetailsFragment extends BaseFragment implements View.OnClickListener {

    public static final int PICK_PHOTO_REQUEST = 1100;
    public static final int UPLOAD_MSG = 90027;

    public TaskInfo taskInfo;
    public String entryType;
    public String operationKey;
    public String deptId;
    /**
     * 是否有需要填写整改期限的操作
     */
    public boolean isLoading;

    //事件内容
    public TextView taskNameView;
    public TextView startTimeView;
    public TextView gridNameView;
    public TextView sourceNameView;
    public TextView taskDesView;
    public TextView adviceView;
    public TextView eventLevelView;
    public TextView addressView;
    public TextView causeView;
    public TextView phoneView;
    public TextView finishTimeView;
    public LinearLayout finishTimeLayout;
    public RecyclerView fileRecycler;
    public ReportFileNewAdapter fileAdapter;

    //安全检查台账
    public LinearLayout recordLayout;
    public TextView checkTypeView;
    public TextView checkTimeView;
    public TextView statusView;
    public TextView entNameView;
    public TextView checkPeopleView;
    public TextView checkContentView;
    public TextView titleEdit;
    public TextView handleView;
    public RecyclerView recordFileRecycler;
    public ReportDetailsFileNewAdapter detailsFileAdapter;

    //处理
    public LinearLayout operateLayout;
    public RecyclerView contentRecycler;
    public BaseQuickAdapter<EventOperation, BaseViewHolder> operationAdapter;
    public LinearLayout dealLayout;
    public TextView operationNameView;
    public TextView operatorView;
    public EditText suggestEdit;
    public LinearLayout selectTimeLayout;
    public TextView selectTimeView;
    public RecyclerView uploadRecycler;
    public ReportFileNewAdapter uploadAdapter;
    public List<FileInfo> fileList = new ArrayList<>();
    public Button submitButton;

    public EventOperation selectedOperation;
    public List<OperatorInfo> selectedOperators = new ArrayList<>();
    public List<OperatorInfo> pendingOperatorList = new ArrayList<>();
    public List<OperatorInfo> secondaryOperatorList = new ArrayList<>();
    public Integer[] selectedIndexes = new Integer[0];
    public String nextUser;
    public Long completionTime;
    public EventHandle eventHandle;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.module_grid_fragment_task_details, container, false);
    }

    @Override
    public void initView(View view) {
        taskNameView = view.findViewById(R.id.tvTaskName);
        startTimeView = view.findViewById(R.id.tvStartTime);
        gridNameView = view.findViewById(R.id.tvGridName);
        sourceNameView = view.findViewById(R.id.tvEventSource);
        taskDesView = view.findViewById(R.id.tvTaskDes);
        adviceView = view.findViewById(R.id.tvAdvice);
        eventLevelView = view.findViewById(R.id.tvEventLevel);
        addressView = view.findViewById(R.id.tvAddress);
        causeView = view.findViewById(R.id.tvCause);
        phoneView = view.findViewById(R.id.tvPhone);
        finishTimeView = view.findViewById(R.id.tvFinishTime);
        finishTimeLayout = view.findViewById(R.id.llFinishTime);
        fileRecycler = view.findViewById(R.id.rvFile);

        recordLayout = view.findViewById(R.id.llRecord);
        checkTypeView = view.findViewById(R.id.tvCheckType);
        checkTimeView = view.findViewById(R.id.tvCheckTime);
        statusView = view.findViewById(R.id.tvStatus);
        entNameView = view.findViewById(R.id.tvEntName);
        checkPeopleView = view.findViewById(R.id.tvCheckPeople);
        checkContentView = view.findViewById(R.id.tvCheckContent);
        titleEdit = view.findViewById(R.id.tvIssueName);
        handleView = view.findViewById(R.id.tvHandle);
        recordFileRecycler = view.findViewById(R.id.rvRecord);

        operateLayout = view.findViewById(R.id.llOperate);
        contentRecycler = view.findViewById(R.id.recyclerView);
        dealLayout = view.findViewById(R.id.llHandle);
        operationNameView = view.findViewById(R.id.tvOperate);
        operatorView = view.findViewById(R.id.tvOperator);
        suggestEdit = view.findViewById(R.id.etInput);
        selectTimeLayout = view.findViewById(R.id.llTime);
        selectTimeView = view.findViewById(R.id.tvRectifyTime);
        uploadRecycler = view.findViewById(R.id.rvAttachment);
        submitButton = view.findViewById(R.id.btnSubmit);
    }

    @Override
    public void initData() {
        taskInfo = (TaskInfo) getArguments().getSerializable("key_entity");
        entryType = getArguments().getString("8");
        operationKey = getArguments().getString("OPERATION_KEY");
        if (operationKey == null) {
            operationKey = "";
        }

        fileAdapter = new ReportFileNewAdapter(new ArrayList<FileInfo>(), false);
        fileRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        fileRecycler.setAdapter(fileAdapter);

        detailsFileAdapter = new ReportDetailsFileNewAdapter(activity, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3);
        recordFileRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        recordFileRecycler.setAdapter(detailsFileAdapter);
        // 安全检查（业务类型 8）显示检查台账，不显示事件内容
        recordLayout.setVisibility("8".equals(entryType) ? View.VISIBLE : View.GONE);

        operationAdapter = new BaseQuickAdapter<EventOperation, BaseViewHolder>(R.layout.module_grid_item_operation) {
            @Override
            public void convert(BaseViewHolder helper, EventOperation item) {
                helper.setText(R.id.tvName, item.getButtonName());
            }
        };
        contentRecycler.setAdapter(operationAdapter);
        operateLayout.setVisibility(View.GONE);
        dealLayout.setVisibility(View.GONE);
        selectTimeLayout.setVisibility(View.GONE);

        uploadAdapter = new ReportFileNewAdapter(new ArrayList<FileInfo>(), true);
        uploadRecycler.setLayoutManager(new GridLayoutManager(activity, 3));
        uploadRecycler.setAdapter(uploadAdapter);
        // 最后一项是添加按钮（类型 0）
        fileList.add(new FileInfo(0));
        uploadAdapter.setNewData(fileList);
    }

    @Override
    public void initListener() {
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openFile(fileAdapter.getData(), position);
            }
        });
        operationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectOperation(operationAdapter.getItem(position));
            }
        });
        uploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo info = uploadAdapter.getItem(position);
                if (info != null && info.getType() == 0) {
                    AppUtils2.openPictureSelectorWithFragment(activity, DetailsFragment.this, PICK_PHOTO_REQUEST, false, false, null);
                } else {
                    openFile(uploadAdapter.getData(), position);
                }
            }
        });
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    new MaterialDialog.Builder(activity)
                            .theme(Theme.LIGHT)
                            .title("提示")
                            .content("确认删除吗？")
                            .negativeText("取消")
                            .positiveText("确认")
                            .onPositive(new RemoveItemDialogCallback(DetailsFragment.this, position))
                            .show();
                }
            }
        });
        operatorView.setOnClickListener(this);
        selectTimeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onFragmentFirstVisible() {
        requestTaskInfo();
        if ("8".equals(entryType) && taskInfo != null) {
            new SuperviseRecordListRequest(this, activity, false).sendRequest(
                    CommonHelper.createGridService(RequestServiceGrid.class).getSuperviseRecordList(taskInfo.getEventId()),
                    new SuperviseRecordListCallback(this));
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible && activity instanceof FragmentCallback) {
            ((FragmentCallback) activity).setCurrentFragment(this);
        }
    }

    /**
     * 请求事件详情
     */
    public final void requestTaskInfo() {
        if (taskInfo == null) {
            return;
        }
        new TaskInfoCallback(this, activity, true).sendRequest(
                CommonHelper.createGridService(RequestServiceGrid.class).getTaskDetails(taskInfo.getEventId(), SPUtils.getInstance().getInt("mask")));
    }

    /**
     * 请求检查台账记录详情
     */
    public static void requestEventDetails(DetailsFragment fragment, String id) {
        new SuperviseRecordRequest(fragment, fragment.activity, false).sendRequest(
                CommonHelper.createGridService(RequestServiceGrid.class).getSuperviseRecord(id),
                new SuperviseRecordCallback(fragment));
    }

    /**
     * 处理面板是否打开
     */
    public boolean isTaskDealVisible() {
        return dealLayout != null && dealLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * 选中一个操作：打开处理面板并取可选的流转人
     */
    public final void selectOperation(EventOperation operation) {
        if (operation == null || taskInfo == null) {
            return;
        }
        selectedOperation = operation;
        nextUser = null;
        selectedIndexes = new Integer[0];
        operatorView.setText(null);
        operationNameView.setText(operation.getButtonName());
        selectTimeLayout.setVisibility("1".equals(operation.getShowReformLimit()) ? View.VISIBLE : View.GONE);
        dealLayout.setVisibility(View.VISIBLE);
        new OperatorListCallback(this, activity, true, false).sendRequest(
                CommonHelper.createGridService(RequestServiceGrid.class)
                        .getGridPeopleList(taskInfo.getExecId(), taskInfo.getGridId(), operation.getButtonVal()));
    }

    /**
     * 多选流转人，选中的 id 以逗号连接为 nextUser
     */
    public void showOperatorDialog(final List<OperatorInfo> list) {
        if (list == null || list.size() == 0) {
            ToastUtils2.showShortToast(getString(R.string.error_not_data));
            return;
        }
        new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title("请选择处理人：")
                .items(list)
                .itemsCallbackMultiChoice(selectedIndexes, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        selectedIndexes = which;
                        StringBuilder names = new StringBuilder();
                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < which.length; i++) {
                            if (i > 0) {
                                names.append(",");
                                ids.append(",");
                            }
                            names.append(list.get(which[i]).getUserName());
                            ids.append(list.get(which[i]).getId());
                        }
                        nextUser = ids.toString();
                        operatorView.setText(names.toString());
                        return false;
                    }
                })
                .negativeText("取消")
                .positiveText("确认").show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvOperator) {
            if (selectedOperation == null || taskInfo == null) {
                return;
            }
            if (secondaryOperatorList.size() > 0) {
                showOperatorDialog(secondaryOperatorList);
            } else if (selectedOperators.size() > 0) {
                showOperatorDialog(selectedOperators);
            } else {
                new OperatorListReloadCallback(this, activity, true, true).sendRequest(
                        CommonHelper.createGridService(RequestServiceGrid.class)
                                .getGridPeopleList(taskInfo.getExecId(), taskInfo.getGridId(), selectedOperation.getButtonVal()));
            }
        } else if (v.getId() == R.id.tvRectifyTime) {
            pickCompletionTime();
        } else if (v.getId() == R.id.btnSubmit) {
            doSubmit();
        }
    }

    /**
     * 整改期限：选日期
     */
    public final void pickCompletionTime() {
        final Calendar calendar = Calendar.getInstance();
        new android.app.DatePickerDialog(activity, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth, 23, 59, 59);
                completionTime = picked.getTimeInMillis();
                selectTimeView.setText(String.format("%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 检查后提交：有本地附件时先上传，上传结果（消息 UPLOAD_MSG）回来后再提交
     */
    public final void doSubmit() {
        if (selectedOperation == null || taskInfo == null) {
            return;
        }
        if ("1".equals(selectedOperation.getShowReformLimit()) && completionTime == null) {
            ToastUtils2.showShortToast("请选择整改时间");
            return;
        }
        eventHandle = new EventHandle();
        eventHandle.setOperId(taskInfo.getOperId());
        eventHandle.setWfInstanceId(taskInfo.getInstanceId());
        eventHandle.setGridId(taskInfo.getGridId());
        eventHandle.setDeptId(deptId);
        eventHandle.setEventTitle(taskInfo.getEventTitle());
        eventHandle.setStatusCode(selectedOperation.getButtonVal());
        eventHandle.setOperDesc(selectedOperation.getButtonName());
        eventHandle.setNextUser(nextUser);
        eventHandle.setSuggest(CommonHelper.trimmedEditText(suggestEdit));
        if ("1".equals(selectedOperation.getShowReformLimit())) {
            eventHandle.setRequiredCompletionTime(completionTime);
        }
        List<PicEntity> files = new ArrayList<>();
        for (FileInfo info : fileList) {
            if (info.getType() != 0 && !TextUtils.isEmpty(info.getName())) {
                files.add(new PicEntity(info.getName()));
            }
        }
        if (files.isEmpty()) {
            submit();
        } else {
            new MediaUploadTask(activity, true, files, UPLOAD_MSG).upload();
        }
    }

    /**
     * 上传后的地址按类型（1 图片、2 视频、其它音频）以分号连接
     */
    public final void setMediaPaths(List<PicEntity> uploaded) {
        StringBuilder images = new StringBuilder();
        StringBuilder videos = new StringBuilder();
        StringBuilder audios = new StringBuilder();
        int index = 0;
        for (FileInfo info : fileList) {
            if (info.getType() == 0 || TextUtils.isEmpty(info.getName())) {
                continue;
            }
            if (index >= uploaded.size()) {
                break;
            }
            String url = uploaded.get(index++).getUrl();
            StringBuilder target = info.getType() == 1 ? images : info.getType() == 2 ? videos : audios;
            target.append(url).append(";");
        }
        eventHandle.setImagePaths(images.toString());
        eventHandle.setVideoPaths(videos.toString());
        eventHandle.setAudioPaths(audios.toString());
    }

    public final void submit() {
        new RetrofitUtil_Data<String>(activity, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? "提交失败" : message);
            }

            @Override
            public void success(DataResult<String> result) {
                ToastUtils2.showShortToast("提交成功");
                // 任务列表（90004）与巡查首页（90011）重新加载，详情页关闭（90026）
                EventBus.getDefault().post(new MessageEvent<>(90004));
                EventBus.getDefault().post(new MessageEvent<>(90011));
                EventBus.getDefault().post(new MessageEvent<>(90026));
            }
        }.sendRequest(CommonHelper.createGridService(RequestServiceGrid.class).submitContent(eventHandle));
    }

    /**
     * 图片打开图片浏览，视频播放
     */
    public final void openFile(List<FileInfo> files, int position) {
        FileInfo fi = files.get(position);
        if (fi.getType() == 1) {
            ArrayList<ImageAttr> attrs = new ArrayList<>();
            int current = 0;
            for (FileInfo file : files) {
                if (file.getType() == 1) {
                    if (file == fi) {
                        current = attrs.size();
                    }
                    attrs.add(new ImageAttr(file.getName()));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr", attrs);
            intent.putExtra("cur_position", current);
            AppUtils2.startActivityWithIntentAlt(activity, ImagesActivity.class, intent);
        } else if (fi.getType() == 2) {
            AppUtils2.playVideo(activity, fi.getName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO_REQUEST || resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> results = PictureSelector.obtainMultipleResult(data);
        if (results == null) {
            return;
        }
        for (LocalMedia media : results) {
            FileInfo info = new FileInfo(1);
            info.setName(AppUtils2.getMediaPath(media));
            // 添加按钮保持在最后
            fileList.add(fileList.size() - 1, info);
        }
        uploadAdapter.setNewData(fileList);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
        switch (event.getMsgWhat()) {
            case 90025:
                // 返回键：收起处理面板
                dealLayout.setVisibility(View.GONE);
                selectedOperation = null;
                break;
            case UPLOAD_MSG:
                List<PicEntity> uploaded = (List<PicEntity>) event.getMsgObj();
                if (uploaded == null || uploaded.size() == 0 || eventHandle == null) {
                    ToastUtils2.showShortToast("文件上传失败");
                    return;
                }
                setMediaPaths(uploaded);
                submit();
                break;
        }
    }
}
