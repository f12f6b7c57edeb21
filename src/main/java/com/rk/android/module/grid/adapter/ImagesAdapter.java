package com.rk.android.module.grid.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.library.BaseApplication;
import com.rk.android.library.entity.ImageAttr;

import java.util.List;

/**
 * 图片浏览页：每页一张图片，网络地址或本地路径（本地路径按 file:// 加载）
 */
public class ImagesAdapter extends PagerAdapter {

    public Activity activity;
    public List<ImageAttr> imageAttrs;

    public ImagesAdapter(Activity activity, List<ImageAttr> imageAttrs) {
        this.activity = activity;
        this.imageAttrs = imageAttrs;
    }

    @Override
    public int getCount() {
        return imageAttrs == null ? 0 : imageAttrs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String uri = imageAttrs.get(position).getUrlOrPath();
        if (uri != null && uri.startsWith("/")) {
            uri = "file://" + uri;
        }
        ImageLoader.getInstance().displayImage(uri, imageView, BaseApplication.instance.getDefaultOptions());
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
