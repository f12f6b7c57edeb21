package share;

import android.content.Context;

import com.umeng.socialize.media.UMImage;

/**
 * The image attached to a shared link: a drawable of the app, such as the launcher icon.
 */
public class ShareImage extends UMImage {

    public ShareImage(Context context, int resourceId) {
        super(context, resourceId);
    }
}
