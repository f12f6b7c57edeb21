/*
 * Shows one image full screen in a zoomable ImageViewTouch, loaded with Universal Image Loader
 * according to the "show_type" extra. Type 1 loads the "image_url" string, type 2 a local file
 * from "image_file_path" and type 3 a drawable resource id from "image_resource". initData depends
 * on initUI having found the image view. Both the back key and the back layout close the screen
 * with the fade_out transition.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import app.json.CommonHelper;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.ui.view.touch_image.ImageViewTouch;

import app.util4.ToastUtils2;

/**
 * 此类的作用：显示大图
 */
public class ShowPhotoActivity extends BaseActivity implements View.OnClickListener {
    public ImageViewTouch imageView;

    @Override
    public void doFinish() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.fade_out);
    }

    @Override
    public void initData() {
        Intent intent = this.getIntent();
        if (intent == null) {
            ToastUtils2.showShortMessage(getString(R.string.str_data_error));
            doFinish();
            return;
        }

        // A missing or zero show_type leaves the view empty. Types other than 1, 2 and 3 get the
        // zoom limits but load nothing.
        int showType = intent.getIntExtra("show_type", 0);
        if (showType == 0) {
            return;
        }

        // Limits zoom to between 1x and 5x.
        imageView.setMaxScale(5f);
        imageView.setMinScale(1f);
        // Without the application instance there are no display options or fade-in listener to
        // pass, so nothing is loaded.
        if (BaseApplication.instance == null) {
            return;
        }
        if (showType == 1) {
            ImageLoader.getInstance()
                    .displayImage(intent.getStringExtra("image_url"),
                    imageView, BaseApplication.instance.getDefaultOptions(), BaseApplication.instance.getFadeInListener());
        } else if (showType == 2) {
            ImageLoader.getInstance()
                    .displayImage(CommonHelper.newBuilderSingle("file://").append(intent.getStringExtra("image_file_path")).toString(),
                            imageView, BaseApplication.instance.getNoDiskOptions(), BaseApplication.instance.getFadeInListener());
        } else if (showType == 3) {
            ImageLoader.getInstance()
                    .displayImage(CommonHelper.newBuilderSingle("drawable://").append(intent.getIntExtra("image_resource", 0)).toString(),
                            imageView, BaseApplication.instance.getNoDiskOptions(), BaseApplication.instance.getFadeInListener());
        }
    }

    @Override
    public void initUI() {
        imageView = (ImageViewTouch) findViewById(R.id.locationImage);
        ((LinearLayout) findViewById(R.id.llBackLayout)).setOnClickListener(this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public int setLayout() {
        return R.layout.show_photo;
    }


    @Override
    public void onBackPressed() {
        doFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llBackLayout:
                doFinish();
                break;
            default:
                break;
        }
    }
}
