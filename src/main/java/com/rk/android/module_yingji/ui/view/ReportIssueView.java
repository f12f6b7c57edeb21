/*
 * A LinearLayout form for reporting one issue inside an Activity. It inflates its own layout,
 * sends taps on the fix-type and fix-time fields to a list dialog and a date-time picker, and
 * shows attached files in a three-column grid. The file list starts with a placeholder entry of
 * type 0. Tapping a type 1 entry opens an image viewer over every type 1 entry, and other types
 * open the file itself. uploadPic sends local files as multipart parts and appends the returned
 * URLs to a semicolon-separated string, and callers read all collected values back through the
 * getters.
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
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rk.android.library.entity.ResultEnvelope;
import com.rk.android.library.entity.ImageAttr;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.http.RetrofitUtil_Result;
import com.rk.android.library.ui.ImagesActivity;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module_yingji.R;
import com.rk.android.module_yingji.adapter.ReportFileNewAdapter;
import com.rk.android.module_yingji.entity.FileInfo;
import com.rk.android.module_yingji.entity.IssueTypeBean;
import com.rk.android.module_yingji.entity.SuperviseRecord;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.rk.android.module_yingji.http.YingJiServiceApi;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.DataResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.nav.AppUtils2;

import app.util4.FileOpener;
import app.util4.ToastUtils2;

/**
 * The view is its own click listener and its own picker listener, so field taps and picked dates
 * come back into onClick and onPicked.
 */
public class ReportIssueView extends LinearLayout implements View.OnClickListener, DateTimePickerDialog.OnPickedListener {

    public Activity activity;
    public RecyclerView rvFile;
    public ReportFileNewAdapter fileAdapter;
    public TextView tvDangerType, tvFixType, tvFixTime;
    public EditText edtDangerDesc;

    public String title;
    /**
     * Each uploaded URL is appended with a trailing ";", so a non-empty value always ends in a
     * semicolon; starting at "" keeps getImages from returning null.
     */
    public String image = "";//所有图片,分号分隔
    /**
     * Stays null until a date is picked, and getHandleTime returns it unchanged, unlike the
     * solution getters, which map null to "".
     */
    public String handleTime;// 整改时间
    public String solutionId, solutionStr;// 整改方式
    public IssueTypeBean issueTypeBean;
    /**
     * This same list object is handed to the adapter, so removing from it and then calling
     * setNewData changes what the grid shows.
     */
    public List<FileInfo> selectFiles;
    /**
     * A type 0 entry that doOperateItem deliberately ignores.
     */
    public FileInfo emptyFileInfo;
    public SuperviseRecord.IssuesBean issuesBean = new SuperviseRecord.IssuesBean();


    public ReportIssueView(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below resolve against it.
        LayoutInflater.from(activity).inflate(R.layout.module_yingji_report_issue_layout, this, true);
        rvFile = findViewById(R.id.rvFile);
        tvDangerType = findViewById(R.id.tvDangerType);
        tvFixType = findViewById(R.id.tvFixType);
        tvFixTime = findViewById(R.id.tvFixTime);
        edtDangerDesc = findViewById(R.id.edtDangerDesc);

        tvDangerType.setOnClickListener(this);
        tvFixType.setOnClickListener(this);
        tvFixTime.setOnClickListener(this);

        // Built with an empty list; the data is replaced by selectFiles a few lines below.
        fileAdapter = new ReportFileNewAdapter(new ArrayList<>(), true);
        rvFile.setLayoutManager(new GridLayoutManager(activity, 3));
        rvFile.setAdapter(fileAdapter);

        selectFiles = new ArrayList<>();
        // The placeholder is added first, so a fresh view shows exactly one grid cell.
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
                FileInfo fileInfo = fileAdapter.getItem(position);
                // The item for a stale position may be null, so the child-click handler stops
                // here.
                if (fileInfo == null) return;

                if (view.getId() == R.id.ivDelete) {
                    // Deletion is not immediate; it waits for the user to confirm in a dialog.
                    removeItem(position);
                }
            }
        });

    }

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
                        // pos is the position captured when the delete icon was tapped, and the
                        // entry at that index is removed from the shared list.
                        selectFiles.remove(pos);
                        Log.e("http", "--->" + new Gson().toJson(selectFiles));
                        // Passing the same list back makes the adapter redraw after the removal.
                        fileAdapter.setNewData(selectFiles);
                    }
                })
                .build();
        dialog.setCancelable(true);

        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    private void doOperateItem(FileInfo fileInfo) {
        // Hides the soft keyboard before any viewer or file opener appears.
        KeyboardUtils.hideSoftInput(ReportIssueView.this);

        if (fileInfo.getType() == 0) {//添加按钮,此处不处理

        } else if (fileInfo.getType() == 1) {//查看图片详情
            List<ImageAttr> list = new ArrayList<>();
            // curIndex counts only image entries. For data [placeholder, image A, document, image
            // B], tapping B gives the list [A, B] and curIndex 1.
            int curIndex = -1;
            for (int j = 0; j < fileAdapter.getData().size(); j++) {
                if (fileAdapter.getData().get(j).getType() == 1) {
                    // Entries are matched by file path, so two entries with the same path resolve
                    // to the later one.
                    if (fileInfo.getFilePath().equals(fileAdapter.getData().get(j).getFilePath())) {
                        curIndex = list.size();
                    }
                    list.add(new ImageAttr(fileAdapter.getData().get(j).getFilePath()));
                }
            }
            Intent intent = new Intent();
            intent.putExtra("image_attr", (Serializable) list);
            // If no match is found, cur_position is left out and the viewer uses its own default
            // start.
            if (curIndex >= 0) {
                intent.putExtra("cur_position", curIndex);
            }
            AppUtils2.startActivityWithIntent(activity, ImagesActivity.class, intent);

        }
        else {
            // Any type other than 0 or 1 is opened only if the file exists on disk; otherwise the
            // tap does nothing.
            File file = new File(fileInfo.getFilePath());
            if (file.exists()) FileOpener.openFile(activity, file);
        }
    }

    //获取多个文件
    private List<MultipartBody.Part> requestFiles(List<PicEntity> list) {
        // Entries with an empty local path, or whose path is not an existing regular file, are
        // skipped. Each remaining file becomes one part in the "files" form field under its own
        // file name.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String path = list.get(i).getLocPath();
            if (TextUtils.isEmpty(path)) continue;

            File file = new File(path);
            if (!file.isFile() || !file.exists()) continue;
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }

    private void showDatePicker() {

        // This view is passed as the listener together with tvFixTime, so the chosen time arrives
        // in the four-argument onPicked.
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                0
                , activity,
                R.color.colorPrimary,
                "选择日期",
                this,
                3, tvFixTime
        );
        dateTimePickerDialog.show();
    }

    private void showHandleTypeDialog() {
        // The name and code arrays are read in parallel by the tapped index, so they must have the
        // same order and length.
        final List<String> listName = Arrays.asList(getResources().getStringArray(R.array.handleTypeName));
        final List<String> listCode = Arrays.asList(getResources().getStringArray(R.array.handleTypeCode));

        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .items(listName)
                .itemsCallback((MaterialDialog.ListCallback) (dialog1, itemView, which, text) -> {
                            tvFixType.setText(text);
                            // The code and the label are both stored, and tvFixType shows the
                            // label.
                            solutionId = listCode.get(which);
                            solutionStr = listName.get(which);
                        }
                )
                .build();
        dialog.show();
        // Cancel settings applied after show still govern how the open dialog is dismissed.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    public String getDesc() {
        if (edtDangerDesc != null) {
            // Reads the description live from the EditText, trimmed, rather than from a stored
            // field.
            return CommonHelper.trimmedEditText(edtDangerDesc);
        }
        return "";
    }

    public String getHandleTime() {
        return handleTime;
    }

    public String getImages() {
        return image;
    }

    /**
     * Returns "" until setIssueTypeBean has been given a non-null bean.
     */
    public String getIssueTypeId() {
        if (issueTypeBean == null) {
            return "";
        }
        return issueTypeBean.getId();
    }

    public void setIssuesBean() {
    }

    /**
     * This bean is created with the view, and no shown method fills it.
     */
    public SuperviseRecord.IssuesBean getIssuesBean() {
        return issuesBean;
    }

    public List<FileInfo> getSelectFiles() {
        return selectFiles;
    }

    public String getSolutionId() {
        return solutionId == null ? "" : solutionId;
    }

    public String getSolutionStr() {
        return solutionStr == null ? "" : solutionStr;
    }

    public String getTitle() {
        // The title is read back from the tvDangerType text, which setTitle and setIssueTypeBean
        // write.
        if (tvDangerType != null) {
            return CommonHelper.trimmedTextView(tvDangerType);
        }
        return "";
    }

    public void setIssueTypeBean(IssueTypeBean issueTypeBean) {
        // A null argument is ignored, so the previously chosen type and its title stay.
        if (issueTypeBean == null) return;
        this.issueTypeBean = issueTypeBean;
        setTitle(issueTypeBean.getQuestion());
    }

    public void setTitle(String title) {
        if (tvDangerType == null) {
            return;
        }
        tvDangerType.setText(title);
    }

    /**
     * 选择文件上传--->files
     */
    public void uploadPic(List<PicEntity> list) {
        // Any exception while building or sending the request is printed and swallowed, and the
        // caller is not told.
        try {
            List<MultipartBody.Part> parts = requestFiles(list);
            // With no valid file, no request is sent, no callback runs, and image stays as it was.
            if (parts.size() == 0) {
                return;
            }

            // Copies the parts into an array because the upload call takes an array.
            MultipartBody.Part[] partsArray = new MultipartBody.Part[parts.size()];
            for (int i = 0; i < parts.size(); i++) {
                partsArray[i] = parts.get(i);
            }

            new RetrofitUtil_Result<List<PicEntity>>(activity, true) {
            }.sendRequest(YingJiRequestUtil.getInstance().requestService()
                    .create(YingJiServiceApi.class).uploadFiles(partsArray), new DataResultCallback<List<PicEntity>>() {
                @Override
                public void failed(String message) {
                    // Uses the app's generic upload-error text when the server message is empty.
                    ToastUtils2.showShortToast(TextUtils.isEmpty(message) ? activity.getString(R.string.error_file_upload) : message);
                }

                @Override
                public void success(ResultEnvelope<List<PicEntity>> dataResult) {
                    // URLs are appended, not replacing earlier ones. Two uploads returning u1 and
                    // then u2 leave image as "u1;u2;".
                    List<PicEntity> list = new ArrayList<>(dataResult.getResult());
                    for (int i = 0; i < list.size(); i++) {
                        image += (list.get(i).getUrl() + ";");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        // Only the fix-type and fix-time ids are acted on; other ids fall through with no effect.
        int id = v.getId();
        if (id == R.id.tvFixType) {
            showHandleTypeDialog();
        } else if (id == R.id.tvFixTime) {
            showDatePicker();
        }
    }

    @Override
    public void onPicked(int type, long timeInMillions, String timeText, View view) {
        // Keeps the formatted text, not the millisecond value, as the fix time.
        this.handleTime = timeText;
        tvFixTime.setText(timeText);
    }

    /**
     * This overload has an empty body.
     */
    @Override
    public void onPicked(int type, String text) {
    }

    /**
     * This overload has an empty body.
     */
    @Override
    public void onPicked(int type, long timeInMillions) {
    }
}
