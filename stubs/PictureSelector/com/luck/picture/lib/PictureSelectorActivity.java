/* Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a support build): the picture chooser. There is no
 * gallery here, so it lists the image files under the app's external Pictures folder and the shared Pictures and DCIM
 * folders, newest first. In single mode a tap returns that file; in multiple mode taps tick files (up to the maximum) and
 * the done button (android:id/button1) returns them, if at least the minimum are ticked. The list is android:id/list. The
 * result carries the picked files as LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION. Must be declared in the
 * manifest. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_THEME = "picture_theme";
    static final String EXTRA_MAX = "picture_max_select";
    static final String EXTRA_MIN = "picture_min_select";
    static final String EXTRA_MODE = "picture_selection_mode";
    static final String EXTRA_GIF = "picture_gif";
    static final String EXTRA_SELECTED = "picture_selected_paths";

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private TextView titleView;
    private int maxSelectNum;
    private int minSelectNum;
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int theme = intent.getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        maxSelectNum = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        minSelectNum = intent.getIntExtra(EXTRA_MIN, 0);
        single = intent.getIntExtra(EXTRA_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        boolean gif = intent.getBooleanExtra(EXTRA_GIF, true);
        List<String> preselected = intent.getStringArrayListExtra(EXTRA_SELECTED);

        collectImages(gif);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        titleView.setPadding(0, 24, 0, 24);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        listView = new ListView(this);
        listView.setId(android.R.id.list);
        List<String> names = new ArrayList<>();
        for (File file : files) names.add(file.getName());
        listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names));
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        root.addView(empty, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        listView.setEmptyView(empty);

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        if (!single) {
            Button done = new Button(this);
            done.setId(android.R.id.button1);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<File> picked = checkedFiles();
                    if (picked.size() < minSelectNum) {
                        Toast.makeText(PictureSelectorActivity.this, "最少选择" + minSelectNum + "张图片",
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    returnFiles(picked);
                }
            });
            buttons.addView(done, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        if (!single && preselected != null) {
            for (int i = 0; i < files.size(); i++) {
                if (preselected.contains(files.get(i).getAbsolutePath())) listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (single) {
                    List<File> picked = new ArrayList<>();
                    picked.add(files.get(position));
                    returnFiles(picked);
                    return;
                }
                if (listView.isItemChecked(position) && checkedFiles().size() > maxSelectNum) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PictureSelectorActivity.this, "你最多可以选择" + maxSelectNum + "张图片",
                            Toast.LENGTH_SHORT).show();
                }
                updateTitle();
            }
        });
        updateTitle();
    }

    private void collectImages(boolean gif) {
        List<File> roots = new ArrayList<>();
        roots.add(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        for (File dir : roots) walk(dir, gif, 0);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void walk(File dir, boolean gif, int depth) {
        if (dir == null || depth > 4) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                walk(child, gif, depth + 1);
            } else if (isImage(child.getName(), gif) && !files.contains(child)) {
                files.add(child);
            }
        }
    }

    private static boolean isImage(String name, boolean gif) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")
                || lower.endsWith(".bmp") || (gif && lower.endsWith(".gif"));
    }

    private List<File> checkedFiles() {
        List<File> picked = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        if (checked == null) return picked;
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) picked.add(files.get(i));
        }
        return picked;
    }

    private void updateTitle() {
        titleView.setText(single ? "选择图片" : "选择图片 (" + checkedFiles().size() + "/" + maxSelectNum + ")");
    }

    private void returnFiles(List<File> picked) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : picked) {
            result.add(new LocalMedia(file.getAbsolutePath()));
        }
        Intent data = new Intent();
        data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result);
        setResult(RESULT_OK, data);
        finish();
    }
}
