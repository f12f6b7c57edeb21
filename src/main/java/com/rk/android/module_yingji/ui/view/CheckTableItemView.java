/*
 * Renders one inspection-table row as a compound view: the item name, a three-way radio choice
 * (conforms, does not conform, not applicable), the input panel for that choice, and a
 * three-column grid of attached files. The radio listener keeps the status code in step with the
 * visible panel. getRecordsBean later turns that status and the panel's inputs into a record for
 * submission. Hazard and rectification type lists are fetched on the first tap, cached in this
 * view, and shown as pick lists whose choice fills the matching id and name fields. Photo picking
 * is handed to the hosting SafeCheckTableActivity, and uploadPic sends pictures to the server and
 * collects the returned URLs in image.
 */
package com.rk.android.module_yingji.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rk.android.library.entity.ResultEnvelope;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.http.RetrofitUtil_Result;
import com.rk.android.library.http.RetrofitUtil_String;
import com.rk.android.library.http.rx.RxHelper;
import com.rk.android.library.http.rx.RxSubscriber;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.ReportFileNewAdapter;
import com.rk.android.module_yingji.constant.YingJiPreferenceSetting;
import com.rk.android.module_yingji.entity.CheckTableBean;
import com.rk.android.module_yingji.entity.DangerTypeBean;
import com.rk.android.module_yingji.entity.FileInfo;
import com.rk.android.module_yingji.entity.HandleTypeBean;
import com.rk.android.module_yingji.entity.ReportInfoBean;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.rk.android.module_yingji.http.YingJiServiceApi;
import com.rk.android.module_yingji.ui.newui.SafeCheckTableActivity;

import app.callback.DataResultCallback;
import app.callback.StringResultCallback;
import app.nav.AppUtils2;
import app.util4.FileOpener;
import app.util4.ToastUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own listener for the radio group, the three tappable labels and the date picker, so
 * every callback writes directly into the public fields below.
 */
public class CheckTableItemView extends LinearLayout implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, DateTimePickerDialog.OnPickedListener {

    public CheckTableBean.PatrolCheckTableContentListBean patrolCheckTableContentListBean;//显示内容

    /**
     * Accumulates uploaded picture URLs from uploadPic, each followed by ';'; it is only put into
     * the record when status is "2".
     */
    public String image = "";
    public String status = "1";//1 符合  2 不符合  3 不适用
    /**
     * solutionId/solutionStr and troubleId/troubleName are each set together from one list
     * position in the pick dialogs, so an id always stays paired with its displayed name.
     */
    public String solutionId = "";
    public String solutionStr = "";//整改措施
    public String troubleId = "";
    public String troubleName = "";//有隐患类型
    /**
     * Set by the date picker callback; getRecordsBean reads the text of tvFixTime rather than this
     * field.
     */
    public String handleTime = "";

    public Activity activity;
    public TextView tvItemName;
    public RecyclerView rvFile;
    public RadioGroup rgHandle;
    public RadioButton rbYes, rbNoAccord, rbNoApply;
    public LinearLayout llNoAccord;
    public TextView tvDangerType, tvFixType, tvFixTime;
    public EditText edtDangerDesc, edtCause;
    public LinearLayout llNoApply;
    public ReportFileNewAdapter fileAdapter;
    /**
     * The same list object the adapter displays; it starts with emptyFileInfo (type 0), the tile
     * that opens photo picking.
     */
    public List<FileInfo> selectFiles;

    public FileInfo emptyFileInfo;
    /**
     * Null until the first tap on its label; onClick creates it empty and the network callback
     * fills it, after which the dialogs reuse the cached entries.
     */
    public List<DangerTypeBean> dangerTypeBeans;
    public List<HandleTypeBean> handleTypeBeans;

    /**
     * initView runs inside the constructor, so the layout is inflated and the item name shown
     * before the caller adds this view to a parent.
     */
    public CheckTableItemView(Activity activity, CheckTableBean.PatrolCheckTableContentListBean patrolCheckTableContentListBean) {
        super(activity);
        this.activity = activity;
        this.patrolCheckTableContentListBean = patrolCheckTableContentListBean;
        initView();
    }

    /**
     * Acts on a tapped file tile by its type: 0 starts photo picking through the host activity,
     * which must be a SafeCheckTableActivity or the cast throws; 1 opens an image viewer over all
     * type-1 tiles; any other type opens the file locally, but only if it still exists.
     */
    private void doOperateItem(FileInfo fileInfo) {
        // Hides the keyboard first so it does not cover the picker or viewer that opens next.
        KeyboardUtils.hideSoftInput(this);
        if (fileInfo.getType() == 0) {
            ((SafeCheckTableActivity) activity).PhotoResult(fileAdapter, this);
        } else if (fileInfo.getType() == 1) {
            // Only image tiles go into the viewer list, so a position here differs from the
            // adapter position when the add tile or other file types sit before it.
            ArrayList<ImageAttr> images = new ArrayList<>();
            for (int i = 0; i < fileAdapter.getData().size(); i++) {
                if (fileAdapter.getData().get(i).getType() == 1) {
                    images.add(new ImageAttr(fileAdapter.getData().get(i).getFilePath()));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr", images);
            // Finds the tapped image by path: with image paths a, b and a tap on b, cur_position
            // is 1. If two tiles share a path the later index wins, and if none matches, no
            // position extra is set.
            for (int i = 0; i < images.size(); i++) {
                if (fileInfo.getFilePath().equals(images.get(i).getUrlOrPath())) {
                    intent.putExtra("cur_position", i);
                }
            }
            AppUtils2.startActivityWithIntent(activity, ImagesActivity.class, intent);
        } else {
            File elective = new File(fileInfo.getFilePath());
            if (elective.exists()) {
                FileOpener.openFile(activity, elective);
            }
        }
    }

    /**
     * Fetches hazard types as a raw JSON string, parses them into dangerTypeBeans and opens the
     * pick dialog once data arrives. An empty body or an empty list is routed into failed, which
     * shows a no-data toast, so nothing is cached and the next tap fetches again.
     */
    private void getDangerTypes() {
        new RetrofitUtil_String(activity, true)
                .sendRequest(CommonHelper.createYingJiService(YingJiServiceApi.class).getDangerTypes(), new StringResultCallback() {
                    @Override
                    public void failed(String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils2.showShortToast(errorMsg);
                        }
                    }

                    @Override
                    public void success(String result) {
                        if (TextUtils.isEmpty(result)) {
                            failed(getResources().getString(R.string.error_no_data));
                            return;
                        }

                        List<DangerTypeBean> list = GsonUtils.fromJson(result, new TypeToken<List<DangerTypeBean>>() {
                        }.getType());
                        if (list == null || list.size() <= 0) {
                            failed(getResources().getString(R.string.error_no_data));
                            return;
                        }

                        // dangerTypeBeans must already exist here; onClick creates it before
                        // calling this method.
                        dangerTypeBeans.addAll(list);
                        if (dangerTypeBeans.size() > 0) {
                            showDangerTypeDialog();
                        }
                    }
                });
    }

    /**
     * Same lazy load as getDangerTypes, but through the Rx pipeline, where handleResult unwraps
     * the response into the list passed to onSuccess.
     */
    private void getHandleTypes() {
        YingJiRequestUtil.apiService()
                .getHandleTypes()
                .compose(RxHelper.handleResult())
                .subscribe(new RxSubscriber<List<HandleTypeBean>>(activity, true) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtils2.showShortToast(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(List<HandleTypeBean> handleTypeBeanList) {
                        if (handleTypeBeanList.size() <= 0) {
                            // Calls onFailure with a null throwable so the empty case shows the
                            // same toast as a request error.
                            onFailure(null, getResources().getString(R.string.error_no_data));
                            return;
                        }

                        handleTypeBeans.addAll(handleTypeBeanList);
                        if (handleTypeBeans.size() > 0) {
                            showHandleTypeDialog();
                        }
                    }
                });
    }

    /**
     * Binds the widgets and listeners, then seeds the file grid with the single add tile before
     * showing the item name.
     */
    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.module_yingji_view_item_check_table, this, true);
        tvItemName = findViewById(R.id.tvItemName);
        rvFile = findViewById(R.id.rvFile);
        rgHandle = findViewById(R.id.rgHandle);
        rbYes = findViewById(R.id.rbYes);
        rbNoAccord = findViewById(R.id.rbNoAccord);
        rbNoApply = findViewById(R.id.rbNoApply);
        rgHandle.setOnCheckedChangeListener(this);
        llNoAccord = findViewById(R.id.llNoAccord);
        tvDangerType = findViewById(R.id.tvDangerType);
        tvDangerType.setOnClickListener(this);
        edtDangerDesc = findViewById(R.id.edtDangerDesc);
        tvFixType = findViewById(R.id.tvFixType);
        tvFixType.setOnClickListener(this);
        tvFixTime = findViewById(R.id.tvFixTime);
        tvFixTime.setOnClickListener(this);

        llNoApply = findViewById(R.id.llNoApply);
        edtCause = findViewById(R.id.edtCause);

        // The adapter is created empty and then handed selectFiles, so from then on edits to that
        // list are what the grid shows.
        fileAdapter = new ReportFileNewAdapter(new ArrayList<>(), true);
        rvFile.setLayoutManager(new GridLayoutManager(activity, 3));
        rvFile.setAdapter(fileAdapter);
        selectFiles = new ArrayList<>();
        emptyFileInfo = new FileInfo(0);
        selectFiles.add(emptyFileInfo);
        fileAdapter.setNewData(selectFiles);
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doOperateItem(fileAdapter.getItem(position));
            }
        });
        fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FileInfo data = fileAdapter.getItem(position);
                if (data == null) {
                    return;
                }
                // Only the delete icon inside a tile removes it; other child clicks are ignored.
                if (view.getId() == R.id.ivDelete) {
                    removeItem(position);
                }
            }
        });
        showData();
    }

    /**
     * Asks for confirmation before removing the tile at pos from selectFiles. The position is the
     * one captured when the delete icon was tapped, and setNewData refreshes the grid with the
     * same list.
     */
    private void removeItem(int pos) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .theme(Theme.LIGHT)
                .title("提示")
                .content("确认删除吗？")
                .negativeColorRes(R.color.colorTextSecondary)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        selectFiles.remove(pos);
                        Log.e("http", "--->" + new Gson().toJson(selectFiles));
                        fileAdapter.setNewData(selectFiles);
                    }
                })
                .build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Wraps each local picture path as a multipart part named "files". Entries with an empty path,
     * or with no regular file at that path, are skipped, so the result can be shorter than the
     * input or empty.
     */
    private List<MultipartBody.Part> requestFiles(List<PicEntity> pictureAttr) {
        List<MultipartBody.Part> files = new ArrayList<>();
        File file;
        RequestBody body;
        for (int i = 0; i < pictureAttr.size(); i++) {
            String filePath = pictureAttr.get(i).getLocPath();
            if (!TextUtils.isEmpty(filePath)) {
                file = new File(filePath);
                if (file.isFile() && file.exists()) {
                    body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    //将file封装成表单part
                    files.add(MultipartBody.Part.createFormData("files", file.getName(), body));
                }
            }
        }
        return files;
    }

    /**
     * Builds parallel label and id lists so the tapped position maps back to the matching id; a
     * tap on the second entry stores ids.get(1) and items.get(1).
     */
    private void showDangerTypeDialog() {
        List<String> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        DangerTypeBean bean;
        for (int i = 0; i < dangerTypeBeans.size(); i++) {
            bean = dangerTypeBeans.get(i);
            items.add(bean.getTroubleName());
            ids.add(bean.getId());
        }

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .items(items)
                .itemsCallback((dialog1, itemView, position, text) -> {
                    tvDangerType.setText(text);
                    troubleId = ids.get(position);
                    troubleName = items.get(position);
                })
                .build();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void showData() {
        tvItemName.setText(patrolCheckTableContentListBean.getName());
    }

    /**
     * Opens the picker with this view as listener and tvFixTime as the target widget; the choice
     * comes back through the four-argument onPicked.
     */
    private void showDatePicker() {
        DateTimePickerDialog dialog = new DateTimePickerDialog(
                0, activity, R.color.colorPrimary, "选择日期",
                this, 3, tvFixTime);
        dialog.show();
    }

    /**
     * Uses the same parallel-list pattern as showDangerTypeDialog, storing the chosen
     * rectification id and name.
     */
    private void showHandleTypeDialog() {
        List<String> items = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        HandleTypeBean bean;
        for (int i = 0; i < handleTypeBeans.size(); i++) {
            bean = handleTypeBeans.get(i);
            items.add(bean.getChangeName());
            ids.add(bean.getId());
        }

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .items(items)
                .itemsCallback((dialog1, itemView, position, text) -> {
                    tvFixType.setText(text);
                    solutionId = ids.get(position);
                    solutionStr = items.get(position);
                })
                .build();
        dialog.show();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the submission record for this row from the current status. "1" uses the item name as
     * the event description. "2" copies the rectification choice, hazard choice, fix time,
     * description and uploaded picture URLs. "3" uses the entered cause. Fields of panels that are
     * not selected are left unset, even if the user filled them before switching.
     */
    public ReportInfoBean.CheckTableRecordsBean getRecordsBean() {
        ReportInfoBean.CheckTableRecordsBean bean = new ReportInfoBean.CheckTableRecordsBean();
        bean.setExamineContent(tvItemName.getText().toString().trim());
        bean.setIsQualified(status);
        // The dealer id comes from stored preferences, not from this view.
        bean.setDealerId(YingJiPreferenceSetting.getUserId());
        if (status.equals("1")) {
            bean.setEventDesc(tvItemName.getText().toString().trim());
        } else if (status.equals("2")) {
            bean.setChangeId(solutionId);
            bean.setChangeName(solutionStr);
            bean.setTroubleId(troubleId);
            bean.setTroubleName(troubleName);
            // The fix time is read from the label text, so it holds whatever the date picker last
            // wrote there.
            bean.setChangeTime(tvFixTime.getText().toString().trim());
            bean.setTroubleDescribe(edtDangerDesc.getText().toString().trim());
            // The hazard description fills both the trouble description and the event description.
            bean.setEventDesc(edtDangerDesc.getText().toString().trim());
            bean.setPic(image);
        } else if (status.equals("3")) {
            bean.setTroubleDescribe(edtCause.getText().toString().trim());
            bean.setEventDesc(edtCause.getText().toString().trim());
        }
        return bean;
    }

    /**
     * Returns the live list, add tile included, so callers see later additions and removals.
     */
    public List<FileInfo> getSelectFiles() {
        return selectFiles;
    }

    /**
     * Keeps status and panel visibility in step; each choice shows at most one of the two extra
     * panels. Until a button is checked, status stays at the field's initial "1".
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rbYes) {
            llNoAccord.setVisibility(View.GONE);
            llNoApply.setVisibility(View.GONE);
            status = "1";
        } else if (checkedId == R.id.rbNoAccord) {
            llNoAccord.setVisibility(View.VISIBLE);
            llNoApply.setVisibility(View.GONE);
            status = "2";
        } else if (checkedId == R.id.rbNoApply) {
            llNoAccord.setVisibility(View.GONE);
            llNoApply.setVisibility(View.VISIBLE);
            status = "3";
        }
    }

    /**
     * Each type label creates its cache list on first use. It opens the dialog at once when cached
     * data exists, and otherwise fetches the data first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvDangerType) {
            if (dangerTypeBeans == null) {
                dangerTypeBeans = new ArrayList<>();
            }
            if (dangerTypeBeans.size() > 0) {
                showDangerTypeDialog();
            } else {
                getDangerTypes();
            }
        } else if (id == R.id.tvFixType) {
            if (handleTypeBeans == null) {
                handleTypeBeans = new ArrayList<>();
            }
            if (handleTypeBeans.size() > 0) {
                showHandleTypeDialog();
            } else {
                getHandleTypes();
            }
        } else if (id == R.id.tvFixTime) {
            showDatePicker();
        }
    }

    @Override
    public void onPicked(int requestCode, long timeMillis) {

    }

    @Override
    public void onPicked(int requestCode, String timeStr) {

    }

    /**
     * Stores the chosen time and shows it in the fix-time label that was passed to the dialog.
     */
    @Override
    public void onPicked(int requestCode, long timeMillis, String timeStr, View widget) {
        handleTime = timeStr;
        tvFixTime.setText(timeStr);
    }

    /**
     * Uploads the pictures that have a readable local file and appends each returned URL plus ';'
     * to image. Two results a and b add "a;b;" after whatever image already held. Nothing is sent
     * when no file qualifies. Exceptions thrown while building or sending the request are printed
     * and swallowed.
     */
    public void uploadPic(List<PicEntity> pictureAttr) {
        try {
            List<MultipartBody.Part> files = requestFiles(pictureAttr);
            if (files.size() == 0) return;
            // The service method takes an array of parts, so the list is copied into one in order.
            MultipartBody.Part[] partChannel = new MultipartBody.Part[files.size()];
            for (int i = 0; i < files.size(); i++) {
                partChannel[i] = files.get(i);
            }

            new RetrofitUtil_Result<List<PicEntity>>(activity, true) {
            }.sendRequest(
                    YingJiRequestUtil.getInstance().requestService().create(YingJiServiceApi.class).uploadFiles(partChannel), new DataResultCallback<List<PicEntity>>() {
                        @Override
                        public void failed(String errorMsg) {
                            // Falls back to a generic upload-failed message when the server
                            // returns none.
                            ToastUtils2.showShortToast(TextUtils.isEmpty(errorMsg) ? activity.getString(R.string.error_file_upload) : errorMsg);
                        }

                        @Override
                        public void success(ResultEnvelope<List<PicEntity>> result) {
                            List<PicEntity> data = new ArrayList<>(result.getResult());
                            for (int i = 0; i < data.size(); i++) {
                                image += data.get(i).getUrl() + ";";
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
