/*
 * Loads each banner image from its path into the banner's ImageView through ImageLoader2, and
 * keeps the news fragment it was built for.
 */
package com.rk.android.dongchangfu.ui.service.major_project_new.fragment;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader2;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    public final MajorProjectNewsFragment fragment;
    public BannerImageLoader(MajorProjectNewsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {



        // The application context is passed instead of the one the banner hands in, so the load is
        // not tied to that context.
        ImageLoader2.with(context.getApplicationContext())
                .load(path)
                .into(imageView);
    }


}
