package response;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.callback.StringResultCallback;
import app.image.ImageLoader2;

import com.blankj.utilcode.util.GsonUtils;
import com.rk.android.dongchangfu.ui.service.major_project_new.entity.ProjectNewBean;
import com.rk.android.dongchangfu.ui.service.major_project_new.fragment.MajorProjectNewsFragment;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点新闻回调：the photos of the hot news go into the banner of the news list header.
 */
public class HotNewsCallback implements StringResultCallback {
    public final MajorProjectNewsFragment fragment;

    public HotNewsCallback(MajorProjectNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void failed(String msg) {
    }

    @Override
    public void success(String data) {
        if (TextUtils.isEmpty(data) || fragment.banner == null) {
            return;
        }
        ProjectNewBean bean = GsonUtils.fromJson(data, ProjectNewBean.class);
        if (bean == null || bean.getResult() == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (ProjectNewBean.ResultBean result : bean.getResult()) {
            if (!TextUtils.isEmpty(result.getPhotoPath())) {
                images.add(result.getPhotoPath());
            }
        }
        fragment.banner.setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        ImageLoader2.with(context.getApplicationContext()).load(path).into(imageView);
                    }
                })
                .setOnBannerListener(fragment)
                .start();
    }
}
