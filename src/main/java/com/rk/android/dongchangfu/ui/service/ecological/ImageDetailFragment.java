/*
 * Shows one image full-size inside a zoomable view, taking its location from the "url" fragment
 * argument. onCreate reads the argument, onCreateView inflates the layout and wires the image
 * view, progress bar and PhotoViewAttacher, and onActivityCreated then starts the load through the
 * shared ImageLoader, so the load always finds those fields set. Remote addresses are loaded as
 * given; anything else is treated as a local file path. Both branches use identical listeners that
 * toggle the progress bar, report failures in a toast and record whether a bitmap arrived.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.rk.android.dongchangfu.R;

import photo.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    /**
     * Set once in onCreate; null when the fragment was created without arguments.
     */
    public String imageUrl;
    public ImageView imageView;
    /**
     * False while loading and after a failure, true only after onLoadingComplete.
     */
    public  boolean imageLoaded;
    public ProgressBar loadingBar;
    public PhotoViewAttacher photoViewAttacher;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(imageUrl.contains("http://") || imageUrl.contains("https://")){
            ImageLoader.getInstance().displayImage(imageUrl, imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    loadingBar.setVisibility(View.VISIBLE);
                    imageLoaded = false;
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Stays null if the failure type matches none of the cases below.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "下载错误";
                            break;
                        case DECODING_ERROR:
                            message = "图片无法显示";
                            break;
                        case NETWORK_DENIED:
                            message = "网络有问题，无法下载";
                            break;
                        case OUT_OF_MEMORY:
                            message = "图片太大无法显示";
                            break;
                        case UNKNOWN:
                            message = "未知的错误";
                            break;
                    }

                    // The toast uses the application context rather than the fragment's, so
                    // showing it does not depend on this fragment still being attached.
                    Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
                    loadingBar.setVisibility(View.GONE);
                    imageLoaded = false;
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    loadingBar.setVisibility(View.GONE);
                    // The attacher was built in onCreateView before any bitmap existed, so it is
                    // updated only once the loaded image is in the view.
                    photoViewAttacher.update();
                    imageLoaded = true;
                }
            });

        }else{
            ImageLoader.getInstance().displayImage(CommonHelper.newBuilderSingle("file://").append(imageUrl).toString(), imageView, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    loadingBar.setVisibility(View.VISIBLE);
                    imageLoaded = false;
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "下载错误";
                            break;
                        case DECODING_ERROR:
                            message = "图片无法显示";
                            break;
                        case NETWORK_DENIED:
                            message = "网络有问题，无法下载";
                            break;
                        case OUT_OF_MEMORY:
                            message = "图片太大无法显示";
                            break;
                        case UNKNOWN:
                            message = "未知的错误";
                            break;
                    }

                    Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
                    loadingBar.setVisibility(View.GONE);
                    imageLoaded = false;
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    loadingBar.setVisibility(View.GONE);
                    photoViewAttacher.update();
                    imageLoaded = true;
                }
            });
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return super.onContextItemSelected(item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key that ImagePagerAdapter.getItem writes; the view does not exist yet, so the
        // load waits for onActivityCreated.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        // Wraps the image view for zooming; this must happen before onActivityCreated, whose
        // completion callback updates it.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        // Taps on the photo are ignored
        photoViewAttacher.photoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
        };
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }
}
