package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Bitmap helpers for the watermark.
 */
public class BitmapUtils {

    /**
     * Draws text with the given paint at (x, y) (y is the text baseline) and returns the bitmap
     * drawn on: the bitmap itself when it is mutable, otherwise a mutable copy of it.
     */
    public static Bitmap drawTextOnBitmap(Bitmap bitmap, String text, Paint paint, int x, int y) {
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(config, true);
        Canvas canvas = new Canvas(target);
        canvas.drawText(text, x, y, paint);
        return target;
    }
}
