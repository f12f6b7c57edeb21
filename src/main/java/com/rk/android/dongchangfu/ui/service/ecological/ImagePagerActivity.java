/*
 * Shows a swipeable full-screen pager of images passed in the launching intent, one
 * ImageDetailFragment per URL, with an "n of N" indicator. The intent supplies the URL list, the
 * start index and whether downloading is offered. currentUrl is the state shared between paging
 * and downloading: it is set for the start page and on each page selection. The right-hand toolbar
 * action reads it to request storage permissions, download that image into app storage and save it
 * to the gallery. A progress indicator is shown for the whole download and hidden on every
 * outcome.
 */
package com.rk.android.dongchangfu.ui.service.ecological;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import app.nav.AppUtils2;

import app.util4.ToastUtils2;

import rx.RxConsumer;

import com.blankj.utilcode.util.PermissionUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.ui.base.BaseActivity;
import com.rk.android.dongchangfu.ui.view.photoview.HackyViewPager;

import download.DownloadCallback;
import download.FileDownloader;

import nav.AppUtilsNav;

import java.io.File;
import java.util.ArrayList;

public class ImagePagerActivity extends BaseActivity {
    public TextView indicator;
    public HackyViewPager pager;
    /**
     * Enables the right-hand download action; read from the "image_download" extra.
     */
    public boolean downloadEnabled = false;
    public int currentPosition;
    /**
     * URL of the page on screen; stays empty until a valid page is known, and an empty value makes
     * downLoadFile return at once.
     */
    public String currentUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentPosition = getIntent().getIntExtra("image_index", 0);
        downloadEnabled = getIntent().getBooleanExtra("image_download", false);
        // May be null; the adapter then reports zero pages.
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");
        if (downloadEnabled) {
            setRightTv1("下载");
        }
        pager = (HackyViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), imageUrls));

        indicator = (TextView) findViewById(R.id.indicator);
        // Always starts at 1; a nonzero start index is corrected when setCurrentItem below fires
        // onPageSelected on this already-registered listener.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        // 更新下标
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the third page shows 3 of N.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
                indicator.setText(text);
                // The listener reads the same list the adapter was built from, so the saved URL
                // always matches the selected page.
                if (imageUrls.size() > 0) {
                    currentUrl = imageUrls.get(position);
                }
            }

        });
        // After recreation the saved pager position takes precedence over the intent index.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("STATE_POSITION");
        }
        pager.setCurrentItem(currentPosition);
        // A negative or too-large index leaves currentUrl unchanged instead of throwing.
        if (imageUrls != null && currentPosition >= 0 && currentPosition < imageUrls.size()) {
            currentUrl = imageUrls.get(currentPosition);
        }

    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onCreate reads back.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    @Override
    public void doRightTv1() {
        super.doRightTv1();
        // request emits one Boolean that is true only when both storage permissions are granted.
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new RxConsumer() {
                    @Override
                    public void accept(Object granted) throws Exception {
                        if ((Boolean) granted) {
                            downLoadFile(currentUrl);
                        } else {
                            ToastUtils2.showLongToast("请允许存储权限");
                            // Opens this app's system settings page so the permission can be
                            // granted there.
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }
                });
    }

    public final void downLoadFile(String url) {
        // Nothing happens for an empty URL, including when no valid page was ever selected.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        File file = new File(AppUtils2.getStoragePath("/rk_air_dongchangfu/img"));
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is everything after the last slash, e.g. ".../photos/a.jpg" gives "a.jpg";
        // with no slash lastIndexOf returns -1 and the whole URL is used.
        int start = url.lastIndexOf("/");
        String fileName = url.substring(start + 1);
        final String destPath = AppUtils2.getStoragePath("/rk_air_dongchangfu/img") + "/" + fileName;
        // Each completion path below calls hideProgress on the main thread.
        showProgress();
        Log.e("http", "http://www.files.example:80/" + ", " + url.replace("http://www.files.example:80/", ""));
        // The downloader takes a base address and a relative path, so the fixed base prefix is
        // stripped from the URL; a URL without that prefix is passed unchanged as the relative
        // part.
        FileDownloader.download("http://www.files.example:80/", url.replace("http://www.files.example:80/", ""), destPath, new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(final int progress) {

            }

            @Override
            public void onFinish(String path) {
                // A null bitmap means the saved file could not be decoded as an image, which is
                // reported the same way as a failed download.
                final Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bitmap.setHasAlpha(true);
                                // Save errors are caught here so that hideProgress below still
                                // runs.
                                AppUtilsNav.saveBitmapToGallery(ImagePagerActivity.this, bitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils2.showShortToast("保存失败");
                            }
                            hideProgress();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showShortToast("下载失败");
                            hideProgress();
                        }
                    });
                }
            }

            @Override
            public void onFail(String errMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.showShortToast("下载失败");
                        hideProgress();
                    }
                });
            }
        });
    }

    @Override
    public int setLayout() {
        return R.layout.image_detail_pager;
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Pager adapter that shows one {@link ImageDetailFragment} per image URL.
     */
    public class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> imageUrls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
            super(fm);
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return imageUrls == null ? 0 : imageUrls.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called whenever a page needs a fresh fragment; the URL travels as the "url" argument
            // that ImageDetailFragment.onCreate reads.
            String url = imageUrls.get(position);
            Fragment fragment = new ImageDetailFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public int getToolbarRs() {
        return R.color.black;
    }
}
