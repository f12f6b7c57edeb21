package com.eldero.android.complat.widget.choose_image;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import adapter.ImageFolderAdapter;
import adapter.ImageGridAdapter;
import app.image.picker.FolderItemClickListener;
import app.image.picker.PermissionClickListener;
import model.Category;
import model.Label;

/**
 * The image chooser screen: a grid of the device's images (from MediaStore), newest first, with an
 * optional camera cell, and a folder button at the bottom whose popup list narrows the grid to one
 * folder. Arguments: "max_select_count", "select_count_mode" (0 single, 1 multiple), "show_camera",
 * "default_list" (paths already chosen). The host activity hears the choices through Callback.
 */
public class MultiImageSelectorFragment extends Fragment {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    public static final int LOADER_ALL = 0;
    public static final int REQUEST_CAMERA = 100;
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 110;

    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onCameraShot(File imageFile);
    }

    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
    };

    /** Paths chosen so far. */
    public ArrayList<String> resultList = new ArrayList<>();
    public final ArrayList<Category> folders = new ArrayList<>();
    public GridView gridView;
    public ImageGridAdapter imageAdapter;
    public ImageFolderAdapter folderAdapter;
    public ListPopupWindow folderPopup;
    public TextView categoryText;
    public Callback callback;

    public LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @NonNull
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION, MediaStore.Images.Media.SIZE + " > 0", null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        @Override
        public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
            if (data == null) {
                return;
            }
            List<Label> images = new ArrayList<>();
            List<Category> found = new ArrayList<>();
            while (data.moveToNext()) {
                String path = data.getString(0);
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Label image = new Label(path, data.getString(1), data.getLong(2));
                images.add(image);
                File dir = new File(path).getParentFile();
                if (dir == null) {
                    continue;
                }
                Category folder = folderOf(found, dir.getAbsolutePath());
                if (folder == null) {
                    folder = new Category();
                    folder.name = dir.getAbsolutePath();
                    folder.code = dir.getName();
                    folder.owner = image;
                    folder.items = new ArrayList<>();
                    found.add(folder);
                }
                folder.items.add(image);
            }
            imageAdapter.setData(images);
            if (resultList.size() > 0) {
                imageAdapter.setDefaultSelected(resultList);
            }
            folders.clear();
            folders.addAll(found);
            folderAdapter.setData(folders);
        }

        @Override
        public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        }
    };

    public static Category folderOf(List<Category> folders, String path) {
        for (Category folder : folders) {
            if (path.equals(folder.name)) {
                return folder;
            }
        }
        return null;
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    public int selectMode() {
        return getArguments() == null ? MODE_MULTI : getArguments().getInt(EXTRA_SELECT_MODE, MODE_MULTI);
    }

    public int maxCount() {
        return getArguments() == null ? 9 : getArguments().getInt(EXTRA_SELECT_COUNT, 9);
    }

    public boolean showCamera() {
        return getArguments() == null || getArguments().getBoolean(EXTRA_SHOW_CAMERA, true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        gridView.setBackgroundColor(Color.BLACK);
        root.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        categoryText = new TextView(getActivity());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        categoryText.setPadding(padding, padding, padding, padding);
        categoryText.setGravity(Gravity.CENTER_VERTICAL);
        categoryText.setTextColor(Color.WHITE);
        categoryText.setBackgroundColor(Color.parseColor("#CC000000"));
        root.addView(categoryText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && selectMode() == MODE_MULTI) {
            ArrayList<String> defaults = getArguments().getStringArrayList(EXTRA_DEFAULT_SELECTED_LIST);
            if (defaults != null) {
                resultList = defaults;
            }
        }
        imageAdapter = new ImageGridAdapter(getActivity(), showCamera());
        imageAdapter.showSelectIndicator = selectMode() == MODE_MULTI;
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (imageAdapter.isCamera(position)) {
                    showCameraAction();
                } else {
                    selectImage(imageAdapter.getItem(position));
                }
            }
        });
        folderAdapter = new ImageFolderAdapter(getActivity());
        categoryText.setText(com.eldero.android.complat.R.string.mis_folder_all);
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderPopup == null) {
                    createPopupFolderList();
                }
                if (folderPopup.isShowing()) {
                    folderPopup.dismiss();
                } else {
                    folderPopup.show();
                    int index = folderAdapter.selectedIndex;
                    folderPopup.getListView().setSelection(index == 0 ? index : index - 1);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            getActivity().getSupportLoaderManager().initLoader(LOADER_ALL, null, loaderCallbacks);
        } else if (shouldShowRequestPermissionRationale(permission)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("需要权限")
                    .setMessage("选择图片需要读取存储的权限")
                    .setPositiveButton("确定", new PermissionClickListener(this, permission,
                            REQUEST_STORAGE_READ_ACCESS_PERMISSION))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            requestPermissions(new String[]{permission}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getActivity().getSupportLoaderManager().initLoader(LOADER_ALL, null, loaderCallbacks);
            } else {
                Toast.makeText(getActivity(), "没有读取存储的权限", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void createPopupFolderList() {
        folderPopup = new ListPopupWindow(getActivity());
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setWidth(ListPopupWindow.MATCH_PARENT);
        folderPopup.setHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.6f));
        folderPopup.setAnchorView(categoryText);
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new FolderItemClickListener(this));
    }

    /** A tap on an image: in single mode it is the choice; in multiple mode it is ticked or unticked. */
    public void selectImage(Label image) {
        if (image == null || callback == null) {
            return;
        }
        if (selectMode() == MODE_SINGLE) {
            callback.onSingleImageSelected(image.text);
            return;
        }
        if (resultList.contains(image.text)) {
            resultList.remove(image.text);
            callback.onImageUnselected(image.text);
        } else {
            if (resultList.size() >= maxCount()) {
                Toast.makeText(getActivity(), "最多选择" + maxCount() + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            resultList.add(image.text);
            callback.onImageSelected(image.text);
        }
        imageAdapter.select(image);
    }

    public void showCameraAction() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), "没有系统相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** The photo taken comes back as the camera's picture; it is saved as a JPEG and handed on. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || resultCode != Activity.RESULT_OK || data == null
                || data.getExtras() == null || callback == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Object picture = data.getExtras().get("data");
        if (!(picture instanceof Bitmap)) {
            return;
        }
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getActivity().getFilesDir();
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        callback.onCameraShot(file);
    }
}
