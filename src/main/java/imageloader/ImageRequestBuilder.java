package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.Executor;

import target.ResourceTarget;

/**
 * One image request: load(url) names the picture, into(...) decodes it as a bitmap and hands it to
 * the target on the given executor.
 */
public class ImageRequestBuilder {

    public final RequestBuilder<Bitmap> request;
    public String url;

    public ImageRequestBuilder(Context context) {
        this(Glide.with(context).asBitmap());
    }

    public ImageRequestBuilder(RequestBuilder<Bitmap> request) {
        this.request = request;
    }

    public ImageRequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    /** Runs the result delivery on the main thread. */
    public Executor defaultExecutor() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(@NonNull Runnable command) {
                handler.post(command);
            }
        };
    }

    /**
     * Loads the picture; once decoded it is passed to target.onResourceReady through the executor.
     * The listener argument is not used.
     */
    public <T extends ResourceTarget> T into(final T target, @Nullable Object listener, final Executor executor) {
        request.load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        target.onResourceReady(resource, null);
                    }
                });
            }
        });
        return target;
    }
}
