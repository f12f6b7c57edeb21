package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;

import app.nav.AppUtils2;

/**
 * Loads pictures into views: urls and files through the app's Universal Image Loader (memory and
 * disk cache, set up by AppUtils2.initImageLoader), and {@link #with} for the Glide-style callers.
 * A local path is shown from the file; an empty path leaves the view unchanged.
 */
public class ImageLoader2 {

    private static ImageLoader loader(Context context) {
        if (!ImageLoader.getInstance().isInited()) {
            AppUtils2.initImageLoader(context.getApplicationContext());
        }
        return ImageLoader.getInstance();
    }

    /** Local paths become file uris, urls stay as they are. */
    private static String toUri(String path) {
        if (path.startsWith("http") || path.contains("://")) {
            return path;
        }
        return "file://" + path;
    }

    private static DisplayImageOptions.Builder options() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true);
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) return;
        loader(context).displayImage(toUri(url), imageView, options().build());
    }

    public static void load(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    public static void displayAvatar(Context context, ImageView imageView, String url) {
        loadImage(context, imageView, url);
    }

    /** The picture decoded at about size × size pixels. */
    public static void displayImageSized(Context context, ImageView imageView, String url, int size) {
        if (imageView == null || TextUtils.isEmpty(url)) return;
        ImageSize target = new ImageSize(size, size);
        loader(context).displayImage(toUri(url), new ImageViewAware(imageView), options().build(), target, null, null);
    }

    /** The picture with corners rounded by radius pixels. */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radius) {
        if (imageView == null || TextUtils.isEmpty(url)) return;
        loader(context).displayImage(toUri(url), imageView,
                options().displayer(new RoundedBitmapDisplayer(radius)).build());
    }

    /** The first frame of a local video, made off the main thread. */
    public static void loadVideoThumbnail(Context context, final ImageView imageView, final String path) {
        if (imageView == null || TextUtils.isEmpty(path)) return;
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * The file of a url that Glide fetched before (MainActivity.preloadImage), or null: Glide's disk
     * cache keeps a url's data under the SHA-256 of the url, in DiskLruCache's "key.0" file.
     */
    public static File getCachedFile(String url) {
        if (TextUtils.isEmpty(url)) return null;
        String key = new SafeKeyGenerator().getSafeKey(new GlideUrl(url));
        File file = new File(Glide.getPhotoCacheDir(Utils.getApp()), key + ".0");
        return file.exists() ? file : null;
    }
}
