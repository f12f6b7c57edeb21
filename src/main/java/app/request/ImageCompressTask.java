/*
 * Compresses oversized images and reports the resulting paths as a ProgressTask. doInBackground
 * walks filePaths in order, compressing each file over 1 MiB into the user directory and keeping
 * smaller ones unchanged. On success, compressedPaths therefore lines up index for index with
 * filePaths. onPostExecute hides the loading indicator, then posts eventCode with compressedPaths
 * on success or toasts a compression error otherwise. An exception during compression, or
 * cancellation, calls FileOpenUtil.clearDir on the user directory.
 */
package app.request;

import android.app.Activity;

import com.rk.android.dongchangfu.R;
import com.rk.android.library.entity.MessageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.nav.ImageCompressor;
import app.nav.UserSession;
import app.task.ProgressTask;
import app.util4.FileOpenUtil;
import app.util4.LogUtil;
import app.util4.ToastUtils2;

/**
 * 类描述：后台完成图片的压缩，压缩后通过EventBus通知
 */
public class ImageCompressTask extends ProgressTask {
    public List<String> filePaths;
    /**
     * Filled in filePaths order during doInBackground; this same list object is the event payload.
     */
    public List<String> compressedPaths = new ArrayList<>();
    public int eventCode;

    public ImageCompressTask(Activity activity, boolean showLoading, List<String> filePaths, int eventCode) {
        super(activity, showLoading);
        this.filePaths = filePaths;
        this.eventCode = eventCode;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // No work is done without an activity; the task reports false.
        if (activity == null) {
            return false;
        }
        try {
            long size;
            if (filePaths != null && filePaths.size() > 0) {
                for (String filePath : filePaths) {
                    File file = new File(filePath);
                    // File.length() returns 0 for a missing file, so such paths are passed through
                    // unchanged.
                    size = file.length();
                    // 1048576 bytes is 1 MiB; a file of exactly that size is kept as is.
                    if (size > 1048576L) {//文件大于1M压缩
                        // 获取文件名及后缀名
                        String fullName = file.getName();
                        String suffix = ".jpg";
                        String prefix;
                        // Splits at the last dot, so "IMG.2.png" gives prefix "IMG.2" and suffix
                        // ".png". A name with no dot keeps ".jpg", so "photo" becomes
                        // "photo_temp.jpg".
                        if (fullName.lastIndexOf(".") != -1){
                            suffix = fullName.substring(fullName.lastIndexOf("."));
                            prefix = fullName.substring(0, fullName.lastIndexOf("."));
                        }else {
                            prefix = fullName;
                        }
                        // 压缩路径
                        String path = UserSession.getUserDir() + "/" + prefix + "_temp" + suffix;

                        ImageCompressor compress = ImageCompressor.getInstance();
                        compress.compressImage(filePath, path, 1024, false);
                        compressedPaths.add(path);
                    } else {
                        compressedPaths.add(filePath);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            LogUtil.error("图片压缩处理遇到错误："+e.getMessage());
            // On any exception the user directory, where the temp files were written, is passed to
            // clearDir, and the task reports false.
            FileOpenUtil.clearDir(UserSession.getUserDir());
            return false;
        }
    }


    @Override
    public void onCancelled() {
        hideLoading();
        FileOpenUtil.clearDir(UserSession.getUserDir());
    }

    @Override
    public void onPostExecute(Object o) {
        // doInBackground only ever returns a Boolean, so this unboxing cast holds.
        boolean result = (boolean)o;
        hideLoading();
        if (result) {
            EventBus.getDefault().post(new MessageEvent<>(eventCode, compressedPaths));
        }else {
            ToastUtils2.showShortToast(activity.getString(R.string.error_pic_compress));
        }
    }
}
