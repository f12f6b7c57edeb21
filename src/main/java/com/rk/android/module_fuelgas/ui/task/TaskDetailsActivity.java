/*
 * Shows one task's details and, for a pending task, lets the user choose a handling type, attach
 * photos or videos and submit. initData reads the list type and the TaskListBean extra and sets up
 * two three-column attachment grids. showDetails then fills the read-only fields and switches the
 * screen between the handled layout (type "7") and the editable pending layout. selectFiles holds
 * the user's attachments with one empty placeholder item kept at the end, which the add tile, the
 * camera result and the picker result all depend on. Submitting calls handleTask twice: first to
 * upload the attachments, then, from the upload callback, to send the task with the uploaded list
 * as JSON.
 */
package com.rk.android.module_fuelgas.ui.task;

import com.rk.android.dongchangfu.http.ServerSettings;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.json.CommonHelper;
import app.util.AppUtils2;
import app.util4.FileOpener;
import app.util4.ToastUtils2;
import app.fileselect.SelectedFileManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.file_selector.adapter.AttachmentAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.HandleTaskBean;
import com.rk.android.module_fuelgas.entity.TaskBean;
import com.rk.android.module_fuelgas.entity.TaskListBean;
import com.rk.android.module_fuelgas.entity.User;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.view.ContentItemView;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import dialog.picker.ItemClickListener;
import dialog.picker.ItemSelectionListener;

import download.DownloadCallback;
import download.FileDownloader;

import upload.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 任务处理
 */
public class TaskDetailsActivity extends FuelGasBaseActivity {

    /**
     * Intent extra key for the list type; showDetails compares its value with "7", and any other
     * value gets the editable pending layout.
     */
    public static String TYPE = "type";//任务状态，666:我的待办，7:我的已办
    public TaskBean taskBean;
    public TaskListBean taskListBean;
    /**
     * Placeholder of type 0 that renders as the add tile; clicking it opens the camera, and it is
     * found and removed from selectFiles by reference.
     */
    public FileInfo emptyFileInfo;
    public String taskType;
    /**
     * Attachments chosen for upload, followed by the placeholder; the same list is handed to
     * attachmentAdapter, so changes show once setNewData is called.
     */
    public ArrayList<FileInfo> selectFiles;
    /**
     * Request code that onActivityResult checks before calling handleFile; the camera screen is
     * started with request code 1 instead.
     */
    public final int REQUEST_CODE_FILE = 1000;
    @BindView(R.id.rcyFileInfo)
    public RecyclerView rcyFileInfo;
    @BindView(R.id.rcyFile)
    public RecyclerView rcyFile;
    @BindView(R.id.itemTaskCode)
    public ContentItemView itemTaskCode;
    @BindView(R.id.itemTaskName)
    public ContentItemView itemTaskName;
    @BindView(R.id.itemSTime)
    public ContentItemView itemSTime;
    @BindView(R.id.itemETime)
    public ContentItemView itemETime;
    @BindView(R.id.itemTaskContent)
    public ContentItemView itemTaskContent;
    @BindView(R.id.edtRemark)
    public EditText edtRemark;
    @BindView(R.id.tvRemark)
    public TextView tvRemark;
    @BindView(R.id.llHandleType)
    public LinearLayout llHandleType;
    @BindView(R.id.ivArrow1)
    public ImageView ivArrow1;
    @BindView(R.id.tvHandle)
    public TextView tvHandle;
    @BindView(R.id.btnSubmit)//提交
    public Button btnSubmit;
    @BindView(R.id.tvFileDesc)
    public TextView tvFileDesc;
    /**
     * Editable grid bound to selectFiles, built with flag true, while fileAdapter is built with
     * false.
     */
    public AttachmentAdapter attachmentAdapter;
    /**
     * Shows the attachments already stored on the task, parsed from subFileUrl in showDetails.
     */
    public AttachmentAdapter fileAdapter;
    /**
     * handleType is sent as the request param and handleTypeStr as its description and the button
     * label; the pair changes together in baseOnClick, and the defaults pair "1" with 结案.
     */
    public String handleType = "1";//1：结案/提交；0：回退
    public String handleTypeStr = "结案";

    @Override
    public void initData() {
        taskType = getIntent().getStringExtra(TYPE);
        taskListBean = getIntent().getParcelableExtra("key_entity");
        // Without the list entry there is nothing to show, so the screen closes before any adapter
        // is built.
        if (taskListBean == null) {
            ToastUtils2.showShortToast("没有详情信息");
            doFinish();
            return;
        }
        emptyFileInfo = new FileInfo(0);
        selectFiles = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter(new ArrayList<>(), true);
        rcyFile.setLayoutManager(new GridLayoutManager(this, 3));
        rcyFile.setAdapter(attachmentAdapter);
        fileAdapter = new AttachmentAdapter(new ArrayList<>(), false);
        rcyFileInfo.setLayoutManager(new GridLayoutManager(this, 3));
        rcyFileInfo.setAdapter(fileAdapter);
        // handleTask later reads ids from both taskBean and taskListBean, so both must stay set.
        taskBean = taskListBean.getTask();
        showDetails();
    }


    private void showDetails() {
        // Handled view: the remark is shown as plain text, submit and arrow are hidden, the type
        // row is disabled, and the label comes from status, where "0" gives 回退 and anything else
        // gives 结案.
        if (taskType.equals("7")) {//已办列表
            tvRemark.setText(taskBean.getRemark());
            edtRemark.setVisibility(View.GONE);
            tvRemark.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            ivArrow1.setVisibility(View.GONE);
            tvFileDesc.setText("附件");
            tvHandle.setText("0".equals(taskBean.getStatus()) ? "回退" : "结案");
            llHandleType.setEnabled(false);//禁止选择处理类型
        } else {//待办列表
            edtRemark.setVisibility(View.VISIBLE);
            tvRemark.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            ivArrow1.setVisibility(View.VISIBLE);
            tvFileDesc.setText("上传附件");
            llHandleType.setEnabled(true);
            tvHandle.setText(handleTypeStr);
            //添加空文件
            selectFiles.add(emptyFileInfo);
            attachmentAdapter.setNewData(selectFiles);
        }
        itemTaskCode.setItemVal(taskBean.getTaskCode());// 任务编码
        itemTaskName.setItemVal(taskBean.getTaskName());// 任务名称
        itemSTime.setItemVal(taskBean.getBeginTime());// 开始时间
        itemETime.setItemVal(taskBean.getEndTime());// 结束时间
        itemTaskContent.setItemVal(taskBean.getContent());// 任务内容
        // subFileUrl is a JSON array of PicEntity. Each entry becomes a FileInfo whose name holds
        // the URL, used by the click handler to view or download, and whose path joins file name
        // and extension, e.g. "a" + ".pdf" gives "a.pdf".
        String subFileUrl = taskBean.getSubFileUrl();
        if (!TextUtils.isEmpty(subFileUrl)) {
            List<PicEntity> images = Arrays.asList(CommonHelper.fromJsonClass(subFileUrl, PicEntity[].class));
            List<FileInfo> fileInfos = new ArrayList<>();
            // Null entries are skipped, and fileAdapter is only refreshed when the array has at
            // least one element.
            if (images != null && images.size() > 0) {
                for (PicEntity image : images) {
                    if (image == null) {
                        continue;
                    }
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setType(FileOpener.getFileType(image.getExtName()));
                    fileInfo.setName(image.getUrl());
                    fileInfo.setPath(image.getFileName() + image.getExtName());
                    fileInfo.setSize(image.getFileSize());
                    fileInfos.add(fileInfo);
                }
                fileAdapter.setNewData(fileInfos);
            }
        }

    }

    @Override
    public void initListener() {
        // Both grids share one item click handler, but only the editable grid reacts to the delete
        // icon.
        attachmentAdapter.setOnItemClickListener(onItemClickListener);
        fileAdapter.setOnItemClickListener(onItemClickListener);
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = attachmentAdapter.getItem(position);
                if (fileInfo == null) {
                    return;
                }
                //删除
                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });

    }

    /**
     * Dispatches on FileInfo type: 0 opens the camera, 1 opens ImagesActivity with one ImageAttr
     * at position 0, and any other type is treated as a document. A name containing "http" is
     * downloaded first; otherwise it is used as a local path and opened only if the file exists.
     */
    public BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            FileInfo fileInfo = (FileInfo) adapter.getItem(position);
            if (fileInfo == null) {
                return;
            }
            int type = fileInfo.getType();
            if (type == 0) {
                selectFile();//添加文件
            } else if (type == 1) {
                //查看放大的图片
                ArrayList<ImageAttr> imageAttrs = new ArrayList<>();
                imageAttrs.add(new ImageAttr(fileInfo.getName()));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("image_attr", imageAttrs);
                bundle.putInt("cur_position", 0);
                intent.putExtras(bundle);
                toActivity(ImagesActivity.class,intent);
            } else {
                String url = fileInfo.getName();
                if (url.contains("http")) {
                    downLoadFile(url);
                } else {
                    File file = new File(fileInfo.getName());
                    if (file.exists()) {
                        FileOpener.openFile(TaskDetailsActivity.this, file);
                    }
                }

            }
        }
    };

    private void downLoadFile(String file) {
        // Documents are cached by the last path segment, e.g. ".../x/report.pdf" is saved as
        // ".../gas_air_app/doc/report.pdf", so two URLs ending in the same name share one cached
        // file.
        String fileName = file.substring(file.lastIndexOf("/") + 1);
        String savePath = AppUtils2.getStoragePath("/gas_air_app/doc") + "/" + fileName;
        File downloadFile = new File(savePath);
        // A cached copy is opened directly with no download.
        if (downloadFile.exists()) {
            FileOpener.openFile(TaskDetailsActivity.this, downloadFile);
        } else {
            Log.e("http", ServerSettings.get("base.gas.files") + ", " + file.replace(ServerSettings.get("base.gas.files"), ""));
            // The request is split into the configured base.gas.files address and the relative
            // part left after removing that prefix from the URL.
            FileDownloader.download(ServerSettings.get("base.gas.files"),
                    file.replace(ServerSettings.get("base.gas.files"), ""), savePath,
                    new DownloadCallback() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onFinish(String path) {
                            // Opens the file at savePath, not the path passed to the callback.
                            FileOpener.openFile(TaskDetailsActivity.this, downloadFile);

                        }

                        @Override
                        public void onFail(String err) {
                            ToastUtils2.showShortToast("文档下载失败");

                        }
                    });
        }
    }


    /**
     * 删除
     */
    private void removeItem(int position) {
        // The item is removed only after the user confirms; the position captured at tap time is
        // used inside the callback, and the list is then passed to the adapter again.
        MaterialDialog materialDialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        selectFiles.remove(position);
                        Log.e("http", "selectFiles = " + selectFiles.size());
                        attachmentAdapter.setNewData(selectFiles);
                    }
                }).build();
        materialDialog.setCancelable(true);
        materialDialog.setCanceledOnTouchOutside(true);
        materialDialog.show();
    }

    /*获取数据*/

    private void getData() {
        FuelGasApi.gasApiService().getTaskDetails(taskBean.getCompId())
                .compose(RxHelper.handleDataResult())//处理数据结果
                .subscribe(new RxSubscriber<List<TaskBean>>(this) {
                    @Override
                    public void onSuccess(List<TaskBean> bean) {
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }

                });
    }

    /**
     * 已处理/结案. The attachments are uploaded first; the task is then sent with the uploaded
     * list as JSON in imgPath (null when no attachment was added).
     */
    private void handleTask(String imgPath) {
        // Works on a copy so that removing the placeholder does not change the list the grid
        // shows.
        List<FileInfo> files = new ArrayList<>(selectFiles);
        files.remove(emptyFileInfo);
        // First phase: when imgPath is null and attachments exist, they are uploaded to
        // base.gas.service and the method returns. A non-empty result re-enters with JSON, which
        // skips this branch, and an empty or null result is reported as a failure. With no
        // attachments, imgPath stays null and the task is sent directly.
        if (imgPath == null && files.size() > 0) {
            app.nav.AppUtils2.uploadFiles(this, ServerSettings.get("base.gas.service"), files, new UploadCallback() {
                @Override
                public void upLoadSuccess(List<PicEntity> list) {
                    if (list != null && list.size() > 0) {
                        handleTask(GsonUtils.toJson(list));
                    } else {
                        upLoadFail("上传附件失败");
                    }
                }

                @Override
                public void upLoadFail(String errorInfo) {
                    ToastUtils2.showShortToast(errorInfo);
                }
            });
            return;
        }
        // The request combines ids from the task and the list entry; the content is the trimmed
        // remark text.
        HandleTaskBean handleTaskBean = new HandleTaskBean();
        handleTaskBean.setEventId(taskBean.getEventId());
        handleTaskBean.setExecId(taskListBean.getExecId());
        handleTaskBean.setGridId(taskListBean.getGridId());
        handleTaskBean.setInstanceId(taskListBean.getInstanceId());
        handleTaskBean.setOperDesc(handleTypeStr);
        handleTaskBean.setOperId(taskListBean.getOperId());
        handleTaskBean.setParam(handleType);//1:提交，0回退
        handleTaskBean.setReplaceGridFlag("0");
        handleTaskBean.setTitle(taskBean.getTaskName());
        handleTaskBean.setContent(edtRemark.getText().toString().trim());
        handleTaskBean.setImgPath(imgPath);
        FuelGasApi.gasApiService().handleTask(handleTaskBean)
                .compose(RxHelper.handleDataResult())//处理数据结果
                .subscribe(new RxSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object user) {
                        // On success, an event with code 589827 is posted on the default EventBus
                        // before the screen closes.
                        CommonHelper.postMessage(589827, EventBus.getDefault());
                        doFinish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        ToastUtils2.showShortToast("提交失败");
                    }

                });
    }


    @Override
    public void initUI() {
        setTitle("任务详情");
        // The button label starts out matching the default handling type.
        btnSubmit.setText(handleTypeStr);
    }

    @OnClick({R.id.llHandleType, R.id.btnSubmit})
    public void baseOnClick(View view) {
        switch (view.getId()) {
            case R.id.llHandleType://选择处理类型
                // Users of type "4" get both 结案 and 回退, while others only get 结案; position 0 is
                // always 结案, so the listener maps 0 to "1"/结案 and any other position to "0"/回退.
                User user = FuelPreferenceSetting.getUser();
                List<String> types = new ArrayList<>();
                if (user.getUserType().equals("4")) {
                    types.add("结案");
                    types.add("回退");
                } else {
                    types.add("结案");
                }
                ItemClickListener itemClickListener = (clickPosition, text) -> {
                    handleType = clickPosition == 0 ? "1" : "0";
                    handleTypeStr = clickPosition == 0 ? "结案" : "回退";
                    tvHandle.setText(text);
                    btnSubmit.setText(handleTypeStr);
                };
                String[] strTypes = new String[types.size()];
                types.toArray(strTypes);
                new MaterialDialog.Builder(this)
                        .backgroundColorRes(com.rk.android.library.R.color.white)
                        .itemsColorRes(com.rk.android.library.R.color.common_font_color)
                        .items(strTypes)
                        .itemsCallback(new ItemSelectionListener(itemClickListener))
                        .show();

                break;
            case R.id.btnSubmit:
                // Passing null starts the upload phase of handleTask.
                handleTask(null);
                break;
            default:
                break;

        }
    }

    /**
     * 加载已选的文件
     */
    private void handleFile() {
        Log.e("TAG", "选中---》" + SelectedFileManager.getInstance().selectedFiles.size());
        // selectFiles now refers to the manager's own list object; the cast requires that list to
        // be an ArrayList.
        selectFiles = (ArrayList<FileInfo>) SelectedFileManager.getInstance().selectedFiles;
        if (selectFiles.size() <= 0) {
            return;
        }
        // The placeholder is taken out and put back only while fewer than 12 files remain, so it
        // stays last and the add tile disappears at 12. For example, 11 files give 12 items with
        // the tile, and 12 files give 12 items without it.
        if (selectFiles.contains(emptyFileInfo)) {
            selectFiles.remove(emptyFileInfo);
        }
        if (selectFiles.size() < 12) {
            selectFiles.add(emptyFileInfo);
        }
        attachmentAdapter.setNewData(selectFiles);

    }

    /**
     * 清除所有已选的文件
     */
    private void clearSelectFile() {
        // Empties the shared selection so the next screen that uses it starts empty.
        SelectedFileManager.getInstance().selectedFiles.clear();
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_task_details;
    }

    @Override
    public void onMessageEvent(MessageEvent messageEvent) {

    }

    /**
     * Makes sure gas_air_app and gas_air_app/video exist under external storage, then opens
     * RecordVideoActivity with request code 1.
     */
    private void selectFile() {
        File picFile = new File(Environment.getExternalStorageDirectory(), "/gas_air_app");
        if (!picFile.exists()) {
            picFile.mkdirs();
        }
        File videoFile = new File(Environment.getExternalStorageDirectory(), "/gas_air_app/video");
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }
        // A fresh file name comes from the current millis, e.g.
        // ".../gas_air_app/video/<millis>.mp4".
        String videoPath = videoFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: a video becomes type 2 and a photo type 1. Inserting at size() - 1 puts
        // it just before the placeholder, so the add tile stays last.
        if (requestCode == 1 && data != null) {
            FileInfo fileInfo = new FileInfo();
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                fileInfo.setName(data.getStringExtra("TAKE_VIDEO_PATH"));
                fileInfo.setType(2);
            } else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                fileInfo.setName(data.getStringExtra("TAKE_PHOTO_PATH"));
                fileInfo.setType(1);
            }
            selectFiles.add(selectFiles.size() - 1, fileInfo);
            attachmentAdapter.setNewData(selectFiles);
        }
        // Picker results are only taken when the user confirmed with RESULT_OK.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CODE_FILE) {
            handleFile();
        }
    }

    @Override
    public void onDestroy() {
        // The shared selection is cleared after the base teardown.
        super.onDestroy();
        //清空已选中的文件列表
        clearSelectFile();
    }
}
