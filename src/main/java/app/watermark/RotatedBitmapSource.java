/*
 * Loads the image at the WaterMarker's outputFile as a downscaled Bitmap, turns it upright from
 * its EXIF orientation, and emits it once before completing. The first decode reads only the
 * dimensions, which pick an inSampleSize; the second decode loads the pixels at that scale. Any
 * failure is printed, and whatever bitmap was decoded up to that point is emitted. outputFile must
 * have been set by requestCamera beforehand.
 */
package app.watermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

import reactive.RxEmitter;
import reactive.RxOnSubscribe;

public class RotatedBitmapSource implements RxOnSubscribe<Bitmap> {
    public final WaterMarker waterMarker;

    public RotatedBitmapSource(WaterMarker waterMarker) {
        this.waterMarker = waterMarker;
    }

    @Override
    public void subscribe(RxEmitter<Bitmap> emitter) throws Exception {
        String filePath = waterMarker.outputFile + "";
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(filePath, opts);
            int w = opts.outWidth;// 获得图片的宽，高
            int h = opts.outHeight;

            opts.inJustDecodeBounds = false;
            // 设置大小
            int imageWidth = 480;
            int imageHeight = 640;
            float hh = imageHeight;
            float ww = imageWidth;// 这里设置宽度为480f
            // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
            int be = 1;// be=1表示不缩放
            // The longer side is divided by its limit and truncated: a 3000x2000 photo gives
            // 3000/480 = 6, a 1500x4000 photo gives 4000/640 = 6, and a square image of any size
            // keeps be = 1 because neither branch matches.
            if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
                be = (int) (opts.outWidth / ww);
            } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
                be = (int) (opts.outHeight / hh);
            }
            if (be <= 0) {
                be = 1;
            }
            opts.inSampleSize = be;// 设置缩放比例
            Bitmap fileBitmap = BitmapFactory.decodeFile(filePath, opts);
            // on a later failure the unrotated bitmap is emitted
            bitmap = fileBitmap;

            int degree = 0;
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);
                // Only the three plain rotation tags set a degree; any other orientation value, or
                // EXIF data that cannot be read, leaves the bitmap as decoded.
                switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (Math.abs(degree) > 0) {
                if (fileBitmap != null) {
                    Matrix m = new Matrix();
                    m.postRotate(degree);
                    fileBitmap = Bitmap.createBitmap(fileBitmap, 0, 0,
                            fileBitmap.getWidth(), fileBitmap.getHeight(), m, true);
                }
            }
            if (fileBitmap != null) {
                bitmap = fileBitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null bitmap is never emitted, so when decoding failed subscribers see onComplete
        // alone.
        if(bitmap != null) {
            emitter.onNext(bitmap);
        }
        emitter.onComplete();
    }
}
