/*
 * Shows one safety-check item and lets the user record whether it passes, a description and up to
 * nine photo or video attachments, then saves it to the gas service. initUI builds the attachment
 * grid and a placeholder tile, initData reads the item and status from the intent, and showData
 * fills the screen, choosing an editable or a read-only layout from that status. Tapping the
 * placeholder opens the recorder, and onActivityResult adds its result to selectFiles. doSave
 * checks the input and sends any attachments not yet on the server through uploadFile. save then
 * sends the record, posting an event and closing the screen on success.
 */
package com.rk.android.module_fuelgas.ui.manage;

import com.rk.android.dongchangfu.http.ServerSettings;
import app.json.CommonHelper;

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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.file_selector.adapter.AttachmentAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.module_fuelgas.R;
import com.rk.android.module_fuelgas.R2;
import com.rk.android.module_fuelgas.base.FuelGasBaseActivity;
import com.rk.android.module_fuelgas.entity.DictBean;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.fileselect.SelectedFileManager;
import app.nav.AppUtils2;

import app.util4.FileOpener;
import app.util4.ToastUtils2;

import upload.UploadCallback;

/**
 * 安全检查
 */

public class SafeCheckContentActivity extends FuelGasBaseActivity {

    public final int REQUEST_CODE_FILE = 1000;

    @BindView(R2.id.tvCheckUnit)
    public TextView tvCheckUnit;
    @BindView(R2.id.tvCheckProject)
    public TextView tvCheckProject;
    @BindView(R2.id.tvType)
    public TextView tvType;
    @BindView(R2.id.tvCheckMode)
    public TextView tvCheckMode;
    @BindView(R2.id.tvCheckContent)
    public TextView tvCheckContent;
    @BindView(R2.id.rgStatus)
    public RadioGroup rgStatus;
    @BindView(R2.id.tvStatus)
    public TextView tvStatus;
    @BindView(R2.id.etCheckDescribe)
    public EditText etCheckDescribe;
    @BindView(R2.id.rvPhoto)
    public RecyclerView rvPhoto;
    @BindView(R2.id.btnSave)
    public Button btnSave;

    /**
     * The item being checked, taken from the intent extra "entity"; doSave overwrites its status,
     * remark and attachment JSON before sending.
     */
    public CheckProject checkProject;
    /**
     * Placeholder tile of type 0 that opens the recorder when tapped. It sits at the end of the
     * grid while fewer than nine attachments are shown, and doSave removes it before counting or
     * uploading.
     */
    public FileInfo emptyFileInfo;

    /**
     * Attachments already stored for the item, parsed from the JSON in imgUrl1; keptUploadedInfos
     * filters them down to what is still shown in the grid.
     */
    public List<PicEntity> uploadedInfos;
    /**
     * List handed to the adapter with setNewData; onActivityResult inserts new recordings just
     * before its last entry, which it expects to be the placeholder.
     */
    public ArrayList<FileInfo> selectFiles;
    public AttachmentAdapter attachmentAdapter;

    /**
     * Check result: 0 means none chosen, 1 comes from rbNo and 2 from rbYes.
     */
    public int exaStatus;

    /**
     * Status extra from the intent; empty or "0" keeps the screen editable, and any other value
     * makes it read-only.
     */
    public String qcStatus;

    /**
     * Fills the text fields and starts the type lookup. It then turns stored attachments into grid
     * tiles and sets up either the editable or the read-only layout.
     */
    private void showData() {
        tvCheckUnit.setText(checkProject.getUnitName());
        tvCheckProject.setText(checkProject.getProName());
        tvCheckMode.setText(checkProject.getProMethod());
        tvCheckContent.setText(checkProject.getProContent());
        etCheckDescribe.setText(checkProject.getProRemark());

        getDataType();

        if (!TextUtils.isEmpty(checkProject.getImgUrl1())) {
            // imgUrl1 holds a JSON array of PicEntity. Each entry becomes a FileInfo whose name is
            // the server URL, which doSave later uses to tell stored files from new ones.
            uploadedInfos = Arrays.asList(new Gson().fromJson(checkProject.getImgUrl1(), PicEntity[].class));
            attachmentAdapter.getData().remove(emptyFileInfo);
            if (uploadedInfos != null && uploadedInfos.size() > 0) {
                for (PicEntity entity : uploadedInfos) {
                    if (entity != null) {
                        FileInfo info = new FileInfo();
                        info.setType(FileOpener.typeOfExtension(entity.getExtName()));
                        info.setName(entity.getUrl());
                        info.setPath(entity.getFileName() + entity.getExtName());
                        info.setSize(entity.getFileSize());
                        selectFiles.add(info);
                    }
                }
                attachmentAdapter.setNewData(selectFiles);
            }
        }

        // Loaded here so that a stored result counts as chosen in doSave, even if the user never
        // taps a radio button.
        exaStatus = checkProject.getExaStatus();

        if(TextUtils.isEmpty(qcStatus) || "0".equals(qcStatus)) {
            if (exaStatus == 1) {
                rgStatus.check(R.id.rbNo);
            } else if (exaStatus == 2) {
                rgStatus.check(R.id.rbYes);
            }

            // Adds the placeholder only when there is room, so with nine stored files no add tile
            // is shown.
            if (attachmentAdapter.getData().size() < 9) {
                selectFiles.add(emptyFileInfo);
                attachmentAdapter.setNewData(selectFiles);
            }
        } else {
            // Any other status shows the result as text instead, hides the save button and
            // disables editing of the description and attachments.
            rgStatus.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);

            if (exaStatus == 1) {
                tvStatus.setText("不符合");
            } else if (exaStatus == 2) {
                tvStatus.setText("符合");
            }

            etCheckDescribe.setEnabled(false);
            attachmentAdapter.setEditMode(false);
        }
    }

    /**
     * Fetches the "exaPro" dictionary and shows the label of the first entry whose value equals
     * the item's proType. An empty or missing list is routed to onFailure, which only shows a
     * toast.
     */
    private void getDataType() {
        FuelGasApi.gasApiService().getDictType("exaPro")
                .compose(RxHelper.handleDataResult())
                .subscribe(new RxSubscriber<List<DictBean>>(this, false) {
                    @Override
                    public void onSuccess(List<DictBean> list) {
                        if (list != null && list.size() > 0) {
                            for (DictBean dictBean : list) {
                                if (dictBean != null) {
                                    if (checkProject.getProType().equals(dictBean.getDictValue())) {
                                        tvType.setText(dictBean.getDictLabel());
                                        break;
                                    }
                                }
                            }
                        } else {
                            onFailure(null, "获取类型失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        ToastUtils2.showShortToast(msg);
                    }
                });
    }

    @Override
    public void initData() {
        // showData uses the adapter, placeholder and lists created in initUI, so those must
        // already exist when this runs.
        qcStatus = getIntent().getStringExtra("status");
        checkProject = (CheckProject) getIntent().getSerializableExtra("entity");
        // Without an item there is nothing to show, so the screen closes before showData is
        // reached.
        if (checkProject == null) {
            ToastUtils2.showShortToast("数据有误");
            doFinish();
            return;
        }
        showData();
    }

    @Override
    public void initListener() {
        // Dispatches on the tile's type. Type 0 is the placeholder and opens the recorder, and
        // type 1 is an image shown full screen by its name. Any other type is treated as a local
        // file path and is opened only if the file exists.
        attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = attachmentAdapter.getItem(position);
                if (fileInfo == null) return;

                int type = fileInfo.getType();

                if (type == 0) {
                    //相机
                    selectFile();
                } else if (type == 1) {
                    // 看大图
                    ArrayList<ImageAttr> imageAttrs = new ArrayList<>();
                    imageAttrs.add(new ImageAttr(fileInfo.getName()));

                    Intent newIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_attr", imageAttrs);
                    bundle.putInt("cur_position", 0);
                    newIntent.putExtras(bundle);
                    toActivity(ImagesActivity.class, newIntent);


                } else {
                    // 看文件
                    File file = new File(fileInfo.getName());
                    if (file.exists()) {
                        FileOpener.openFile(SafeCheckContentActivity.this, file);
                    }
                }
            }
        });

        // Only the delete icon of a tile reacts, and removal goes through a confirmation dialog.
        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = attachmentAdapter.getItem(position);
                if (fileInfo == null) return;

                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });
    }

    /**
     * Radio clicks set exaStatus directly rather than reading the RadioGroup, so the value loaded
     * in showData stays until one of them is tapped.
     */
    @OnClick({R2.id.rbYes, R2.id.rbNo, R2.id.btnSave})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rbYes) {
            exaStatus = 2;
        } else if (view.getId() == R.id.rbNo) {
            exaStatus = 1;
        } else if (view.getId() == R.id.btnSave) {
            doSave();
        }
    }

    /**
     * Validates in order: a result is chosen, the trimmed description is not empty, and there are
     * between one and nine attachments. The placeholder is removed first so it is not counted, and
     * it is put back before returning when the count is zero.
     */
    private void doSave() {
        if (exaStatus == 0) {
            ToastUtils2.showShortToast("请选择检查结果");
            return;
        }

        String describe = CommonHelper.trimmedEditText(etCheckDescribe);
        if (TextUtils.isEmpty(describe)) {
            ToastUtils2.showShortToast("请输入检查情况说明");
            return;
        }

        attachmentAdapter.getData().remove(emptyFileInfo);
        if (attachmentAdapter.getData().size() <= 0) {
            ToastUtils.showShort("请上传附件");
            attachmentAdapter.getData().add(emptyFileInfo);
            return;
        }
        if (attachmentAdapter.getData().size() > 9) {
            ToastUtils.showShort("现场附件最多只能上传9张");
            return;
        }

        Log.e("RK_HTTP", "attachmentAdapter = " + new Gson().toJson(attachmentAdapter.getData()));

        // Stored attachments carry their URL as the name, so a name containing "http" marks a file
        // already on the server; the others still need uploading.
        final List<FileInfo> unUploadFileInfos = new ArrayList<>();
        for (FileInfo fileInfo : attachmentAdapter.getData()) {
            if (!fileInfo.getName().contains("http")) {
                unUploadFileInfos.add(fileInfo);
            }
        }

        Log.e("RK_HTTP", "selectFiles = " + unUploadFileInfos.size() + ", uploadedInfos = " + uploadedInfos.size());

        // Set before branching so that both the direct save and the save after upload send the new
        // result and description.
        checkProject.setExaStatus(exaStatus);
        checkProject.setProRemark(describe);

        // The progress indicator is hidden again in each result callback of save and uploadFile.
        showProgress();

        // If no attachment is new, the record is saved directly with the stored entries still
        // shown. Otherwise the new files are uploaded first and the save follows.
        if (unUploadFileInfos.isEmpty()) {
            checkProject.setImgUrl1(new Gson().toJson(keptUploadedInfos()));
            // Puts the add tile back while the request runs; keptUploadedInfos has already read
            // the grid just above.
            attachmentAdapter.addData(emptyFileInfo);
            save();
        } else {
            attachmentAdapter.addData(emptyFileInfo);
            uploadFile(unUploadFileInfos);
        }
    }

    /**
     * Chooses the call by whether the item has a qcProId. Without one, the item is submitted as
     * new and success needs a non-null item back. With one, it is updated and success needs the
     * server to return true. Either success posts event code 589826 on the default EventBus and
     * closes the screen, while a failure only shows the message.
     */
    private void save() {
        if (TextUtils.isEmpty(checkProject.getQcProId())) {
            FuelGasApi.gasApiService().submitCheckProject(checkProject)
                    .compose(RxHelper.<CheckProject>handleDataResult())
                    .subscribe(new RxSubscriber<CheckProject>(this, false) {
                        @Override
                        public void onSuccess(CheckProject o) {
                            hideProgress();
                            if (o == null) {
                                onFailure(null, "检查上报失败");
                                return;
                            }
                            CommonHelper.postMessage(589826, EventBus.getDefault());
                            doFinish();
                        }

                        @Override
                        public void onFailure(Throwable t, String msg) {
                            hideProgress();
                            ToastUtils2.showShortToast(msg);
                        }
                    });
        } else {
            FuelGasApi.gasApiService().uploadCheckProject(checkProject)
                    .compose(RxHelper.<Boolean>handleDataResult())
                    .subscribe(new RxSubscriber<Boolean>(this, false) {
                        @Override
                        public void onSuccess(Boolean o) {
                            hideProgress();
                            if (!o) {
                                onFailure(null, "检查上报失败");
                                return;
                            }
                            CommonHelper.postMessage(589826, EventBus.getDefault());
                            doFinish();
                        }

                        @Override
                        public void onFailure(Throwable t, String msg) {
                            hideProgress();
                            ToastUtils2.showShortToast(msg);
                        }
                    });
        }
    }

    @Override
    public void initUI() {
        setTitle("安全检查");
        // Type 0 marks this tile as the placeholder for the click handler and for removeItem.
        emptyFileInfo = new FileInfo(0);
        selectFiles = new ArrayList<>();
        uploadedInfos = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter(new ArrayList<FileInfo>(), true);
        // Three columns, so the nine-attachment limit fills three rows.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setAdapter(attachmentAdapter);
    }

    /**
     * Takes the selection held by SelectedFileManager as the attachment list and ignores an empty
     * selection. It appends the placeholder while fewer than nine files are selected.
     */
    private void handleFile() {
        Log.e("TAG", "选中---》" + SelectedFileManager.getInstance().selectedFiles.size());
        selectFiles = (ArrayList<FileInfo>) SelectedFileManager.getInstance().selectedFiles;
        if (selectFiles.size() <= 0) {
            return;
        }
        attachmentAdapter.setNewData(selectFiles);
        if (selectFiles.size() < 9) {
            attachmentAdapter.addData(emptyFileInfo);
        }
    }

    /**
     * After a confirmed removal, the last entry of selectFiles is checked, and if it is not the
     * placeholder, one is appended so the add tile comes back. For example, nine files with no
     * placeholder become eight files plus the placeholder.
     */
    private void removeItem(final int position) {
        MaterialDialog dialog = new MaterialDialog.Builder(SafeCheckContentActivity.this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        attachmentAdapter.remove(position);
                        FileInfo info = selectFiles.get(selectFiles.size() - 1);
                        if (info.getType() != 0) {
                            attachmentAdapter.addData(emptyFileInfo);
                        }
                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_safe_check_content;
    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * Uploads the new files to the address configured under "base.gas.check". save runs only after
     * the upload returns at least one entry.
     */
    private void uploadFile(final List<FileInfo> unUploadFileInfos) {
        AppUtils2.uploadFiles(this, ServerSettings.get("base.gas.check"), unUploadFileInfos,
                new UploadCallback() {
                    @Override
                    public void upLoadSuccess(List<PicEntity> picEntityList) {
                        // Newly uploaded entries come first, followed by stored entries that are
                        // still shown. Together they replace imgUrl1.
                        if(picEntityList != null && picEntityList.size() > 0) {
                            if (uploadedInfos != null && uploadedInfos.size() > 0) {
                                picEntityList.addAll(keptUploadedInfos());
                            }
                            checkProject.setImgUrl1(new Gson().toJson(picEntityList));

                            save();
                        } else {
                            // An empty upload result is handled as a failure, which clears the
                            // progress indicator.
                            upLoadFail("上传附件失败");
                        }
                    }

                    @Override
                    public void upLoadFail(String message) {
                        // The progress indicator is cleared and the message is shown.
                        hideProgress();
                        ToastUtils2.showShortToast(message);
                    }
                });
    }

    /**
     * Returns the stored attachments whose URL still matches a tile name in the grid, in their
     * stored order, skipping null entries and entries without a URL. For example, with A and B
     * stored and B deleted from the grid, only A is returned, so B drops out of imgUrl1 on save.
     */
    private List<PicEntity> keptUploadedInfos() {
        List<PicEntity> kept = new ArrayList<>();
        if (uploadedInfos == null) return kept;
        for (PicEntity entity : uploadedInfos) {
            if (entity == null || entity.getUrl() == null) continue;
            for (FileInfo info : attachmentAdapter.getData()) {
                if (entity.getUrl().equals(info.getName())) {
                    kept.add(entity);
                    break;
                }
            }
        }
        return kept;
    }

    /**
     * Handles the recorder that selectFile starts with request code 1. A video result gets type 2
     * and a photo gets type 1, each named by the path the recorder returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            FileInfo newFileInfo = new FileInfo();
            // 拍摄的视频
            if (resultCode == RecordVideoActivity.RESULT_VIDEO) {
                newFileInfo.setName(data.getStringExtra("TAKE_VIDEO_PATH"));
                newFileInfo.setType(2);
            }
            // 拍摄的照片
            else if (resultCode == RecordVideoActivity.RESULT_PHOTO) {
                newFileInfo.setName(data.getStringExtra("TAKE_PHOTO_PATH"));
                newFileInfo.setType(1);
            }
            // Inserts before the last entry, where the placeholder sits. If that makes ten
            // entries, such as eight files plus the placeholder plus the new one, the placeholder
            // is dropped to leave nine files.
            selectFiles.add(selectFiles.size() - 1, newFileInfo);
            if (selectFiles.size() > 9) {
                selectFiles.remove(emptyFileInfo);
            }
            attachmentAdapter.setNewData(selectFiles);
        }
    }

    /**
     * Creates the capture folders on external storage if needed and passes a timestamped .mp4 path
     * to the recorder. The result comes back through onActivityResult with request code 1.
     */
    private void selectFile() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu");
        if (!takePhotoDir.exists()) {
            takePhotoDir.mkdirs();
        }

        File videoDir = new File(Environment.getExternalStorageDirectory(), "/rk_air_dongchangfu/video");
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }

        String videoPath = videoDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path",videoPath);
        startActivityForResult(intent, 1);
    }
}
