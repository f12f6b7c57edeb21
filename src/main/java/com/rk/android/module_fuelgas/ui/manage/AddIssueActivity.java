/*
 * Drives a form screen for recording a new issue. The user fills in text fields, picks a company,
 * a check unit and a check project through picker activities, and attaches photos or videos
 * captured by RecordVideoActivity. The attachment grid and selectFiles share a placeholder tile,
 * emptyFileInfo, that opens the recorder and is kept last while fewer than nine attachments exist.
 * Saving validates the form, strips the placeholder, uploads the attachments, stores the upload
 * result as JSON in the IssueInfo, submits it, then posts an EventBus message and closes. A check
 * unit must be chosen before a project, and changing the unit clears the project fields.
 */
package com.rk.android.module_fuelgas.ui.manage;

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
import android.widget.EditText;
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
import com.rk.android.module_fuelgas.constant.FuelPreferenceSetting;
import com.rk.android.module_fuelgas.entity.DictBean;
import com.rk.android.module_fuelgas.entity.GasCompany;
import com.rk.android.module_fuelgas.http.FuelGasApi;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckProject;
import com.rk.android.module_fuelgas.ui.manage.entity.CheckUnit;
import com.rk.android.module_fuelgas.ui.manage.entity.IssueInfo;
import com.rk.android.dongchangfu.video_camera.RecordVideoActivity;

import app.fileselect.SelectedFileManager;

import app.json.CommonHelper;

import app.nav.AppUtils2;

import app.util4.DoubleClickGuard;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import upload.UploadCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增问题
 */
public class AddIssueActivity extends FuelGasBaseActivity {

    @BindView(R2.id.rvPhoto)
    public RecyclerView rvPhoto;
    @BindView(R2.id.etQueName)
    public EditText etQueName;
    @BindView(R2.id.etSources)
    public EditText etSources;
    @BindView(R2.id.tvCheckEnt)
    public TextView tvCheckEnt;
    @BindView(R2.id.tvCheckType)
    public TextView tvCheckType;
    @BindView(R2.id.tvCheckUnit)
    public TextView tvCheckUnit;
    @BindView(R2.id.tvCheckProject)
    public TextView tvCheckProject;
    @BindView(R2.id.tvCheckMethod)
    public TextView tvCheckMethod;
    @BindView(R2.id.tvCheckContent)
    public TextView tvCheckContent;
    @BindView(R2.id.etDescribe)
    public EditText etDescribe;
    @BindView(R2.id.tvEntType)
    public TextView tvEntType;

    /**
     * Grid adapter for attachments; its data holds FileInfo items of type 1 (photo), 2 (video) or
     * the type-0 placeholder tile.
     */
    public AttachmentAdapter attachmentAdapter;

    /**
     * Company returned by SelectEntActivity; doSave copies its ids and names into the issue, or
     * nulls when none is chosen.
     */
    public GasCompany selectCompany;
    /**
     * Last chosen company-type entry, kept only so a later different choice can be detected and
     * the company cleared.
     */
    public DictBean selectDict;
    /**
     * Index preselected in the company-type dialog, updated on each choice.
     */
    public int entTypePos;
    /**
     * Cached company-type dictionary; null until the first fetch succeeds, which then opens the
     * dialog.
     */
    public List<DictBean> dictBeans;
    /**
     * Cached check-type dictionary used to turn a project's proType into a display label.
     */
    public List<DictBean> dictTypes;
    public CheckProject selectCheckProject;
    public CheckUnit selectCheckUnit;
    /**
     * Add-tile placeholder, found by reference in contains and remove calls, so this single
     * instance must be reused everywhere.
     */
    public FileInfo emptyFileInfo;
    /**
     * Attachments plus the trailing placeholder; onActivityResult inserts new captures just before
     * the last element.
     */
    public ArrayList<FileInfo> selectFiles;
    /**
     * Handled in onActivityResult, although selectFile itself launches the recorder with request
     * code 1.
     */
    public final int REQUEST_CODE_FILE = 1000;
    public final int REQUEST_CODE_COMPANY = 10001;
    public final int REQUEST_CODE_UNIT = 10002;
    public final int REQUEST_CODE_PROJECT = 10003;

    @Override
    public int setLayout() {
        return R.layout.module_fuel_activity_add_issue;
    }

    @Override
    public void initUI() {
        setTitle("新增问题");
        emptyFileInfo = new FileInfo(0);
        selectFiles = new ArrayList<>();
        attachmentAdapter = new AttachmentAdapter(new ArrayList<>(), true);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.setAdapter(attachmentAdapter);
        // The grid starts with only the add tile.
        selectFiles.add(emptyFileInfo);
        attachmentAdapter.setNewData(selectFiles);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        attachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type decides the action: 0 opens the recorder, 1 shows the image, and any other
                // value opens the file with an external viewer.
                FileInfo fileInfo = (FileInfo) adapter.getItem(position);
                if(fileInfo == null){
                    return;
                }
                int type = fileInfo.getType();
                if(type == 0){
                    //选择文件
                    selectFile();
                }else if(type == 1){
                    //查看图片
                    ArrayList<ImageAttr> list = new ArrayList<>();
                    // The viewer receives a one-element list built from the stored path, opened at
                    // index 0.
                    list.add(new ImageAttr(fileInfo.getName()));
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("image_attr", list);
                    bundle.putInt("cur_position", 0);
                    intent.putExtras(bundle);
                    toActivity(ImagesActivity.class, intent);
                }else {
                    //播放视频
                    File file = new File(fileInfo.getName());
                    // A missing file is silently ignored.
                    if(file.exists()){
                        FileOpener.openFile(AddIssueActivity.this, file);
                    }
                }
            }
        });

        attachmentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FileInfo fileInfo = (FileInfo) attachmentAdapter.getItem(position);
                if(fileInfo == null){
                    return ;
                }
                // Only the delete icon is handled; deletion waits for the confirmation in
                // removeItem.
                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });

    }

    @Override
    public void onMessageEvent(MessageEvent event) {

    }

    /**
     * After the base handling, doBack is also applied so the shared file selection is cleared and
     * the exit animation plays.
     */
    @Override
    public void doFinish() {
        super.doFinish();
        doBack();
    }

    /**
     * Does not call super; doBack finishes the activity itself with the slide-out animation.
     */
    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Clears the singleton SelectedFileManager list before closing so no selection from this
     * screen stays behind in it.
     */
    private void doBack() {
        SelectedFileManager.getInstance().selectedFiles.clear();
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    /**
     * Each branch checks DoubleClickGuard with its own view id before acting, so a rapid repeat
     * tap on that view is dropped.
     */
    @OnClick({R2.id.llEntType, R2.id.llCheckEnt, R2.id.llCheckUnit, R2.id.tvCheckProject, R2.id.btnSave})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.llEntType) {
            if(DoubleClickGuard.isFastDoubleClick(R.id.llEntType)) return;
            // The first tap fetches the dictionary, and the dialog opens from the success
            // callback; later taps reuse the cached list.
            if(dictBeans == null) {
                getDataTypes("compType");
                return;
            }
            selectEntType();
        }else if(view.getId() == R.id.llCheckEnt){
            //检查单位
            if(DoubleClickGuard.isFastDoubleClick(R.id.llCheckEnt)) return;
            // The current selection is passed to the picker under "select", and the result comes
            // back under the same key.
            intent.putExtra("select", selectCompany);
            toActivity(SelectEntActivity.class, intent, REQUEST_CODE_COMPANY);
        }else if(view.getId() == R.id.llCheckUnit){
            //检查单元
            if(DoubleClickGuard.isFastDoubleClick(R.id.llCheckUnit)) return;
            intent.putExtra("select", selectCheckUnit);
            toActivity(SelectCheckUnitActivity.class, intent, REQUEST_CODE_UNIT);
        }else if(view.getId() == R.id.tvCheckProject){
            //检查项目
            if(DoubleClickGuard.isFastDoubleClick(R.id.tvCheckProject)) return;
            // Projects depend on the unit, so the unit is passed as "entity" and is required
            // first.
            if(selectCheckUnit == null){
                ToastUtils2.showShortToast("请选择检查单元");
                return;
            }
            intent.putExtra("entity", selectCheckUnit);
            intent.putExtra("select", selectCheckProject);
            toActivity(SelectCheckProjectActivity.class, intent, REQUEST_CODE_PROJECT);
        }else if(view.getId() == R.id.btnSave){
            if(DoubleClickGuard.isFastDoubleClick(R.id.btnSave)) return;
            doSave();
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast; company,
     * unit and project are checked through their labels, which are set only by the pickers.
     */
    private void doSave() {
        //问题名称
        String queName = CommonHelper.trimmedEditText(etQueName);
        //问题来源
        String strSources = CommonHelper.trimmedEditText(etSources);
        //检查单位
        String strCheckEnt = tvCheckEnt.getText().toString();
        //检查单元
        String strCheckUnit = tvCheckUnit.getText().toString();
        //检查项目
        String strCheckProject = tvCheckProject.getText().toString();
        //问题描述
        String strDescribe = etDescribe.getText().toString();
        // The name and source are trimmed before the empty check, but the description is not.
        if(TextUtils.isEmpty(queName)){
            ToastUtils2.showShortToast("请输入问题名称");
            return;
        }
        if(TextUtils.isEmpty(strSources)){
            ToastUtils2.showShortToast("请输入问题来源");
            return;
        }
        if(TextUtils.isEmpty(strCheckEnt)){
            ToastUtils2.showShortToast("请选择单位");
            return;
        }
        if(TextUtils.isEmpty(strCheckUnit)){
            ToastUtils2.showShortToast("请选择检查单元");
            return;
        }
        if(TextUtils.isEmpty(strCheckProject)){
            ToastUtils2.showShortToast("请选择检查项目");
            return;
        }
        if(TextUtils.isEmpty(strDescribe)){
            ToastUtils2.showShortToast("请输入问题描述");
            return;
        }
        //保存数据
        IssueInfo issueInfo = new IssueInfo();
        issueInfo.setCreateId(FuelPreferenceSetting.getUserId());  //新增人id
        issueInfo.setCreateName(FuelPreferenceSetting.getUser().getName());  //新增人
        issueInfo.setQueName(queName);  //问题名称
        issueInfo.setSources(strSources);  //问题来源
        //检查企业
        issueInfo.setCompId(selectCompany == null ? null : selectCompany.getCompId());
        issueInfo.setCompName(selectCompany == null ? null : selectCompany.getCompName());
        //检查单元
        issueInfo.setUnit(strCheckUnit);
        //检查项目
        issueInfo.setPro(selectCheckProject.getProName());
        //检查类型
        issueInfo.setExaType(selectCheckProject.getProType());
        //检查方法
        issueInfo.setExaMothed(selectCheckProject.getProMethod());
        //检查标准
        issueInfo.setExaContent(selectCheckProject.getProContent());
        //问题描述
        issueInfo.setDescription(strDescribe);
        //供应商信息
        issueInfo.setSupplyId(selectCompany == null ? null : selectCompany.getSupplyId());
        issueInfo.setSupplyName(selectCompany == null ? null : selectCompany.getSupplyName());
        //单位类别
        issueInfo.setUnitType(selectCompany == null ? null : selectCompany.getUnitType());
        //网格编号
        issueInfo.setGridId(selectCompany == null ? null : selectCompany.getGridId());
        // The placeholder is removed so that only real files are counted and uploaded; each early
        // return below decides whether to put it back.
        attachmentAdapter.getData().remove(emptyFileInfo);

        // With no attachments the add tile is restored before returning, so the grid stays usable.
        if(attachmentAdapter.getData().size() <= 0){
            ToastUtils.showShort("请上传附件");
            attachmentAdapter.getData().add(emptyFileInfo);
            return;
        }

        // Upload limit is nine attachments.
        if(attachmentAdapter.getData().size() > 9){
            ToastUtils.showShort("现场附件最多只能上传9张");
            return;
        }

        // The progress indicator stays up until upload failure, save success or save failure hides
        // it.
        showProgress();
        uploadFile(issueInfo);
    }

    /**
     * 获取类型
     * @param type  compType-单位类型  exaPro-检查项目
     */
    private void getDataTypes(String type){
        // Fetches a dictionary by type code; success stores it in the matching cache and, for
        // compType, opens the dialog.
        FuelGasApi.gasApiService().getDictType(type)
                .compose(RxHelper.<List<DictBean>>handleDataResult())
                .subscribe(new RxSubscriber<List<DictBean>>(this, true) {
                    @Override
                    public void onSuccess(List<DictBean> data) {
                        // A null or empty list is treated as a failure and reported through the
                        // same toast path.
                        if(data != null && data.size() > 0){
                            if("compType".equals(type)){
                                dictBeans = data;
                                selectEntType();
                            }else if("exaPro".equals(type)){
                                dictTypes = data;
                                for (DictBean entity : dictTypes){
                                    // First entry whose dictValue equals the project's proType
                                    // wins; with no match the type label stays unchanged.
                                    if(entity != null && selectCheckProject.getProType().equals(entity.getDictValue())){
                                        tvCheckType.setText(entity.getDictLabel());
                                        break;
                                    }
                                }
                            }
                        }else{
                            onFailure(null, "获取类型失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorType) {
                        ToastUtils2.showShortToast(errorType);
                    }
                });
    }

    /**
     * 选择 检查企业类型
     */
    private void selectEntType(){
        // Single-choice dialog over dictBeans with entTypePos preselected; returning true from the
        // callback accepts the choice.
        new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("单位类型")
                .items(dictBeans)
                .itemsCallbackSingleChoice(entTypePos, (dialog, view, which, text) -> {
                    entTypePos = which;
                    tvEntType.setText(text);
                    DictBean selectDict1 = dictBeans.get(which);
                    // Only a change to a different dictCode clears the chosen company; the first
                    // choice, with selectDict still null, clears nothing.
                    if(selectDict != null && !selectDict1.getDictCode().equals(selectDict.getDictCode())){
                        selectCompany = null;
                        tvCheckEnt.setText(null);
                    }
                    selectDict = selectDict1;
                    return true;
                })
                .negativeColorRes(R.color.content_text_color)
                .negativeText("取消")
                .positiveColorRes(R.color.content_text_color_light)
                .positiveText("确认")
                .show();
    }

    /**
     * 上传文件
     */
    private void uploadFile(IssueInfo issueInfo){
        // Uploads the adapter's current data, from which doSave has just removed the placeholder,
        // to the endpoint read from ServerSettings.
        AppUtils2.uploadFiles(this, ServerSettings.get("base.gas.issue"), attachmentAdapter.getData(), new UploadCallback() {
            @Override
            public void upLoadSuccess(List<PicEntity> picEntities) {
                if(picEntities != null && picEntities.size() > 0){
                    // The returned list is serialised with Gson into imgUrl1, and only then is the
                    // issue submitted; an empty result goes to the failure path.
                    issueInfo.setImgUrl1(new Gson().toJson(picEntities));
                    save(issueInfo);
                }else {
                    upLoadFail("上传附件失败");
                }
            }

            @Override
            public void upLoadFail(String s) {
                hideProgress();
                ToastUtils2.showShortToast(s);
                // Restores the add tile removed in doSave, unless it is already present or the
                // grid holds nine items.
                if (!attachmentAdapter.getData().contains(emptyFileInfo) && attachmentAdapter.getData().size() < 9)
                    attachmentAdapter.addData(emptyFileInfo);
            }
        });
    }

    /**
     * 保存信息
     * @param entity
     */
    private void save(IssueInfo entity){
        // Submits the assembled issue; a null response body counts as failure.
        FuelGasApi.gasApiService().submitIssueInfo(entity)
                .compose(RxHelper.<IssueInfo>handleDataResult())
                .subscribe(new RxSubscriber<IssueInfo>(this, false) {
                    @Override
                    public void onSuccess(IssueInfo data) {
                        hideProgress();
                        if(data != null){
                            // Posts a message with this code on the default EventBus before
                            // closing.
                            CommonHelper.postMessage(589826, EventBus.getDefault());
                            doBack();
                        }else{
                            onFailure(null, "新增问题失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorType) {
                        hideProgress();
                        ToastUtils2.showShortToast(errorType);
                    }
                });
    }

    /**
     * 选择文件
     */
    private void selectFile(){
        // Makes sure the sample_app/video directory exists under external storage before building
        // the output path.
        File dir = new File(Environment.getExternalStorageDirectory(), "/sample_app");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File video = new File(Environment.getExternalStorageDirectory(), "/sample_app/video");
        if (!video.exists()) {
            video.mkdirs();
        }
        // The millisecond timestamp gives each recording its own name, for example
        // 1700000000000.mp4.
        String videoPath = video.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".mp4";
        // Launched with request code 1, which onActivityResult handles separately from the picker
        // codes.
        Intent intent = new Intent(this, RecordVideoActivity.class);
        intent.putExtra("video_path", videoPath);
        // 拍完回调
        startActivityForResult(intent, 1);
    }

    /**
     * 移除选中的文件
     * @param position
     */
    private void removeItem(final int position){
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Removes the item at the position the delete icon reported.
                        attachmentAdapter.remove(position);
                        // When the grid was full it has no trailing placeholder; for example
                        // deleting one of nine files leaves eight with a non-placeholder last
                        // item, so the add tile is appended.
                        if(selectFiles.get(selectFiles.size()-1).getType() != 0){
                            attachmentAdapter.addData(emptyFileInfo);
                        }
                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 处理文件选中后的显示
     */
    private void handleFile(){
        Log.e("TAG", "选中---》" + SelectedFileManager.getInstance().selectedFiles.size());
        // Replaces selectFiles with the singleton's list, cast to ArrayList; an empty list leaves
        // the grid unchanged.
        selectFiles = (ArrayList<FileInfo>) SelectedFileManager.getInstance().selectedFiles;
        if(selectFiles.size() <= 0){
            return;
        }
        attachmentAdapter.setNewData(selectFiles);
        // The add tile is appended only while fewer than nine files are shown.
        if (selectFiles.size() < 9){
            attachmentAdapter.addData(emptyFileInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A capture result is always added whatever its result code, and code then continues to
        // the generic handling below.
        if(requestCode ==1 && data != null){
            FileInfo fileInfo = new FileInfo();
            if(resultCode == RecordVideoActivity.RESULT_VIDEO){
                fileInfo.setName(data.getStringExtra("TAKE_VIDEO_PATH"));
                fileInfo.setType(2);
            }else if(resultCode == RecordVideoActivity.RESULT_PHOTO){
                fileInfo.setName(data.getStringExtra("TAKE_PHOTO_PATH"));
                fileInfo.setType(1);
            }
            // Inserting at size-1 keeps the placeholder last: [a, add] becomes [a, new, add].
            selectFiles.add(selectFiles.size()-1, fileInfo);
            // Nine files plus the tile makes ten, so the tile is removed and the grid shows
            // exactly nine files.
            if(selectFiles.size() > 9){
                selectFiles.remove(emptyFileInfo);
            }
            attachmentAdapter.setNewData(selectFiles);
        }
        // Cancelled or empty results only restore the add tile when it is missing and fewer than
        // nine items are shown.
        if(resultCode != RESULT_OK || data == null){
            //恢复添加图标
            if (!attachmentAdapter.getData().contains(emptyFileInfo) && attachmentAdapter.getData().size() < 9)
                attachmentAdapter.getData().add(emptyFileInfo);

            return;
        }

        switch (requestCode) {
            // Dispatches by request code; each picker returns its selection under "select".
            case REQUEST_CODE_FILE:
                //处理文件选择返回的结果
                handleFile();
                break;
            case REQUEST_CODE_COMPANY:
                //检查企业
                selectCompany = (GasCompany) data.getSerializableExtra("select");
                // A null company clears the label, which makes doSave reject the form.
                if(selectCompany == null){
                    tvCheckEnt.setText(null);
                }else {
                    tvCheckEnt.setText(selectCompany.getCompName());
                }
                break;
            case REQUEST_CODE_UNIT:
                //检查单元
                CheckUnit entity = (CheckUnit) data.getSerializableExtra("select");
                if(entity == null){
                    return;
                }
                // Choosing a different unit id clears the dependent project fields; re-picking the
                // same unit keeps them.
                if(selectCheckUnit != null && !selectCheckUnit.getUnitId().equals(entity.getUnitId())){
                    //单元变化
                    resetUI();
                }
                selectCheckUnit = entity;
                tvCheckUnit.setText(selectCheckUnit.getUnitName());
                break;
            case REQUEST_CODE_PROJECT:
                //检查项目
                selectCheckProject = (CheckProject) data.getSerializableExtra("select");
                if(selectCheckProject == null){
                    tvCheckProject.setText(null);
                }else {
                    tvCheckProject.setText(selectCheckProject.getProName());
                    tvCheckMethod.setText(selectCheckProject.getProMethod());
                    tvCheckContent.setText(selectCheckProject.getProContent());
                    // Fetches the check-type dictionary once; after that the cached list resolves
                    // the label directly.
                    if(dictTypes == null){
                        getDataTypes("exaPro");
                    }else {
                        for (DictBean entity1 : dictTypes){
                            if(entity1 != null && selectCheckProject.getProType().equals(entity1.getDictValue())){
                                tvCheckType.setText(entity1.getDictLabel());
                                break;
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 重置界面
     */
    private void resetUI(){
        // Clears the project and all four labels derived from it, so doSave again requires a
        // project to be chosen.
        selectCheckProject = null;
        tvCheckProject.setText(null);
        tvCheckType.setText(null);
        tvCheckMethod.setText(null);
        tvCheckContent.setText(null);
    }
}
