/*
 * Keeps one shared, lazily created list of picked files plus a count limit and a size limit for
 * callers to check against. getTotalSize adds up the size of every entry currently in
 * selectedFiles. maxCount is static, so a value set through setMaxCount applies to every reference
 * to the manager.
 */
package app.fileselect;

import android.util.Log;

import com.rk.android.library.file_selector.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例模式，已选取的的文件实体
 */
public class SelectedFileManager {

    public static SelectedFileManager instance;

    /**
     * 已选取的文件（音频，视频，图片）
     */
    public List<FileInfo> selectedFiles = new ArrayList<>();

    public static int maxCount = 1;//最大文件数量

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static SelectedFileManager getInstance() {
        if (instance == null) {
            instance = new SelectedFileManager();
        }
        return instance;
    }

    /**
     * 设置最大文件选取数
     */
    public void setMaxCount(int num) {
        Log.e("http", "num = " + num);
        maxCount = num;
    }

    /**
     * Reads the list as it is at call time, so an empty list gives 0.
     */
    public long getTotalSize() {
        long size = 0;
        for (FileInfo file : selectedFiles) {
            size += file.getSize();
        }
        return size;
    }

    /**
     * 最大文件数量
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * 文件最大尺寸（20MB）
     */
    public long getMaxSize() {
        // Works out to 1024 × 1024 × 20 = 20,971,520 bytes, which fits in an int before it is
        // widened to long.
        return 1024 * 1024 * 20;
    }
}
