/*
 * Shows a paged, pull-to-refresh list of files for one category, chosen by the "type_name"
 * argument. initBaseData reads the arguments, attaches an adapter over the shared fileInfos list
 * and configures the refresh layout, and an automatic refresh then fires either at init or on
 * first visibility. onRefresh and onLoadMore call loadPageAsync, which on a new thread routes the
 * category to one of three sources: a root directory listing, a cached and sliced recursive walk
 * of a fixed folder, or a MediaStore query. Each result is posted back to the UI thread to change
 * fileInfos, with pageIndex and cachedFiles carrying state between calls.
 */
package com.rk.android.library.file_selector.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.rk.android.library.R;
import com.rk.android.library.R2;
import com.rk.android.library.base.CommonBaseFragment;
import com.rk.android.library.entity.AppConfig;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.adapter.FolderDataRecycleAdapter;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.file_selector.ui.RKFileSelectorRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

import app.nav.AppUtils2;

public class FolderDataFragment extends CommonBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R2.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R2.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public FolderDataRecycleAdapter adapter;

    /**
     * Window for the "recent" category, in days; it sets both the modification cut-off in
     * loadFilesByType and the footer built in initBaseData, and the "recentFileLimit" argument can
     * override it.
     */
    public int recentFileDays = 7;

    /**
     * Same list instance the adapter renders; it is only mutated inside runOnUiThread blocks, by
     * clear-and-refill on refresh and append on load more, each followed by notifyDataSetChanged.
     */
    public ArrayList<FileInfo> fileInfos = new ArrayList<>();
    /**
     * Rows per page, used as the SQL limit count in loadFilesByType and as the slice length in
     * loadDirPage; the "pageSize" argument can override it.
     */
    public int pageSize = 50;
    public int pageIndex = 0;//每次加载下一页,增加;刷新则重置为0
    /**
     * Category key that picks the data source in loadPageAsync and the filter in loadFilesByType;
     * it must be non-null, since initBaseData calls equals on it.
     */
    public String typeName;

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void initBaseView(View view) {

    }

    @Override
    public void initBaseData() {
        // Arguments are required: each key read below falls back to its default when absent, but a
        // null bundle would throw here.
        Bundle args = getArguments();
        boolean isImage = args.getBoolean("is_image");
        typeName = args.getString("type_name");
        recentFileDays = args.getInt("recentFileLimit", recentFileDays);
        pageSize = args.getInt("pageSize", pageSize);
        boolean firstItem = args.getBoolean("firstItem", false);
        boolean isBarDarkFont = args.getBoolean("isBarDarkFont", false);
        statusBarDarkFont(isBarDarkFont);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FolderDataRecycleAdapter(getActivity(), fileInfos, isImage);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setEnableRefresh(true);//刷新

        // The "system" category returns the whole root listing in a single call and ignores
        // paging, so load more is switched off for it.
        refreshLayout.setEnableLoadMore(!typeName.equals("system"));//自动加载更多

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        if (typeName.equals("recent")) {
            //最近文件添加激活下拉提醒
            refreshLayout.setRefreshFooter(new RKFileSelectorRefreshFooter(mActivity, recentFileDays));
        }
        // An auto refresh started here sets autoRefreshDone, so onFragmentFirstVisible does not
        // start a second load for the same fragment.
        if (firstItem) {
            refreshLayout.autoRefresh();// 刷新
            autoRefreshDone = true;
        }
        adapter.setListener(new FolderDataFragmentListener(this));
    }

    /**
     * 是否已经自动刷新过
     */
    public boolean autoRefreshDone = false;

    /**
     * 当前fragment可见，第一次可见时执行
     */
    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // Runs at most once per fragment and only if init did not already refresh; the null check
        // skips the refresh when the layout field has not been set.
        if (!autoRefreshDone && refreshLayout != null) {
            refreshLayout.autoRefresh();// 刷新
            autoRefreshDone = true;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The index is advanced before the request so that the next page is fetched; on an empty
        // result it is rolled back, e.g. 2 → 3 → 2, so a later load more asks for page 3 again.
        pageIndex++;
        loadPageAsync(typeName, pageIndex, pageSize, false, new FileListCallback() {
            @Override
            public void onFilesLoaded(List<FileInfo> files) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty page is the only end-of-data signal, so the footer switches to
                        // its no-more-data state.
                        if (files == null || files.size() == 0) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            pageIndex -= 1;
                        } else {
                            refreshLayout.finishLoadMore();
                            fileInfos.addAll(files);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always asks for page 0 with isRefresh set, which makes loadDirPage rescan the
        // folder instead of slicing the old cachedFiles.
        loadPageAsync(typeName, 0, pageSize, true, new FileListCallback() {
            @Override
            public void onFilesLoaded(List<FileInfo> files) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and resetting pageIndex only after results arrive keeps the old
                        // rows on screen while the background load runs.
                        refreshlayout.finishRefresh();
                        fileInfos.clear();
                        pageIndex = 0;
                        fileInfos.addAll(files);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public int setBaseLayout() {
        return R.layout.fragment_folder_data;
    }

    @Override
    public void initBaseListener() {

    }

    @Override
    public void baseMainMessageEvent(MessageEvent messageEvent) {

    }

    /**
     * Fixed roots for the folder-backed categories; they are computed once when the class loads,
     * and downloadPath is also embedded in the "rk_app" LIKE pattern.
     */
    public static final String downloadPath = AppConfig.getInstance().getPathDownload();
    public static final String wechatPath = PathUtils.getExternalStoragePath() + "/Android/data/com.tencent.mm/MicroMsg/Download/";
    public static final String workWechatPath = PathUtils.getExternalStoragePath() + "/tencent/WeixinWork/filecache/";
    public static final String dingTalkPath = PathUtils.getExternalStoragePath() + "/dingtalk/";
    public static final String larkPath = PathUtils.getExternalStoragePath() + "/Lark/download/";
    public static final String externalStoragePath = PathUtils.getExternalStoragePath();

    /**
     * 列出目录下的文件（夹），目录在前，按名称排序；
     * 非根目录时在前面加入“返回根目录”和“返回上级”两项
     */
    public final List<FileInfo> listDirectory(String dirPath) {
        //一次性列出
        List<FileInfo> fileNames = new ArrayList<>();

        // A non-recursive listing sorted by nameComparator, so folders come before files; a null
        // listing returns an empty list without the navigation rows.
        List<File> paths = FileUtils.listFilesInDir(dirPath, false, nameComparator);
        if (paths == null) return fileNames;

        //非根目录时显示返回根目录和返回上级
        if (!externalStoragePath.equals(dirPath)) {
            FileInfo backRoot = new FileInfo();
            backRoot.setPath("返回根目录");
            backRoot.setType(9);
            fileNames.add(backRoot);
            FileInfo newTarget = new FileInfo();
            newTarget.setPath("返回上级");
            newTarget.setType(10);
            fileNames.add(newTarget);
        }

        FileInfo newTarget;
        for (File p : paths) {
            newTarget = AppUtils2.buildFileInfo(p);
            newTarget.setType(8);
            fileNames.add(newTarget);
        }

        return fileNames;
    }

    /**
     * Appends a parenthesised OR of suffix matches to where and returns the same buffer, or
     * returns it untouched for a null list; ["doc","pdf"] appends "(_display_name LIKE '%.doc' OR
     * _display_name LIKE '%.pdf')".
     */
    public final StringBuffer appendExtensionFilter(StringBuffer where, List<String> fileExt) {
        if (fileExt == null) return where;

        where.append("(");
        for (int i = 0; i < fileExt.size(); i++) {
            where.append(MediaStore.MediaColumns.DISPLAY_NAME + " LIKE '%." + fileExt.get(i) + "'");
            if (i != fileExt.size() - 1) {
                where.append(" OR ");
            } else {
                where.append(")");
            }
        }

        return where;
    }

    /**
     * 按类型从媒体库分页查询文件
     *
     * @param type 文件类型
     */
    public final List<FileInfo> loadFilesByType(String type, int page, int count) {

        List<FileInfo> fileNames = new ArrayList<>();

        List<String> fileExtPicture = new ArrayList<>();
        fileExtPicture.add("jpg");
        fileExtPicture.add("png");
        fileExtPicture.add("jpeg");
        fileExtPicture.add("bmp");
        fileExtPicture.add("gif");
        List<String> fileExtVideo = new ArrayList<>();
        fileExtVideo.add("mp4");
        fileExtVideo.add("3gp");
        fileExtVideo.add("wmv");
        fileExtVideo.add("rmvb");
        fileExtVideo.add("mov");
        fileExtVideo.add("avi");
        fileExtVideo.add("mkv");
        fileExtVideo.add("flv");
        fileExtVideo.add("rm");
        fileExtVideo.add("mpg");
        fileExtVideo.add("swf");
        fileExtVideo.add("mpeg");
        List<String> fileExtAudio = new ArrayList<>();
        fileExtAudio.add("mp3");
        fileExtAudio.add("wav");
        fileExtAudio.add("m4a");
        fileExtAudio.add("flac");
        fileExtAudio.add("aac");
        fileExtAudio.add("mid");
        fileExtAudio.add("wave");
        List<String> fileExtDoc = new ArrayList<>();
        fileExtDoc.add("doc");
        fileExtDoc.add("docx");
        fileExtDoc.add("xls");
        fileExtDoc.add("xlsx");
        fileExtDoc.add("ppt");
        fileExtDoc.add("pptx");
        fileExtDoc.add("pdf");
        List<String> fileExtApp = new ArrayList<>();
        fileExtApp.add("exe");
        fileExtApp.add("zip");
        fileExtApp.add("rar");
        fileExtApp.add("txt");
        fileExtApp.add("apk");
        fileExtApp.add("psd");
        fileExtApp.add("html");
        fileExtApp.add("ovpn");
        //包含全部支持类型
        List<String> fileExtAll = new ArrayList<>();
        // The union of all five groups is the suffix filter for the "rk_app" and "recent"
        // categories.
        fileExtAll.addAll(fileExtPicture);
        fileExtAll.addAll(fileExtVideo);
        fileExtAll.addAll(fileExtAudio);
        fileExtAll.addAll(fileExtDoc);
        fileExtAll.addAll(fileExtApp);

        //获取外部存储文件
        Uri external = MediaStore.Files.getContentUri("external");

        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE};
        StringBuffer selection = new StringBuffer();
        String[] selectionArgs = null;//通配符对应的值
        // The page window rides on the sort clause as offset,count; page 2 with count 50 gives
        // "date_modified  desc limit 100,50", newest first.
        String orderBy = MediaStore.MediaColumns.DATE_MODIFIED + "  desc limit " + (page * count) + "," + count;
        // Every case that adds a filter ends with " AND ", so the size clause appended after the
        // switch always completes the expression; image, video and audio only swap the content
        // URI, and unknown types fall through to the size clause alone.
        switch (type) {
            case "rk_app":
                //只过滤下载文件夹(自身文件,默认下载到此文件夹)
                selection.append(MediaStore.MediaColumns.DATA + " LIKE '%" + downloadPath + "%'");
                selection.append(" AND ");
                appendExtensionFilter(selection, fileExtAll);
                selection.append(" AND ");
                break;
            case "recent":
                //最近修改
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.setTimeInMillis(System.currentTimeMillis()); // 时间戳
                // Moves the clock back recentFileDays days and passes the cut-off in seconds,
                // because DATE_MODIFIED is stored in seconds; with 7 days the argument is now
                // minus 604800 seconds.
                calendar.add(Calendar.DAY_OF_MONTH, 0 - recentFileDays);
                selectionArgs = new String[]{String.valueOf(calendar.getTimeInMillis() / 1000)};
                selection.append(MediaStore.MediaColumns.DATE_MODIFIED + " > ?");
                selection.append(" AND ");
                //过滤支持类型文件
                appendExtensionFilter(selection, fileExtAll);
                selection.append(" AND ");
                break;
            case "image":
                //过滤图片
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                break;
            case "video":
                //过滤视频
                external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                break;
            case "audio":
                //过滤音频
                external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                break;
            case "document":
                //过滤文档
                appendExtensionFilter(selection, fileExtDoc);
                selection.append(" AND ");
                break;
            default:
                break;
        }
        selection.append(MediaStore.MediaColumns.SIZE + " > 0");

        // The resolver may return null, in which case the empty list is returned.
        Cursor cursor = this.mActivity.getContentResolver().query(external, projection, selection.toString(), selectionArgs, orderBy);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String displayName, absPath, mimeType, fileId;
                FileInfo newTarget;
                do {
                    fileId = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                    absPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

                    mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    LogUtils.d("[" + type + "]:" + fileId + " -- " + displayName + " -- " + absPath + "--" + mimeType);

                    // Rows whose DATA path no longer exists or names a directory are skipped, so a
                    // page can hold fewer than count items.
                    File newFile = new File(absPath);
                    if (newFile.exists() && !newFile.isDirectory()) {
                        newTarget = AppUtils2.buildFileInfo(newFile);
                        newTarget.setType(newTarget.typeFromName(type));
                        fileNames.add(newTarget);
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed only after every row has been read, and before the result is
            // returned.
            cursor.close();
        }
        return fileNames;
    }

    /**
     * 异步加载
     */
    public interface FileListCallback {
        void onFilesLoaded(List<FileInfo> list);
    }

    /**
     * Each call starts its own thread, and the callback runs on that background thread, which is
     * why onRefresh and onLoadMore wrap their list updates in runOnUiThread.
     */
    public final void loadPageAsync(String type, int page, int count, boolean isRefresh, FileListCallback callback) {
        List<FileInfo> fileNames = new ArrayList<>();

        new Thread() {
            @Override
            public void run() {
                switch (type) {
                    case "system"://system
                        // Page, count and isRefresh are ignored here, so each call returns the
                        // full root listing again.
                        fileNames.addAll(listDirectory(externalStoragePath));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                    case "wechat"://wechat
                        // The four folder-backed categories differ only in the root they pass to
                        // loadDirPage.
                        fileNames.addAll(loadDirPage(type, wechatPath, page, count, isRefresh));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                    case "work_wechat"://work wechat
                        fileNames.addAll(loadDirPage(type, workWechatPath, page, count, isRefresh));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                    case "ding_talk"://ding talk
                        fileNames.addAll(loadDirPage(type, dingTalkPath, page, count, isRefresh));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                    case "lark"://lark
                        fileNames.addAll(loadDirPage(type, larkPath, page, count, isRefresh));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                    default://按类型从媒体库查询
                        // All other categories, including unknown ones, go to the MediaStore
                        // query.
                        fileNames.addAll(loadFilesByType(type, page, count));
                        if (callback != null) {
                            callback.onFilesLoaded(fileNames);
                        }
                        break;
                }
            }
        }.start();
    }

    /**
     * Drops paths containing "emojimsg", names without an extension (this includes folders named
     * without a dot) and zero-length files from the recursive walk.
     */
    public FileFilter fileFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            if (pathname != null && pathname.getAbsolutePath().contains("emojimsg")) {
                return false;
            }

            if (pathname != null && TextUtils.isEmpty(FileUtils.getFileExtension(pathname))) {
                return false;
            }

            if (pathname != null && FileUtils.getFileLength(pathname.getAbsolutePath()) == 0L) {
                return false;
            }

            return true;
        }
    };
    /**
     * 缓存目录文件夹,因为数据变动很慢
     */
    public List<File> cachedFiles;

    /**
     * 获取文件列表
     */
    public final List<FileInfo> loadDirPage(String type, String targetDir, int pageIndex, int pageSize, boolean isRefresh) {
        List<FileInfo> fileNames = new ArrayList<>();
        // The recursive scan runs only on first use or on refresh, and later pages slice this
        // list; if the folder changes between a refresh and a load more, a page may skip or repeat
        // entries.
        if (cachedFiles == null || isRefresh) {
            cachedFiles = FileUtils.listFilesInDirWithFilter(targetDir, fileFilter, true, lastModifiedComparator);
        }
        if (cachedFiles == null) return fileNames;

        int fileCount = cachedFiles.size();
        // When everything fits in one page, only page 0 returns it; for example, with 30 files and
        // pageSize 50, page 1 comes back empty and ends load more.
        if (pageSize >= fileCount) {
            //小于等于pageSize的不用分
            if (pageIndex == 0) {
                FileInfo newTarget;
                for (File f : cachedFiles) {
                    newTarget = AppUtils2.buildFileInfo(f);
                    newTarget.setType(newTarget.typeFromName(type));
                    fileNames.add(newTarget);
                }
            }
        } else {
            // With 120 files and pageSize 50, page 0 takes 0–50 and page 1 takes 50–100, page 2
            // clamps to 100–120, and page 3 starts at 150 > 120 and returns empty; a start equal
            // to the size yields an empty slice.
            int pageStart = pageIndex * pageSize;
            if (pageStart > cachedFiles.size()) {
                return fileNames;
            }
            int pageEnd = pageIndex * pageSize + pageSize;
            List<File> pageFiles;
            if (pageEnd >= fileCount) {//已经超出最后一页,只取剩余文件
                // Copying the subList view detaches the page from cachedFiles, which a later
                // refresh replaces.
                pageFiles = new ArrayList<>(cachedFiles.subList(pageStart, fileCount));
            } else {//在可以分页的范围内
                pageFiles = new ArrayList<>(cachedFiles.subList(pageStart, pageStart + pageSize));
            }
            FileInfo newTarget;
            for (File f : pageFiles) {
                newTarget = AppUtils2.buildFileInfo(f);
                newTarget.setType(newTarget.typeFromName(type));
                fileNames.add(newTarget);
            }
        }
        return fileNames;
    }

    /**
     * 按最后修改时间排序(从大到小)
     */
    public Comparator<File> lastModifiedComparator = new Comparator<File>() {
        // Puts folders before files, then sorts by newer modification time first; files with equal
        // times compare as 0, because that inner branch always takes the equality path.
        public int compare(File o1, File o2) {
            if (o1 == o2) {
                return 0;
            }
            if ((o1.isDirectory() && o2.isFile())) {
                return -1;
            } else if ((o1.isFile() && o2.isDirectory())) {
                return 1;
            }
            if (o1.lastModified() > o2.lastModified()) {
                return -1;
            } else if (o1.lastModified() < o2.lastModified()) {
                return 1;
            } else {
                if (o1.lastModified() == o2.lastModified()) {
                    return 0;
                } else {
                    return o1.getName().compareToIgnoreCase(o2.getName());
                }
            }
        }
    };

    /**
     * 按名称排序
     * 目录置于文件前面
     */
    public Comparator<File> nameComparator = new Comparator<File>() {
        // Puts folders before files, then sorts by case-insensitive name; this is the order
        // listDirectory uses.
        public int compare(File o1, File o2) {
            if (o1 == o2) {
                return 0;
            }
            if ((o1.isDirectory() && o2.isFile())) {
                return -1;
            } else if ((o1.isFile() && o2.isDirectory())) {
                return 1;
            }
            return o1.getName().compareToIgnoreCase(o2.getName());
        }
    };


    /** The adapter's listener: the fragment whose list a tapped folder or back entry replaces. */
    public static class FolderDataFragmentListener implements FolderDataRecycleAdapter.OnItemActionListener {
        /**
         * The fragment whose listDirectory results are shown for navigation actions.
         */
        public final FolderDataFragment fragment;

        public FolderDataFragmentListener(FolderDataFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** The listing of the storage root. */
    public static List<FileInfo> listRootFiles(FolderDataFragment fragment) {
        // Lists the exact root string, so the result carries no navigation rows.
        return fragment.listDirectory(externalStoragePath);
    }

    /**
     * Any path other than the root gets the two navigation rows in front of its entries.
     */
    public static List<FileInfo> listFiles(FolderDataFragment fragment, String path) {
        return fragment.listDirectory(path);
    }
}
