package com.rk.android.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Application基类：全局实例、后台线程池、已打开的 Activity 记录和图片加载参数
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate; null until the application has started.
     */
    public static BaseApplication instance;

    /**
     * 后台任务线程池（AsyncTask.executeOnExecutor 使用）
     */
    public static Executor threadPool = Executors.newFixedThreadPool(5);

    /**
     * 单线程执行器，任务按提交顺序逐个执行
     */
    public static Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 已打开的 Activity，finishActivities 时全部关闭
     */
    public List<Activity> activities = new ArrayList<>();

    public DisplayImageOptions defaultOptions;
    public DisplayImageOptions noDiskOptions;
    public DisplayImageOptions avatarOptions;
    public ImageLoadingListener fadeInListener;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已打开的 Activity
     */
    public void finishActivities() {
        List<Activity> list = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : list) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 内存和磁盘都缓存
     */
    public DisplayImageOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return defaultOptions;
    }

    /**
     * 只缓存在内存中（本地图片、拍照图片）
     */
    public DisplayImageOptions getNoDiskOptions() {
        if (noDiskOptions == null) {
            noDiskOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(false)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return noDiskOptions;
    }

    /**
     * 头像：圆形显示
     */
    public DisplayImageOptions getAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new CircleBitmapDisplayer())
                    .build();
        }
        return avatarOptions;
    }

    /**
     * 图片首次加载完成时淡入显示
     */
    public ImageLoadingListener getFadeInListener() {
        if (fadeInListener == null) {
            fadeInListener = new SimpleImageLoadingListener() {
                final List<String> displayedImages = new ArrayList<>();

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null && view instanceof ImageView) {
                        if (!displayedImages.contains(imageUri)) {
                            FadeInBitmapDisplayer.animate((ImageView) view, 500);
                            displayedImages.add(imageUri);
                        }
                    }
                }
            };
        }
        return fadeInListener;
    }
}
