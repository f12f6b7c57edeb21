/*
 * Lists folder contents for a file picker with three row kinds: an empty placeholder when the list
 * is empty, file rows (checked and not type 9 or 10) with a checkbox and thumbnail or icon, and
 * folder rows, including type 9 "back to root" and type 10 "up one level". Tapping a folder row
 * asks the FolderDataFragment reached through the listener to build a new list and pushes it into
 * that fragment's adapter, while currentPath tracks the target of "up". Tapping a file row toggles
 * it in the shared SelectedFileManager list, undoing additions that exceed the count or
 * 20971520-byte limit, then refreshes MediaStoreActivity's selection summary.
 */
package com.rk.android.library.file_selector.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.nav.AppUtils2;
import app.fileselect.SelectedFileManager;

import com.bumptech.glide.Glide;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rk.android.library.R;
import com.rk.android.library.file_selector.fragment.FolderDataFragment;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;

import java.util.List;

/**
 * File data list.
 */
public class FolderDataRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Parent folder of the last opened folder, set by updateParentPath and used as the target of
     * the "up" row; it stays null until a folder has been opened.
     */
    public String currentPath;
    public Context context;
    public List<FileInfo> fileList;
    /**
     * When true every file row loads its getName() value through Glide; when false only names
     * ending in the listed media extensions do and the rest get an extension icon.
     */
    public boolean useThumbnail = false;

    public FolderDataRecycleAdapter(Context context, List<FileInfo> fileList,boolean useThumbnail) {
        this.context = context;
        this.fileList = fileList;
        this.useThumbnail = useThumbnail;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder view can show; getItemViewType
        // returns 0 for it.
        return fileList.size() == 0 ? 1 : fileList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (fileList.size() == 0) {
            return 0;
        }
        // Type 1 is a file row, type 2 a folder row; a type 9 or 10 item becomes a folder row even
        // if its checked flag is set.
        return fileList.get(position).getType() != 9 &&
                fileList.get(position).getType() != 10 &&
                fileList.get(position).isChecked() ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder holder matches neither class, so nothing is bound for it.
        if (holder instanceof FileViewHolder) {
            String path = fileList.get(position).getName();
            FileViewHolder fileHolder = (FileViewHolder) holder;
            fileHolder.contentText.setText(fileList.get(position).getPath());
            fileHolder.sizeText.setText(AppUtils2.formatFileSize(fileList.get(position).getSize()));
            fileHolder.timeText.setText(fileList.get(position).getMimeType());
            // The checkbox mirrors membership in the shared selection list, found by contains and
            // so by FileInfo's equals.
            boolean containThisFile = SelectedFileManager.getInstance().selectedFiles.contains(fileList.get(position));
            fileHolder.checkBox.setChecked(containThisFile);
            // onClick reads this tag back to find the tapped item.
            fileHolder.itemView.setTag(position);

            if (!useThumbnail) {
                // Case-insensitive suffix match on the name: "clip.MP4" matches "mp4" and is
                // loaded as a thumbnail, while "notes.txt" matches nothing and gets an icon
                // resource for "txt".
                String suffixes[] = {"mp4", "avi", "wmv", "3gp", "jpg", "jpeg", "png"};
                boolean endWWWO = false;
                if (!TextUtils.isEmpty(path)) {
                    for (String end : suffixes) {
                        String _path = path;
                        if (_path != null && _path.toLowerCase().endsWith(end)) {
                            endWWWO = true;
                            break;
                        }
                    }
                }
                if (!endWWWO) {
                    Glide.with(context).load(
                            AppUtils2.getFileIconRes(FileUtils.getFileExtension(path))
                    ).into(fileHolder.coverImage);
                    // Returning here skips the direct load below, which is reached only by matched
                    // media names or when useThumbnail is true.
                    return;
                }
            }

            Glide.with(context).load(path).into(fileHolder.coverImage);

        } else if (holder instanceof DirViewHolder) {
            DirViewHolder dirHolder = (DirViewHolder) holder;
            dirHolder.nameText.setText(fileList.get(position).getPath());
            // Navigation rows carry an arrow drawable beside the text and hide the cover image.
            if (fileList.get(position).getType() == 9) {
                dirHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fanhuihome, 0, 0, 0);
                dirHolder.nameText.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
                dirHolder.coverImage.setVisibility(View.GONE);
            } else if (fileList.get(position).getType() == 10) {
                dirHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_fanhuishangji, 0, 0, 0);
                dirHolder.nameText.setCompoundDrawablePadding(ConvertUtils.dp2px(10));
                dirHolder.coverImage.setVisibility(View.GONE);
            } else if (!fileList.get(position).isChecked()) {
                dirHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                dirHolder.nameText.setCompoundDrawablePadding(0);
                dirHolder.coverImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_wenjianjia).into(dirHolder.coverImage);
            }
            dirHolder.itemView.setTag(position);
        }
    }

    @Override
    public void onClick(View view) {
        // The tag is the adapter position set in onBindViewHolder, unboxed to int.
        int position = (int) view.getTag();
        FileInfo fileInfo = fileList.get(position);
        if (fileInfo != null) {
            List<FileInfo> sfList = SelectedFileManager.getInstance().selectedFiles;
            // Unchecked items are navigation or folder rows; checked items are selectable files.
            if (!fileInfo.isChecked()) {
                boolean isDirBackRoot = fileInfo.getType() == 9;
                boolean isDirBackLast = fileInfo.getType() == 10;
                if (isDirBackRoot) {
                    if (listener != null) {
                        // The listener must be a FolderDataFragmentListener or this cast throws;
                        // the list is replaced in its fragment's adapter.
                        FolderDataFragment fragment = ((FolderDataFragment.FolderDataFragmentListener) listener).fragment;
                        fragment.adapter.setFileList(FolderDataFragment.listRootFiles(fragment));
                    }
                } else if (isDirBackLast) {
                    if (listener != null) {
                        // "Up" lists currentPath and then moves currentPath one level higher, so
                        // repeated taps climb one level each: after opening "/s/A/B", currentPath
                        // is "/s/A"; tapping up lists "/s/A" and sets currentPath to "/s".
                        String path = currentPath;
                        FolderDataFragment fragment = ((FolderDataFragment.FolderDataFragmentListener) listener).fragment;
                        fragment.adapter.setFileList(FolderDataFragment.listFiles(fragment, path));
                        updateParentPath(currentPath);
                    }
                } else if (listener != null) {
                    // The parent is recorded before the folder is listed, so "up" from the new
                    // list returns to the folder containing it.
                    updateParentPath(fileInfo.getName());
                    String path = fileInfo.getName();
                    FolderDataFragment fragment = ((FolderDataFragment.FolderDataFragmentListener) listener).fragment;
                    fragment.adapter.setFileList(FolderDataFragment.listFiles(fragment, path));
                }
            } else {
                if (sfList.contains(fileInfo)) {
                    sfList.remove(fileInfo);
                } else {
                    sfList.add(fileInfo);
                    // The check runs after adding so the new file is counted; reaching exactly
                    // maxCount is allowed, going past it is not.
                    boolean overflowCount = SelectedFileManager.getInstance().selectedFiles.size() > SelectedFileManager.maxCount;
                    // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB total size limit.
                    boolean overflowSize = SelectedFileManager.getInstance().getTotalSize() > 20971520L;
                    if (overflowCount || overflowSize) {
                        ToastUtils.showShort("已达最大数量或大小");
                        sfList.remove(fileInfo);
                        // A rejected addition returns before the activity update and refresh,
                        // leaving the selection as it was.
                        return;
                    }
                }

                if (listener != null) {
                    // The selection summary is updated only when the hosting activity is a
                    // MediaStoreActivity.
                    if (((FolderDataFragment.FolderDataFragmentListener) listener).fragment.getActivity() instanceof MediaStoreActivity) {
                        ((MediaStoreActivity) ((FolderDataFragment.FolderDataFragmentListener) listener).fragment.getActivity()).updateSelectionInfo();
                    }
                }
            }
            // A full refresh redraws checkbox states after a toggle; after navigation setFileList
            // has already triggered one.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 0 is the empty placeholder, 1 a file row and any other value a folder row,
        // matching getItemViewType.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_rv_empty, viewGroup, false);
            // An anonymous holder with nothing to bind, as the placeholder is static.
            return new RecyclerView.ViewHolder(view) {
            };
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_folder_data_rv_item, viewGroup, false);
            return new FileViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dir_data_rv_item, viewGroup, false);
            return new DirViewHolder(view);
        }
    }

    /**
     * Sets currentPath to the parent of newPath by cutting the last segment, after first dropping
     * a trailing slash: "/s/A/B/" and "/s/A/B" both give "/s/A". Empty input or the external
     * storage root leaves currentPath unchanged, and newPath must contain a "/" for substring to
     * get a valid index.
     */
    public final void updateParentPath(String newPath) {
        LogUtils.d("目录路径：" + newPath);
        // 根目录则不用再控制
        if (!TextUtils.isEmpty(newPath) && !PathUtils.getExternalStoragePath().equals(newPath)) {
            if (newPath.endsWith("/")) {
                currentPath = newPath.substring(0, newPath.lastIndexOf("/"));
                String path = currentPath;
                currentPath = path.substring(0, path.lastIndexOf("/"));
            } else {
                currentPath = newPath.substring(0, newPath.lastIndexOf("/"));
            }
            LogUtils.d("上级路径：" + currentPath);
        }
    }

    public class DirViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView coverImage;

        public DirViewHolder(View itemView) {
            super(itemView);
            RelativeLayout mainLayout = itemView.findViewById(R.id.rl_main);
            nameText = itemView.findViewById(R.id.tv_content);
            coverImage = itemView.findViewById(R.id.iv_cover);
            // Every row click goes to the adapter's onClick, which tells rows apart by their tag
            // and item.
            itemView.setOnClickListener(FolderDataRecycleAdapter.this);
        }
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView contentText, sizeText, timeText;
        public ImageView coverImage;

        public FileViewHolder(View itemView) {
            super(itemView);
            RelativeLayout mainLayout = itemView.findViewById(R.id.rl_main);
            checkBox = itemView.findViewById(R.id.cb);
            contentText = itemView.findViewById(R.id.tv_content);
            sizeText = itemView.findViewById(R.id.tv_size);
            timeText = itemView.findViewById(R.id.tv_time);
            coverImage = itemView.findViewById(R.id.iv_cover);
            itemView.setOnClickListener(FolderDataRecycleAdapter.this);
        }
    }

    /**
     * onClick only uses this after casting it to FolderDataFragmentListener to reach its fragment;
     * while it is null, folder taps do nothing.
     */
    public OnItemActionListener listener;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods and serves only as the listener's static type.
     */
    public interface OnItemActionListener {
    }
}
