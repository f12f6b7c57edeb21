/*
 * Provides a compound view that picks, previews and uploads pictures, keeping its view tag set to
 * the current picture list. Tapping the add icon or the placeholder item opens
 * MultiImageSelectorActivity with selectRequestCode, through the fragment when one is set and
 * otherwise through the activity. The host passes the result to handleSelectResult, which sends
 * the chosen paths to ImageCompressTask, and adds pictures with addSelectedPaths. Tapping the tip
 * text uploads only local pictures with uploadRequestCode, and appendUploadedPics merges the
 * returned entries with the network pictures. A long press enters edit mode, where taps remove
 * pictures.
 */
package com.rk.android.dongchangfu.ui.view;

import app.json.CommonHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.reflect.TypeToken;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.ui.service.ecological.ShowPhotoActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.ui.view.ScrollViewForGridView;

import app.request.ImageCompressTask;
import app.request.FileUploadCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import app.adapter2.PicAdapter;

import app.map.handlers.UploadPicButtonCallback;

import app.util4.ToastUtils2;

/**
 * 图片上传
 */
public class UploadPicView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Cast from the context in every constructor, so the view must be created with an Activity
     * context or a ClassCastException is thrown.
     */
    public Activity activity;
    /**
     * Optional; when set, the selector result is delivered to this fragment rather than the
     * activity.
     */
    public Fragment fragment;


    public TextView uploadTipView;
    public PicAdapter picAdapter;
    public ScrollViewForGridView picGridView;
    public ImageView addPicView;

    /**
     * Stays 0 until setRequest is called, so call setRequest before any picking or uploading.
     */
    public int selectRequestCode;

    public int uploadRequestCode;

    public UploadPicView(Context context) {
        super(context);
        this.activity = (Activity) context;
        initViews();
    }

    public UploadPicView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = (Activity) context;
        initViews();
    }

    public UploadPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (Activity) context;
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UploadPicView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.activity = (Activity) context;
        initViews();
    }

    public final void initViews() {
        // Inflates into this view, so the findViewById calls below find the layout's children.
        LayoutInflater.from(activity).inflate(R.layout.view_upload, this);
        addPicView = (ImageView) findViewById(R.id.addPicIV);
        uploadTipView = (TextView) findViewById(R.id.uploadPicTV);
        picGridView = (ScrollViewForGridView) findViewById(R.id.uploadPicSGV);
        // The adapter starts empty and is filled by setInitPicList, addSelectedPaths or
        // appendUploadedPics.
        picAdapter = new PicAdapter(this.activity, new ArrayList<>());
        picGridView.setAdapter(picAdapter);
        // Red marks work still to do; appendUploadedPics turns the tip green.
        uploadTipView.setTextColor(getResources().getColor(R.color.red));
        addPicView.setOnClickListener(this);
        picGridView.setOnItemClickListener(this);
        picGridView.setOnItemLongClickListener(this);
        uploadTipView.setOnClickListener(this);
    }

    public final void openImageSelector() {
        // The selector shows a camera entry and allows at most five pictures in one pick.
        Intent localIntent = CommonHelper.newBoolIntIntent("show_camera", true, "max_select_count", 5);
        localIntent.putExtra("select_count_mode", 1);
        localIntent.setClass(activity, MultiImageSelectorActivity.class);
        if (fragment != null) {
            fragment.startActivityForResult(localIntent, selectRequestCode);
        } else {
            activity.startActivityForResult(localIntent, selectRequestCode);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addPicIV:
                openImageSelector();
                break;
            case R.id.uploadPicTV:
                picAdapter.getLocalPics();
                if (picAdapter.getLocalPics().size() == 0) {
                    ToastUtils2.showShortToast(activity.getString(R.string.tip_common_upload_file_empty));
                    // The tag carries the current picture list, so it keeps the network pictures and
                    // is cleared only when there is nothing to submit.
                    List<PicEntity> netPics = new ArrayList<>(picAdapter.getNetPics());
                    setTag(netPics.isEmpty() ? null : netPics);
                } else {
                    // Only local pictures are sent, because network pictures already have a URL.
                    new FileUploadCallback(this.activity, true, picAdapter.getLocalPics(), uploadRequestCode).upload();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        PicEntity pic = picAdapter.getItem(position);
        // In edit mode, tapping the placeholder asks for confirmation through
        // UploadPicButtonCallback, while tapping a real picture removes it at once without asking.
        if (picAdapter.editable) {
            if (!TextUtils.isEmpty(pic.getLocPath()) && pic.getLocPath().equals("0")) {
                if (picAdapter.dataList.size() > 0) {
                    new MaterialDialog.Builder(activity)
                            .theme(Theme.LIGHT).title("提示").widgetColorRes(R.color.colorPrimary)
                            .content(activity.getString(R.string.tip_comfimr_del))
                            .negativeColorRes(R.color.colorTextSecondary).negativeText("取消").positiveText("确认")
                            .onPositive(new UploadPicButtonCallback(this)).show();
                } else {
                    // With an empty adapter list there is nothing to delete, so the tap only
                    // leaves edit mode.
                    picAdapter.setEditMode(false);
                }
            } else {
                picAdapter.removePhoto(pic);
            }
            // Returning here stops an edit-mode tap from also opening the selector or a preview.
            return;
        }

        // A local path of "0" marks the add placeholder item rather than a real picture.
        if (!TextUtils.isEmpty(pic.getLocPath()) && pic.getLocPath().equals("0")) {
            openImageSelector();
        } else {
            Intent intent = new Intent(activity, ShowPhotoActivity.class);
            // A remote URL is preferred over a local file (show_type 1 versus 2); an item with
            // neither opens nothing.
            if (!TextUtils.isEmpty(pic.getUrl())) {
                intent.putExtra("show_type", 1);
                intent.putExtra("image_url", pic.getUrl());
                activity.startActivity(intent);
            } else if (!TextUtils.isEmpty(pic.getLocPath()) && !pic.getLocPath().equals("0")) {
                intent.putExtra("show_type", 2);
                intent.putExtra("image_file_path", pic.getLocPath());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        picAdapter.longPressed = true;
        picAdapter.setEditMode(true);
        // Returning true consumes the long press, so the same gesture does not also trigger
        // onItemClick.
        return true;
    }


    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setInitPicList(String json) {
        // An empty string or the literal text "null" leaves the list, tip and tag unchanged.
        if (!TextUtils.isEmpty(json) && !"null".equals(json)) {
            Type type = new TypeToken<List<PicEntity>>() {
            }.getType();
            List<PicEntity> pics = (List<PicEntity>) CommonHelper.fromJsonType(json, type);
            for (PicEntity pic : pics) {
                // The tip becomes "请上传" as soon as one picture is local-only; for example, with
                // [network, local] the first pass sets "上传" and the second sets "请上传" and stops
                // the loop.
                if (pic != null && !TextUtils.isEmpty(pic.getLocPath()) && !pic.getLocPath().equals("0") && TextUtils.isEmpty(pic.getUrl())) {
                    uploadTipView.setText("请上传");
                    break;
                }
                uploadTipView.setText("上传");
            }
            picAdapter.setPics(pics);
            // The tag holds the parsed list as given, including any null entries.
            setTag(pics);
        }
    }

    public void setRequest(int selectRequestCode, int uploadRequestCode) {
        this.selectRequestCode = selectRequestCode;
        this.uploadRequestCode = uploadRequestCode;
    }

    public void addSelectedPaths(List<String> paths) {
        // Null paths change nothing; new paths mark the view as having work to upload, shown in
        // red.
        if (paths != null) {
            uploadTipView.setText("请上传");
            uploadTipView.setTextColor(getResources().getColor(R.color.red));
            ArrayList<PicEntity> list = new ArrayList<>();
            for (String path : paths) {
                CommonHelper.addPicEntity(path, list);
            }
            picAdapter.addPics(list);

            // The tag is rebuilt with network pictures first and local pictures after them.
            List<PicEntity> allPics = new ArrayList<>();
            allPics.addAll(picAdapter.getNetPics());
            allPics.addAll(picAdapter.getLocalPics());
            setTag(allPics);
        }
    }

    public void appendUploadedPics(List<PicEntity> uploadPics) {
        if (uploadPics != null) {
            uploadTipView.setText("已完成");
            uploadTipView.setTextColor(getResources().getColor(R.color.green));
            List<PicEntity> list = new ArrayList<>();
            list.addAll(picAdapter.getNetPics());
            list.addAll(uploadPics);
            // The adapter now holds only network plus uploaded pictures, so any remaining local
            // entries are dropped from the list.
            picAdapter.setPics(list);
            setTag(list);
        }
        // The success toast is shown even when uploadPics is null.
        ToastUtils2.showShortToast(activity.getString(R.string.tip_common_upload_success));
    }

    public void handleSelectResult(Intent data) {
        // data must be non-null; the paths come from the "select_result" extra.
        ArrayList<String> paths = data.getStringArrayListExtra("select_result");
        new ImageCompressTask(activity, true, paths, selectRequestCode).executeOnExecutor(BaseApplication.threadPool);
    }

}
