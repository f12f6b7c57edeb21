package nav;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.nav.AppUtils2;
import app.util4.ToastUtils2;

import java.io.OutputStream;

/**
 * App version label and saving pictures to the gallery.
 */
public final class AppUtilsNav {

    private AppUtilsNav() {
    }

    public static String getAppVersionLabel(Context context) {
        return AppUtils2.getAppVersionLabel(context);
    }

    /**
     * Writes the bitmap as a JPEG into the shared pictures collection and tells the user where it went.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            ToastUtils2.showShortMessage("保存失败");
            return;
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
        ToastUtils2.showShortMessage("图片已保存到相册");
    }
}
