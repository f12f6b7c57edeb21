/*
 * Shows a tabbed file picker. initBaseData reads the requested categories and limits from the
 * launching Intent, builds one fragment per recognised category, puts them in the view pager and
 * wires the tab strip to it. The selection lives in the SelectedFileManager singleton.
 * updateSelectionInfo reads the singleton to refresh the count and size labels and to enable or
 * disable the confirm button. The cap must be set on the singleton before the labels are first
 * drawn. Confirming returns the singleton's selected list to the caller with RESULT_OK and closes
 * the screen.
 */
package com.rk.android.library.file_selector.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rk.android.library.R;
import com.rk.android.library.base.CommonBaseActivity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.adapter.PublicTabViewPagerAdapter;

import app.fileselect.SelectedFileManager;
import app.json.CommonHelper;
import listener.TabSelectedListener;
import app.util4.FileOpener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaStoreActivity extends CommonBaseActivity {
    @BindView(R.id.tlFile)
    public TabLayout tlFile;
    @BindView(R.id.vpFile)
    public ViewPager vpFile;
    @BindView(R.id.selectNumTV)
    public TextView selectNumTV;
    @BindView(R.id.selectFileSizeTV)
    public TextView selectFileSizeTV;
    @BindView(R.id.btnConfirm)
    public Button btnConfirm;

    public ProgressDialog loadingDialog;
    /**
     * Category keys in tab order; when the Intent supplies an array it replaces this list with a
     * fixed-size list backed by that array.
     */
    public List<String> fileTypes = new ArrayList<>();
    // 最近使用文件限制时间期限，默认7天
    public int recentLimit = 7;
    /**
     * Page size put into every category bundle except the "system" one; the "intent_data2" extra
     * can override it.
     */
    public int pageSize = 50;
    /**
     * tabTitles and fragments are rebuilt in initBaseData and handed together to the pager
     * adapter.
     */
    public List<String> tabTitles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Optional prefix for the screen title; when missing or empty, the plain title is used.
     */
    public String reportType;

    @Override
    public int setBaseLayout() {
        return R.layout.activity_media_store;
    }

    @Override
    public void initBaseListener() {

    }

    @Override
    public void initBaseImmersionBar() {
        super.initBaseImmersionBar();
    }

    @Override
    public void initBaseUI() {

    }

    @Override
    public void initBaseData() {
        // With no "intent_data" array, ten default categories are used in this order. An array
        // replaces them entirely, and an empty array reaches the early return below with no tabs.
        String[] type = getIntent().getStringArrayExtra("intent_data");
        if (type == null) {
            fileTypes.add("recent");
            fileTypes.add("image");
            fileTypes.add("video");
            fileTypes.add("audio");
            fileTypes.add("document");
            fileTypes.add("rk_app");
            fileTypes.add("wechat");
            fileTypes.add("work_wechat");
            fileTypes.add("ding_talk");
            fileTypes.add("system");
        } else {
            fileTypes = Arrays.asList(type);
        }
        // Each extra falls back to the field's current value, so with no extras recentLimit stays
        // 7 and pageSize stays 50; the selection cap defaults to 9.
        recentLimit = getIntent().getIntExtra("intent_data1", recentLimit);
        pageSize = getIntent().getIntExtra("intent_data2", pageSize);
        int max_select_file = getIntent().getIntExtra("file_select_num", 9);
        reportType = getIntent().getStringExtra("file_report_type");
        if (TextUtils.isEmpty(reportType)) {
            setTitle("文件选择");
        } else {
            setTitle(reportType + "文件选择");
        }
        // 限制选择文件最大数量
        SelectedFileManager.getInstance().setMaxCount(max_select_file);
        // Runs after setMaxCount so that the "n/max" label shows the cap just read from the
        // Intent.
        updateSelectionInfo();
        // The dialog stays up only while the tabs are built and is dismissed on both exit paths
        // below.
        loadingDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
        loadingDialog.setMessage("正在加载中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Fresh lists, so a repeated call starts with no tabs left over from an earlier run.
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // With no categories, no adapter is set and the pager stays empty.
        if (fileTypes == null || fileTypes.size() == 0) {
            loadingDialog.dismiss();
            return;
        }
        // Every key is checked against each branch. An unknown key adds no tab, and a repeated key
        // adds the same tab again; e.g. {"video","foo","video"} gives two video tabs.
        for (String fileType : fileTypes) {
            if (fileType.equals("recent")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "最近使用");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                // Only the recent tab gets the recentLimit window.
                b.putInt("recentFileLimit", recentLimit);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                // fragments is still empty only for the first recognised key, so only the first
                // tab's bundle carries "firstItem"; e.g. for {"document","image"} that is the
                // document tab.
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("image")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "图片");
                // is_image is true only for the image and video tabs.
                Bundle b = CommonHelper.newBoolStringBundle("is_image", true, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("video")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "视频");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", true, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("audio")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "音频");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("document")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "文档");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("rk_app")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "应用内");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }

            if (fileType.equals("wechat")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "微信");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("work_wechat")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "企业微信");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("ding_talk")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "钉钉");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("lark")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "飞书");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                CommonHelper.putBarFontFlag(b, "pageSize", pageSize,
                        this, "isBarDarkFont");
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
            if (fileType.equals("system")) {
                Fragment fragment = CommonHelper.addFolderFragment(tabTitles, "系统");
                Bundle b = CommonHelper.newBoolStringBundle("is_image", false, "type_name", fileType);
                // Unlike the other tabs, the system tab sets the dark-font flag directly and gets
                // no "pageSize" entry.
                b.putBoolean("isBarDarkFont", isBarDarkFont());
                if (fragments.size() == 0) {
                    b.putBoolean("firstItem", true);
                }
                fragment.setArguments(b);
                fragments.add(fragment);
            }
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        PublicTabViewPagerAdapter chatMoreActivityViewPagerAdapter = new PublicTabViewPagerAdapter(
                supportFragmentManager, fragments, tabTitles);
        vpFile.setAdapter(chatMoreActivityViewPagerAdapter);
        // Keeps every page alive off-screen. With a single tab the value is 0, which ViewPager
        // raises to its minimum of 1.
        vpFile.setOffscreenPageLimit(fragments.size() - 1);
        tlFile.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager builds the tabs from the adapter's pages, so it has to run after
        // setAdapter.
        tlFile.setupWithViewPager(vpFile);
        tlFile.addOnTabSelectedListener(new TabSelectedListener(MediaStoreActivity.this));
        loadingDialog.dismiss();
    }

    @Override
    public void baseMainMessageEvent(MessageEvent event) {

    }

    @OnClick(R.id.btnConfirm)
    public void onViewClick(View view) {
        // Only the confirm button is routed to this handler.
        switch (view.getId()) {
            case R.id.btnConfirm:
                Intent intent = new Intent();
                // Sends the singleton's list under "file_select_result"; the cast requires the
                // list object at runtime to be Serializable.
                intent.putExtra("file_select_result", (Serializable) SelectedFileManager.
                        getInstance().selectedFiles);
                setResult(RESULT_OK, intent);
                doFinish();
                break;
        }
    }

    /**
     * 更新底部选择信息
     */
    public void updateSelectionInfo() {
        // Reads the selection, total size and cap fresh from the singleton on every call, so
        // calling it again reflects any change.
        List apkList = SelectedFileManager.getInstance().selectedFiles;
        long totalSize = SelectedFileManager.getInstance().getTotalSize();
        int maxTotal = SelectedFileManager.getInstance().getMaxCount();
        SelectedFileManager.getInstance().getMaxSize();
        // A null or empty selection disables confirm and shows 0 against the cap, e.g. "0/9" with
        // the default cap. Otherwise, three files with a cap of 9 show "3/9" and the button is
        // enabled.
        if (apkList == null || apkList.size() == 0) {
            btnConfirm.setEnabled(false);
            selectNumTV.setText("0/" + maxTotal);
            // Both branches use the same fixed constant, formatted by FileOpener, as the size
            // denominator.
            selectFileSizeTV.setText(CommonHelper.newBuilderSingle("0KB/")
                    .append(FileOpener.formatFileSize(20971520L)).toString());
        } else {
            btnConfirm.setEnabled(true);
            selectNumTV.setText(apkList.size() + "/" + maxTotal);
            selectFileSizeTV.setText(FileOpener.formatFileSize(totalSize) + "/"
                    + FileOpener.formatFileSize(20971520L));
        }
    }
}
