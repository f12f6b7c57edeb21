/*
 * Shows one inspection hazard record and, when the caller allows it, lets the user move the record
 * to the next workflow step. The name of the MenuBean extra picks which handling controls appear.
 * The EventRecord extra supplies the inspection details, the progress history request and the ids
 * sent on submit. Operations fetched for the step fill eventOperations, and clicks choose one of
 * them as selectEventOperate. Submitting validates the input, builds eventHandle, uploads any
 * local attachments, writes the returned URLs back into selectFiles, groups them by type and posts
 * eventHandle; success broadcasts an EventBus message and closes the screen.
 */
package com.rk.android.module_yingji.ui.event;

import app.json.CommonHelper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.library.entity.ResultEnvelope;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;
import com.rk.android.library.http.RetrofitUtil_Result;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_yingji.adapter.ReportDetailsFileNewAdapter;
import com.rk.android.module.grid.adapter.ReportFileNewAdapter;
import com.rk.android.module.grid.entity.BaGrid;
import com.rk.android.module.grid.entity.DataResult;
import com.rk.android.module.grid.entity.EventHandle;
import com.rk.android.module.grid.entity.EventOperation;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.module.grid.entity.OperatorInfo;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.module.grid.entity.ProgressDetails;
import com.rk.android.module.grid.entity.TaskInfo;
import com.rk.android.module.grid.http.RequestServiceGrid;
import com.rk.android.module.grid.http.RetrofitUtil_Data;
import com.rk.android.module.grid.ui.ImagesActivity;
import com.rk.android.module.grid.video_camera.RecordVideoActivity;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.base.YingJiBaseActivity;
import com.rk.android.module_yingji.entity.HandleTypeBean;
import com.rk.android.module_yingji.entity.MenuBean;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.event.adapter.EventProgressAdapter;
import com.rk.android.module_yingji.ui.event.entity.EventRecord;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.callback.DataResultCallback;

import app.util3.FileOpenHelper;

import app.grid.dialog.ToolsPopupWindow;
import app.grid.dialog.TreeDialog;

import app.fileselect.SelectedFileManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;
import app.util4.DoubleClickGuard;

public class EventDetailActivity extends YingJiBaseActivity implements DateTimePickerDialog.OnPickedListener, View.OnClickListener {
    /**
     * Request tag passed to DateTimePickerDialog; onPicked writes the rectification time text only
     * when the callback carries this tag.
     */
    public static final int DATE_WHAT_SELECT_TIME = 0;

    @BindView(R.id.tvEventStatus)
    public TextView tvEventStatus;
    @BindView(R.id.tvNewestStatus)
    public TextView tvNewestStatus;

    //检查意见
    @BindView(R.id.tvCheckPeople)
    public TextView tvCheckPeople; //检查人
    @BindView(R.id.tvCheckTime)
    public TextView tvCheckTime; //检查时间
    @BindView(R.id.tvSource)
    public TextView tvSource; //检查来源
    @BindView(R.id.tvCheckContent)
    public TextView tvCheckContent; //检查内容
    @BindView(R.id.tvCheckResult)
    public TextView tvCheckResult; //检查情况
    @BindView(R.id.rvFile)
    public RecyclerView rvFile; //图片
    @BindView(R.id.tvHiddenEnt)
    public TextView tvHiddenEnt; //隐患企业
    @BindView(R.id.tvHiddenDescribe)
    public TextView tvHiddenDescribe; //隐患描述
    @BindView(R.id.tvHiddenClassify)
    public TextView tvHiddenClassify; //隐患分类

    //处理记录
    @BindView(R.id.rvRecord)
    public RecyclerView rvRecord;

    //处理内容
    @BindView(R.id.llHandleContent)
    public LinearLayout llHandleContent;
    @BindView(R.id.llOperate)
    public LinearLayout llOperate; //选择状态
    @BindView(R.id.tvConfirm)
    public TextView tvConfirm; //确认
    @BindView(R.id.tvRefuse)
    public TextView tvRefuse; //拒绝
    @BindView(R.id.llRectifyContent)
    public LinearLayout llRectifyContent; //整改相关
    @BindView(R.id.tvRectifyUnit)
    public TextView tvRectifyUnit; //整改单位
    @BindView(R.id.tvRectifyPeople)
    public TextView tvRectifyPeople; //整改人
    @BindView(R.id.tvRectifyMode)
    public TextView tvRectifyMode; //整改方式
    @BindView(R.id.tvRectifyTime)
    public TextView tvRectifyTime; //整改时间
    @BindView(R.id.rvAttachment)
    public RecyclerView rvAttachment; //附件
    @BindView(R.id.tvDescribeTitle)
    public TextView tvDescribeTitle; //描述与拒绝原因
    @BindView(R.id.etInput)
    public EditText etInput; //描述
    @BindView(R.id.btnSubmit)
    public Button btnSubmit; //提交
    @BindView(R.id.btnNoPass)
    public Button btnNoPass; //不通过
    @BindView(R.id.viewSpace)
    public View viewSpace;


    /**
     * Grid id chosen in the tree dialog. The rectifier request needs it, and doSubmit sends it as
     * the replacement grid when the operation's isSaveGrid is "1".
     */
    public String gridId;
    /**
     * Comma-joined ids of the chosen rectifiers, for example "id0,id2", built in selectMultPeople
     * and sent as the next user.
     */
    public String nextUser;

    /**
     * Request codes for onActivityResult. The camera and video buttons both use CAMERA_CODE and
     * are told apart by the result code.
     */
    public int PHOTO_CODE = 1000;
    public int CAMERA_CODE = 1001;
    public int FILE_CODE = 1002;

    public ReportFileNewAdapter uploadAdapter;
    public ReportDetailsFileNewAdapter fileNewAdapter;
    public EventProgressAdapter progressAdapter;

    /**
     * Cached grid list; when it is non-empty, a unit click opens the dialog without a new request.
     */
    public List<BaGrid> list_Grid = new ArrayList<>();
    public List<OperatorInfo> list_GridPeople = new ArrayList<>();
    /**
     * Created on the first handling-mode click, before getHandleTypes adds to it.
     */
    public List<HandleTypeBean> handleTypeBeans;

    /**
     * Attachments shown in rvAttachment, created only in the pending-rectification state. It
     * starts with a single type 0 placeholder, and new files are inserted at size() - 1 so they
     * land in front of it.
     */
    public List<FileInfo> selectFiles;
    public FileInfo emptyFileInfo;
    public ToolsPopupWindow popupWindow;

    /**
     * Read from extra key_entity_2; false hides the whole handling section and skips loading
     * operations.
     */
    public boolean isOperate;

    public EventRecord eventRecord;
    public MenuBean menuBean;

    /**
     * Operations for the current workflow step, loaded by getOperate. Position 0 backs confirm and
     * submit, and position 1 backs refuse and no-pass.
     */
    public List<EventOperation> eventOperations;
    /**
     * Operation whose values doSubmit copies into eventHandle. It defaults to the first operation
     * once loaded and stays null until then.
     */
    public EventOperation selectEventOperate;
    /**
     * Indices chosen in the rectifier dialog, fed back as the preselection when the dialog opens
     * again.
     */
    public Integer[] selectUser;
    /**
     * Millisecond time from the picker, sent as the required completion time when the operation
     * shows a reform limit.
     */
    public long dateTimeLng;

    /**
     * Built by doSubmit and read later by submitMedia and submit, so those two must run after
     * doSubmit has created it.
     */
    public EventHandle eventHandle;

    @Override
    public int setLayout() {
        return R.layout.module_yingji_activity_event_detail;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        setTitle("确认隐患");

        // The three extras are the status menu entry, the record, and whether the user may
        // operate. Without the menu entry nothing is shown or loaded, because every branch below
        // keys on its name.
        menuBean = (MenuBean) getIntent().getSerializableExtra("key_entity");
        eventRecord = (EventRecord) getIntent().getSerializableExtra("key_entity_1");
        isOperate = getIntent().getBooleanExtra("key_entity_2", false);
        if (menuBean == null) {
            return;
        }

        showData();
        if (isOperate) {
            initHandleUI();
        } else {
            llHandleContent.setVisibility(View.GONE);
        }
        // Progress history loads in every state. Operations load only when the record is not
        // closed (已结案) and the user may operate.
        getHistoryProgress();

        if (!"已结案".equals(menuBean.getName()) && isOperate) {
            getOperate();
        }
    }

    @Override
    public void initUI() {
        // The size passed is a third of the screen width minus 50dp. On a 1080px screen at density
        // 3 that gives (1080 - 150) / 3 = 310px.
        fileNewAdapter = new ReportDetailsFileNewAdapter(this, (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50)) / 3);
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvFile.setAdapter(fileNewAdapter);

        progressAdapter = new EventProgressAdapter(this, new ArrayList<>());
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        rvRecord.setAdapter(progressAdapter);
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    private void showData() {
        // Fills the read-only inspection section and assumes that eventRecord and both of its
        // nested records are present.
        tvCheckPeople.setText(eventRecord.getExamineRecord().getRummagerName());
        tvCheckTime.setText(eventRecord.getExamineRecord().getCreateTime());
        tvNewestStatus.setText(menuBean.getName());
        //检查结果  0：随手拍；1：检查表
        if ("0".equals(eventRecord.getExamineRecord().getExamineType())) {
            tvSource.setText("执法检查—随手拍");
        } else {
            // Any examine type other than "0", including null, is shown as the checklist source.
            tvSource.setText("执法检查—检查表");
        }
        tvCheckContent.setText(eventRecord.getExamineRecord().getExamineContent()); //设置检查内容
        //设置检查情况   1：符合；2：不符合；3：不适用
        if ("1".equals(eventRecord.getExamineRecord().getIsQualified())) {
            // A value other than "1", "2" or "3" matches no branch and leaves tvCheckResult as
            // laid out.
            tvCheckResult.setText("符合");
        } else if ("2".equals(eventRecord.getExamineRecord().getIsQualified())) {
            tvCheckResult.setText("不符合");
        } else if ("3".equals(eventRecord.getExamineRecord().getIsQualified())) {
            tvCheckResult.setText("不适用");
        }

        // The picture field is a ";"-separated list. "a.jpg;b.jpg" gives two items, "a.jpg;" gives
        // one because split drops trailing empty strings, and an empty or null value leaves the
        // grid empty.
        String filePath = eventRecord.getExamineTrouble().getPic();
        List<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(filePath)) {
            if (filePath.contains(";")) {
                String[] list = filePath.split(";");
                if (list.length > 0) {
                    for (int i = 0; i < list.length; i++) {
                        items.add(list[i]);
                    }
                }
            } else {
                items.add(filePath);
            }
        }
        fileNewAdapter.setNewData(items);

        tvHiddenEnt.setText(eventRecord.getExamineRecord().getCompanyName());
        tvHiddenDescribe.setText(eventRecord.getExamineTrouble().getTroubleDescribe());
        tvHiddenClassify.setText(eventRecord.getExamineTrouble().getTroubleName());
    }

    private void initHandleUI() {
        // Each status name sets up a different handling form. A name outside these five leaves the
        // layout defaults.
        if ("待确认".equals(menuBean.getName())) {
            tvEventStatus.setText("确认隐患");
            llOperate.setVisibility(View.VISIBLE);
            tvDescribeTitle.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
            tvConfirm.setText("确认隐患整改");
            tvRefuse.setText("拒绝隐患整改");
            showConfirmHidden();
        } else if ("待制定措施".equals(menuBean.getName())) {
            // In the measures step, the newest-status label is overwritten with the
            // pending-confirmation text instead of the menu name.
            tvNewestStatus.setText("待确认");
            tvEventStatus.setText("制定措施");
            llOperate.setVisibility(View.VISIBLE);
            tvConfirm.setText("制定整改措施");
            tvRefuse.setText("拒绝制定措施");
            showConfirmHidden();
        } else if ("待整改".equals(menuBean.getName())) {
            tvEventStatus.setText("整改");
            tvDescribeTitle.setVisibility(View.VISIBLE);
            rvAttachment.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
            tvDescribeTitle.setText("整改说明");
            // Only this state builds the attachment grid, so selectFiles and uploadAdapter stay
            // null in the other states.
            uploadAdapter = new ReportFileNewAdapter(new ArrayList<>(), true);
            rvAttachment.setLayoutManager(new GridLayoutManager(this, 3));
            rvAttachment.setAdapter(uploadAdapter);
            selectFiles = new ArrayList<>();
            // Type 0 marks the add placeholder; clicking it opens the picker popup.
            emptyFileInfo = new FileInfo(0);
            selectFiles.add(emptyFileInfo);
            uploadAdapter.setNewData(selectFiles);
            initFileListener();
        } else if ("待验收".equals(menuBean.getName())) {
            tvEventStatus.setText("验收说明");
            tvDescribeTitle.setVisibility(View.VISIBLE);
            btnNoPass.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
            tvDescribeTitle.setText("验收说明");
            // In acceptance, btnSubmit sends the current operation, and btnNoPass sends the second
            // one through doNoPass.
            btnSubmit.setText("验收通过");
            btnNoPass.setText("验收不通过");
        } else if ("已结案".equals(menuBean.getName())) {
            llHandleContent.setVisibility(View.GONE);
        }
    }

    private void showConfirmHidden() {
        // The selected state marks which of the two choices is active. The rectify fields and the
        // description title switch only in the pending-confirmation step.
        tvConfirm.setSelected(true);
        tvRefuse.setSelected(false);
        if ("待确认".equals(menuBean.getName())) {
            llRectifyContent.setVisibility(View.VISIBLE);
            tvDescribeTitle.setText(getString(R.string.module_yingji_str_check_content));
        }
    }

    private void showRefuseHidden() {
        tvConfirm.setSelected(false);
        tvRefuse.setSelected(true);
        if ("待确认".equals(menuBean.getName())) {
            llRectifyContent.setVisibility(View.GONE);
            tvDescribeTitle.setText(getString(R.string.module_yingji_str_refuse_reason));
        }
    }

    private void getGridList(Boolean isShow) {
        new RetrofitUtil_Data<List<BaGrid>>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.error_not_data) : message);
            }

            @Override
            public void success(DataResult<List<BaGrid>> result) {
                list_Grid.clear();
                // Clearing before addAll replaces the cache, so repeated fetches do not duplicate
                // grids.
                list_Grid.addAll(result.getData());
                if (isShow) {
                    showGridDialog();
                }
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).getReportGridList("6df7ed231c3344bda763389e152c8261", "8")
        );
    }

    private void getGridPeopleList(Boolean isShow) {
        // Needs the record's exec id, the chosen gridId and the current operation's button value,
        // so an operation must be loaded and a unit chosen first.
        new RetrofitUtil_Data<List<OperatorInfo>>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(com.rk.android.module.grid.R.string.error_not_data) : message);
            }

            @Override
            public void success(DataResult<List<OperatorInfo>> result) {
                // The list is fetched again on every rectifier click and replaced as a whole.
                list_GridPeople.clear();
                list_GridPeople.addAll(result.getData());
                if (isShow) {
                    selectMultPeople(list_GridPeople);
                }
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper
                .createGridService(RequestServiceGrid.class)).getGridPeopleList(eventRecord.getExecId(), gridId, selectEventOperate.getButtonVal()));
    }

    private void getHandleTypes() {
        YingJiRequestUtil.apiService().getHandleTypes()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<HandleTypeBean>>(this,true) {
                    @Override
                    public void onFailure(Throwable e, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showShortToast(msg);
                        }
                    }

                    @Override
    public void onSuccess(List<HandleTypeBean> actionBeans) {
            // An empty list goes to onFailure with the no-data message, so the dialog does not
            // open with nothing to pick.
            if (actionBeans.size() <= 0) {
        onFailure(null,getResources().getString(R.string.error_no_data));
        return;
        }
            // Appends to the list that onViewClick created before starting this request.
            handleTypeBeans.addAll(actionBeans);
            if (handleTypeBeans.size() > 0) {
        showHandleTypeDialog();
        }
    }
                });
    }

    private void getHistoryProgress() {
        new RetrofitUtil_Data<List<ProgressDetails>>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void success(DataResult<List<ProgressDetails>> result) {
                // A null data payload is reported through failed with a fixed message.
                if (result.getData() == null) {
                    failed("获取事件详情失败");
                    return;
                }
                List<ProgressDetails> changes = result.getData();
                // Sorting parses the sort field as a float, so "2" comes before "10". For example,
                // "10", "1.5", "2" ends as 1.5, 2, 10.
                Collections.sort(changes, (o1, o2) -> Float.compare(Float.parseFloat(o1.getSort()), Float.parseFloat(o2.getSort())));
                // For any status other than closed, the last entry after sorting, the one with the
                // highest sort value, is dropped before display.
                if (!"已结案".equals(menuBean.getName())) {
                    changes.remove(changes.size() - 1);
                }
                progressAdapter.setNewData(changes);
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).getProgress(eventRecord.getInstanceId()));
    }

    private void getOperate() {
        new RetrofitUtil_Data<TaskInfo>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void success(DataResult<TaskInfo> result) {
                if (result.getData() == null) {
                    failed("获取事件详情失败");
                    return;
                }
                // initButton stores the step's operations and preselects the first one.
                initButton(result.getData());
            }
        }.sendRequest(((YingJiServiceApi) CommonHelper.createYingJiService(YingJiServiceApi.class)).getRecordDetail(eventRecord.getExamineRecord().getEventId()));
    }

    private void initButton(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }
        eventOperations = taskInfo.getCustomStatus().getOperateList();
        Log.e("http", new Gson().toJson(eventOperations));
        if (eventOperations == null || eventOperations.isEmpty()) {
            return;
        }
        // The default operation is the first one, which matches the confirm option that
        // initHandleUI shows as selected.
        selectEventOperate = eventOperations.get(0);

    }

    private void initFileListener() {
        // Item clicks branch on the FileInfo type: 0 opens the add popup, 1 opens the image
        // viewer, and any other type opens the local file.
        uploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = (FileInfo) uploadAdapter.getItem(position);
                if (fileInfo == null) {
                    return;
                }
                KeyboardUtils.hideSoftInput(EventDetailActivity.this);
                if (fileInfo.getType() == 0) {
                    // The activity is the popup's click listener, so its buttons arrive in
                    // onClick.
                    popupWindow = new ToolsPopupWindow(EventDetailActivity.this, EventDetailActivity.this, false);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissing restores full window opacity after the 0.4 dimming
                            // applied when the popup is shown.
                            setBackgroundAlpha(1.0f);
                        }
                    });
                    popupWindow.showAtLocation(rvAttachment, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    setBackgroundAlpha(0.4f);

                } else if (fileInfo.getType() == 1) {
                    ArrayList<ImageAttr> photos = new ArrayList<>();
                    // The viewer gets every image entry in list order, and the clicked one's index
                    // becomes cur_position. Tapping the second of three images gives 1; with
                    // duplicate names, the last match wins.
                    for (FileInfo file : uploadAdapter.getData()) {
                        if (file.getType() == 1) {
                            photos.add(new ImageAttr(file.getName()));
                        }
                    }

                    Intent intent = new Intent();
                    intent.putExtra("image_attr", photos);
                    for (int i = 0; i < photos.size(); i++) {

                        if (fileInfo.getName().equals(photos.get(i).getUrlOrPath())) {
                            intent.putExtra("cur_position", i);
                        }
                    }
                    AppUtils2.startActivityWithIntentAlt(EventDetailActivity.this, ImagesActivity.class, intent);
                } else {
                    // Videos and other files open only when the name is an existing local path.
                    File file = new File(fileInfo.getName());
                    if (file.exists()) {
                        FileOpenHelper.openFile(EventDetailActivity.this, file);
                    }
                }
            }
        });
        // Only the delete icon is handled; other child views are ignored.
        uploadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileInfo fileInfo = (FileInfo) uploadAdapter.getItem(position);
                if (fileInfo == null) {
                    return;
                }
                //删除文件
                if (view.getId() == com.rk.android.module.grid.R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });
    }

    private void removeItem(final int pos) {
        // Removal waits for the positive button. Cancelling or touching outside keeps the list
        // unchanged.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.module_yingji_color_93969e)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // pos is used directly as an index into selectFiles, which relies on the
                        // adapter showing that list in the same order.
                        selectFiles.remove(pos);
                        Log.e("http", "--->" + new Gson().toJson(selectFiles));
                        uploadAdapter.setNewData(selectFiles);
                    }
                }).build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void doSubmit() {

        // Checks run in order: required opinion, required rectification time, then a loaded
        // operation. The first failure shows a toast and stops.
        String inputStr = CommonHelper.trimmedEditText(etInput);
        if (selectEventOperate != null && "1".equals(selectEventOperate.getOpinionIsMust()) && TextUtils.isEmpty(inputStr)) {
            ToastUtils2.showShortToast("请输入意见");
            return;
        }

        // The time check reads the displayed text, while the value sent is dateTimeLng from the
        // picker.
        String rectifyTime = CommonHelper.trimmedTextView(tvRectifyTime);
        if (selectEventOperate != null && "1".equals(selectEventOperate.getShowReformLimit()) && TextUtils.isEmpty(rectifyTime)) {
            ToastUtils2.showShortToast("请选择整改时间");
            return;
        }

        if (selectEventOperate == null) {
            ToastUtils2.showShortToast("获取操作失败");
            return;
        }

        eventHandle = new EventHandle();

        // Record ids and the operation's code, name and grid flag go into a fresh EventHandle on
        // every submit.
        eventHandle.setOperId(eventRecord.getOperId());
        eventHandle.setWfInstanceId(eventRecord.getInstanceId());
        eventHandle.setGridId(eventRecord.getGridId());
        eventHandle.setStatusCode(selectEventOperate.getButtonVal());
        eventHandle.setOperDesc(selectEventOperate.getButtonName());
        eventHandle.setReplaceGridFlag(selectEventOperate.getIsSaveGrid());

        // nextUser is sent even when no rectifier was chosen, in which case it is null or empty.
        eventHandle.setNextUser(nextUser);
        if ("1".equals(selectEventOperate.getIsSaveGrid())) {
            eventHandle.setReplaceGridId(gridId);
        }
        if ("1".equals(selectEventOperate.getShowReformLimit())) {
            eventHandle.setRequiredCompletionTime(dateTimeLng);
        }

        String suggest = inputStr;
        // Only the confirm-rectification button in the pending-confirmation step packs the rectify
        // fields into the suggestion, joined by "&&". Input "ok" with unit U, person P, mode M and
        // time T gives "ok&&U&&P&&M&&T".
        if ("待确认".equals(menuBean.getName()) && "确认隐患整改".equals(selectEventOperate.getButtonName())) {
            String suggest_step = inputStr;
            suggest = CommonHelper.newBuilderTwo(suggest_step, "&&")
                    .append(tvRectifyUnit.getText().toString()).append("&&")
                    .append(tvRectifyPeople.getText().toString()).append("&&")
                    .append(tvRectifyMode.getText().toString()).append("&&")
                    .append(tvRectifyTime.getText().toString()).toString();
        }

        eventHandle.setSuggest(suggest);

        // Every named attachment is collected into one ";"-separated string, used only to choose
        // the upload path. Entries with empty names are skipped.
        String path = "";
        if (selectFiles != null && selectFiles.size() > 0) {
            for (int i = 0; i < selectFiles.size(); i++) {
                if (!TextUtils.isEmpty(selectFiles.get(i).getName())) {
                    StringBuilder stringBuilder_path = CommonHelper.newBuilderSingle(path);
                    path = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path, ";");
                }
            }
        }
        Log.e("HTTP", "path = " + path);

        // With no named attachment, eventHandle is submitted without image, video or file paths.
        if (TextUtils.isEmpty(path)) {
            submit();
        } else {
            if (path.contains("http")) {
                String[] split = path.split(";");
                int remote = 0;
                for (String s : split) {
                    if (s.contains("http")) {
                        remote++;
                    }
                }
                // Every non-empty name adds one ";"-separated entry. When the count of entries
                // containing "http" equals the real-file count, the upload is skipped. For
                // example, two remote files give "u1;u2" against a selectFiles size of 3.
                if (remote == selectFiles.size() - 1) {
                    submitMedia();
                } else {
                    // One or more entries are local, so the local files are uploaded first;
                    // submitMediaTask continues to submitMedia once the upload succeeds.
                    submitMediaTask();
                }
            } else {
                // No entry contains "http", so every named file is local and must be uploaded.
                submitMediaTask();
            }
        }
    }

    private void submitMediaTask() {
        // Only non-placeholder entries whose name lacks "http" are uploaded. The uploading list
        // holds the same FileInfo objects as selectFiles, so their names can be replaced in place.
        List<PicEntity> list = new ArrayList<>();
        List<FileInfo> uploading = new ArrayList<>();
        for (FileInfo info : selectFiles) {
            if (info.getType() != 0 && !info.getName().contains("http")) {
                PicEntity picEntity = new PicEntity(info.getName());
                list.add(picEntity);
                uploading.add(info);
            }
        }

        try {
            // If none of the local files exists on disk, nothing is uploaded or submitted and no
            // message is shown.
            List<MultipartBody.Part> files = requestFiles(list);
            if (files.size() == 0) {
                return;
            }

            // Copies the parts into the array form that uploadFiles takes.
            MultipartBody.Part[] paths = new MultipartBody.Part[files.size()];
            for (int i = 0; i < files.size(); i++) {
                MultipartBody.Part filePart = files.get(i);
                paths[i] = filePart;
            }

            new RetrofitUtil_Result<List<PicEntity>>(this, true) {
            }.sendRequest(YingJiRequestUtil.getInstance().requestService().create(YingJiServiceApi.class).uploadFiles(paths), new DataResultCallback<List<PicEntity>>() {
                @Override
                public void failed(String message) {
                    ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.error_file_upload) : message);
                }

                @Override
                public void success(ResultEnvelope<List<PicEntity>> result) {
                    List<PicEntity> list = new ArrayList<>(result.getResult());
                    if (list.size() == 0) {
                        ToastUtils2.showShortToast("文件上传失败");
                        return;
                    }

                    // Returned URLs are written back by position. This relies on the server
                    // answering in upload order. A shorter
                    // list, including one shortened because requestFiles skipped a missing file,
                    // submits nothing.
                    if (list.size() == uploading.size()) {
                        for (int i = 0; i < list.size(); i++) {
                            // Setting the names on the shared FileInfo objects updates
                            // selectFiles, which submitMedia reads next.
                            uploading.get(i).setName(list.get(i).getUrl());
                        }
                        submitMedia();
                    } else {
                        ToastUtils2.showShortToast("文件上传不完整");
                    }
                }

            });
        } catch (Exception e) {
            // Any exception while building the parts or sending is only printed. The screen stays
            // open with no message.
            e.printStackTrace();
        }
    }

    private void submitMedia() {
        // Splits the attachments by type into three ";"-separated lists: 1 for images, 2 for
        // videos and 3 for other files. Names lacking "http" are prefixed with the fixed
        // upload-server base address.
        String path_pics = "";
        String path_videos = "";
        String path_encs = "";
        for (int i = 0; i < selectFiles.size(); i++) {
            if (selectFiles.get(i).getType() == 1) {
                if (selectFiles.get(i).getName().contains("http")) {
                    StringBuilder stringBuilder_path_pic = CommonHelper.newBuilderSingle(path_pics);
                    path_pics = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_pic, ";");
                } else {
                    StringBuilder stringBuilder_path_pic = CommonHelper.newBuilderTwo(path_pics, "http://www.upload-server.example/page/");
                    path_pics = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_pic, ";");
                }
            }
            if (selectFiles.get(i).getType() == 2) {
                if (selectFiles.get(i).getName().contains("http")) {
                    StringBuilder stringBuilder_path_video = CommonHelper.newBuilderSingle(path_videos);
                    path_videos = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_video, ";");
                } else {
                    StringBuilder stringBuilder_path_video = CommonHelper.newBuilderTwo(path_videos, "http://www.upload-server.example/page/");
                    path_videos = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_video, ";");
                }
            }
            if (selectFiles.get(i).getType() == 3) {
                if (selectFiles.get(i).getName().contains("http")) {
                    StringBuilder stringBuilder_path_enc = CommonHelper.newBuilderSingle(path_encs);
                    path_encs = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_enc, ";");
                } else {
                    StringBuilder stringBuilder_path_enc = CommonHelper.newBuilderTwo(path_encs, "http://www.upload-server.example/page/");
                    path_encs = CommonHelper.appendFileName(selectFiles.get(i), stringBuilder_path_enc, ";");
                }
            }
        }
        // The paths go into the eventHandle built by doSubmit, just before the final submit.
        eventHandle.setImagePaths(path_pics);
        eventHandle.setVideoPaths(path_videos);
        eventHandle.setEncPath(path_encs);
        submit();
    }
    /**
     * Sends the second operation through the same validation and submit path as btnSubmit; btnSubmit
     * keeps its own operation afterwards.
     */
    private void doNoPass(){
        if (eventOperations == null || eventOperations.size() < 2) {
            return;
        }
        EventOperation pass = selectEventOperate;
        selectEventOperate = eventOperations.get(1);
        doSubmit();
        // Restoring right after doSubmit works because doSubmit copies the operation's values into
        // eventHandle before any request starts. Later upload callbacks read eventHandle, not
        // selectEventOperate.
        selectEventOperate = pass;
    }
    private void submit() {
        new RetrofitUtil_Data<String>(this, true) {
            @Override
            public void failed(String message) {
                ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.submit_fail) : message);
            }

            @Override
            public void success(DataResult<String> result) {
                ToastUtils2.showShortToast(getString(R.string.submit_success));
                // On success, posts message code 131075 on the default EventBus and then finishes
                // this screen.
                CommonHelper.postMessage(131075, EventBus.getDefault());
                doFinish();
            }
        }.sendRequest(((RequestServiceGrid) CommonHelper.createGridService(RequestServiceGrid.class)).submitContent(eventHandle));
    }

    /**
     * Builds one multipart part for each existing local file under the form field "files". Empty
     * paths, directories and missing files are skipped, so the result can be shorter than the
     * input.
     */
    private List<MultipartBody.Part> requestFiles(List<PicEntity> localPictures) {
        List<MultipartBody.Part> requestList = new ArrayList<>();
        for (int i = 0; i < localPictures.size(); i++) {
            String locPath = localPictures.get(i).getLocPath();
            if (!TextUtils.isEmpty(locPath)) {
                File file = new File(locPath);
                if (file.isFile() && file.exists()) {

                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    requestList.add(MultipartBody.Part.createFormData("files", file.getName(), body));

                }
            }
        }
        return requestList;
    }

    private void showGridDialog() {
        // Does nothing when the grid list is empty.
        if (list_Grid != null && list_Grid.size() > 0) {
            Dialog treeDialog = new TreeDialog(this, new TreeDialog.ResultCallback() {
                @Override
                public void Result(String name, String id) {
                    // Choosing a unit stores its id, which the rectifier request and a grid-saving
                    // operation need.
                    gridId = id;
                    tvRectifyUnit.setText(name);
                }
            }, list_Grid);
            treeDialog.show();
            treeDialog.setCancelable(true);
            treeDialog.setCanceledOnTouchOutside(true);
        }
    }

    private void showHandleTypeDialog() {
        // Shows the change names in server order; picking one only sets the mode text.
        final List<CharSequence> list = new ArrayList<>();
        List<String> listId = new ArrayList<>();
        for (int i = 0; i < handleTypeBeans.size(); i++) {
            HandleTypeBean actionBean = handleTypeBeans.get(i);
            list.add(actionBean.getChangeName());
            listId.add(actionBean.getId());
        }

        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .items(list)
                .itemsCallback((dialog1, itemView, position, text) -> tvRectifyMode.setText(text))
                .build();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void selectMultPeople(final List<OperatorInfo> list) {
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("请选择整改人：")
                .items(list)
                .widgetColorRes(R.color.safeColorPrimary)
                .itemsCallbackMultiChoice(selectUser, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] arrayText, CharSequence[] text) {
                        // The chosen indices are kept and turned into comma-joined names for
                        // display and ids for nextUser. Picking indices 0 and 2 of A, B, C gives
                        // "A,C" and the ids of A and C.
                        selectUser = arrayText;
                        String userName = "";
                        // An empty selection clears both the ids and the displayed names.
                        if (selectUser.length == 0) {
                            nextUser = "";
                            tvRectifyPeople.setText(null);
                        } else {
                            for (int i = 0; i < selectUser.length; i++) {
                                if (i == 0) {
                                    userName = list.get(selectUser[0]).getUserName();
                                    nextUser = list.get(selectUser[0]).getId();
                                } else {
                                    userName = CommonHelper.newBuilderTwo(userName, ",").append(list.get(selectUser[i]).getUserName()).toString();
                                    nextUser = nextUser + "," + list.get(selectUser[i]).getId();
                                }
                            }
                            tvRectifyPeople.setText(userName);
                        }
                        return false;
                    }
                })
                .negativeColorRes(com.rk.android.module.grid.R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认").show();
    }

    @Override
    public void onPicked(int what, String dateStr) {
        // Display-string overload: only the rectification time request updates the text.
        if (what == DATE_WHAT_SELECT_TIME) {
            tvRectifyTime.setText(dateStr);
        }
    }

    @Override
    public void onPicked(int what, long dateStr) {
        // Millisecond overload: stores the value whatever the request tag, since this screen opens
        // a single picker.
        dateTimeLng = dateStr;
    }

    /**
     * Ignored; the other two overloads supply the text and the time.
     */
    @Override
    public void onPicked(int what, long time, String dateStr, View view) {
    }

    @OnClick({R.id.tvConfirm, R.id.tvRefuse, R.id.tvRectifyUnit, R.id.tvRectifyMode, R.id.tvRectifyPeople, R.id.tvRectifyTime,R.id.btnSubmit, R.id.btnNoPass})
    public void onViewClick(View view) {
        // Confirm and refuse only switch the selected operation and the form. Nothing is sent
        // until a submit button is pressed.
        if (view.getId() == R.id.tvConfirm) { //确认隐患整改
            if (eventOperations == null || eventOperations.isEmpty()) {
                return;
            }
            selectEventOperate = eventOperations.get(0);
            showConfirmHidden();
        } else if (view.getId() == R.id.tvRefuse) { //拒绝隐患整改
            if (eventOperations == null || eventOperations.size() < 2) {
                return;
            }
            selectEventOperate = eventOperations.get(1);
            showRefuseHidden();
        } else if (view.getId() == R.id.tvRectifyUnit) { //整改单位
            // Uses the cached grid list when present; otherwise it fetches the list and opens the
            // dialog on success.
            if (list_Grid.size() > 0) {
                showGridDialog();
            } else {
                getGridList(true);
            }
        } else if (view.getId() == R.id.tvRectifyMode) { //整改方式
            // The list is created here because getHandleTypes adds to it without creating it.
            if (handleTypeBeans == null) {
                handleTypeBeans = new ArrayList<>();
            }
            if (handleTypeBeans.size() > 0) {
                showHandleTypeDialog();
            } else {
                getHandleTypes();
            }
        } else if (view.getId() == R.id.tvRectifyPeople) { //整改人
            // A unit must be chosen first because the rectifier list is fetched per grid.
            if (TextUtils.isEmpty(gridId)) {
                ToastUtils2.showShortToast("请先选择整改单位!");
                return;
            }
            getGridPeopleList(true);
        } else if (view.getId() == R.id.tvRectifyTime) { //整改时间
            // The picker starts from the current time with the AFTER limit type and reports back
            // to this activity through onPicked with DATE_WHAT_SELECT_TIME.
            DateTimePickerDialog timePickerDialog = new DateTimePickerDialog(DATE_WHAT_SELECT_TIME, this, R.color.safeColorPrimary, getString(R.string.module_yingji_str_limit_rectify_time), this, 3, tvRectifyTime, Calendar.getInstance().getTimeInMillis(), DateTimePickerDialog.LIMIT_TYPE.AFTER);
            timePickerDialog.setCalendar(Calendar.getInstance());
            timePickerDialog.show();
        } else if (view.getId() == R.id.btnSubmit) {
            // The guard, keyed by the button id, drops a rapid second tap so the same operation is
            // not sent twice.
            if (DoubleClickGuard.isFastDoubleClick(R.id.btnSubmit)) {
                return;
            }
            doSubmit();
        } else if (view.getId() == R.id.btnNoPass) {
            if (DoubleClickGuard.isFastDoubleClick(R.id.btnNoPass)) {
                return;
            }
            doNoPass();
        }

    }

    @Override
    public void onClick(View view) {
        // Buttons of the attachment popup created in initFileListener.
        if (view.getId() == R.id.btn_pick_photo) { //选择照片
            PhotoResult();
        } else if (view.getId() == R.id.btn_take_photo) { //选择相机（图片）
            // The camera and video buttons both open the recorder; its result code says whether a
            // photo or a video came back.
            CameraResult();
        } else if (view.getId() == R.id.btn_take_video) { //选择相机（视频）
            VideoResult();
        } else if (view.getId() == R.id.btn_file_upload) { //选择文件
            FileResult();
        }
    }

    public void  PhotoResult(){
        AppUtils2.openPictureSelectorGrid(EventDetailActivity.this, null, PHOTO_CODE, false, false, null);
    }

    public void CameraResult(){
        // Makes sure the app folder and its video subfolder exist on external storage, then hands
        // the recorder a timestamped .mp4 path such as .../rk_grid_file/video/1700000000000.mp4.
        File dirFile = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File dirVideoFile = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file/video");
        if (!dirVideoFile.exists()) {
            dirVideoFile.mkdirs();
        }
        String videoPath = dirVideoFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";

        Intent intent = new Intent(EventDetailActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, CAMERA_CODE);
    }

    public void VideoResult(){
        // Same steps as CameraResult, so both popup buttons start the same recorder request.
        File dirFile = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File dirVideoFile = new File(Environment.getExternalStorageDirectory(), "/rk_grid_file/video");
        if (!dirVideoFile.exists()) {
            dirVideoFile.mkdirs();
        }
        String videoPath = dirVideoFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";

        Intent intent = new Intent(EventDetailActivity.this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, CAMERA_CODE);
    }

    public void FileResult(){
        // Passes the current attachments and a limit of 9. The picked files come back through
        // SelectedFileManager rather than through the result intent.
        Intent intent = new Intent(EventDetailActivity.this, MediaStoreActivity.class);
        intent.putExtra("file_select_result", (Serializable) selectFiles);
        intent.putExtra("file_select_num", 9);
        startActivityForResult(intent, FILE_CODE);
    }

    private void setBackgroundAlpha(float bgAlpha) {
        // A window alpha below 1 dims the screen behind the popup; 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch inserts new entries at size() - 1, in front of the add placeholder, and
        // then hands the list back to the adapter.
        if (requestCode == PHOTO_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                // 图片选择结果回调
                List<LocalMedia> selectResultList = PictureSelector.obtainMultipleResult(data);
                if (selectResultList == null || selectResultList.size() == 0) {
                    return;
                }
                for (int i = 0; i < selectResultList.size(); i++) {
                    LocalMedia result = selectResultList.get(i);
                    String path = AppUtils2.getMediaPathC(result);
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setName(path);
                    fileInfo.setType(1);
                    // Picked images become type 1 entries named by their local path.
                    selectFiles.add(selectFiles.size() - 1, fileInfo);
                }
                uploadAdapter.setNewData(selectFiles);
            }
        } else if (requestCode == CAMERA_CODE) {
            // The recorder returns RESULT_VIDEO or RESULT_PHOTO, which become type 2 and type 1
            // entries.
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                String path = data.getStringExtra("TAKE_VIDEO_PATH");
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(path);
                fileInfo.setType(2);
                selectFiles.add(selectFiles.size() - 1, fileInfo);
                uploadAdapter.setNewData(selectFiles);
            } else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                String path = data.getStringExtra("TAKE_PHOTO_PATH");
                FileInfo fileInfo = new FileInfo();
                fileInfo.setName(path);
                fileInfo.setType(1);
                selectFiles.add(selectFiles.size() - 1, fileInfo);
                uploadAdapter.setNewData(selectFiles);
            }
        } else if (requestCode == FILE_CODE) {
            // The file branch reads the shared selection whatever the result code is.
            List<FileInfo> fileInfoList = SelectedFileManager.getInstance().selectedFiles;
            if (fileInfoList.size() <= 0) {
                return;
            }
            for (FileInfo fileInfo : fileInfoList) {
                // Entries that selectFiles already contains are skipped.
                if (!selectFiles.contains(fileInfo)) {
                    selectFiles.add(selectFiles.size() - 1, fileInfo);
                }
            }
            Log.e("http", CommonHelper.newBuilderSingle("mList = ").append(new Gson().toJson(selectFiles)).toString());
            uploadAdapter.setNewData(selectFiles);
        }
    }
}
