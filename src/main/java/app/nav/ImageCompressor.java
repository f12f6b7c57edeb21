/*
 * Shrinks a photo file to a JPEG under a size limit. compressImage reads the EXIF rotation,
 * decodes the image downsampled by a whole-number factor, and turns it upright. It then lowers the
 * JPEG quality in steps of 10 until the bytes fit or the quality reaches 0, writes the result to
 * the target path and can delete the source. The shared instance keeps no state between calls.
 */
package app.nav;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageCompressor {
    public static ImageCompressor instance;

    public static synchronized ImageCompressor getInstance() {
        if (instance == null) {
            instance = new ImageCompressor();
        }
        return instance;
    }

    public void compressImage(String fromPath, String toPath, int maxSizeKb, boolean deleteSource) throws IOException {
        int degree = 0; // 图片旋转角度
        // 获取旋转角度
        try {
            // Rotation is best-effort: unreadable EXIF leaves the image as decoded, and only the
            // 90, 180 and 270 orientations are handled.
            ExifInterface exifInterface = new ExifInterface(fromPath);
            int tag = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (tag) {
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

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 只读取图片尺寸
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 表示16位位图
        BitmapFactory.decodeFile(fromPath, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int be = 1;//be=1表示不缩放
        // Only the longer side is tested, against 700 for landscape and 800 for portrait, and the
        // factor is truncated. Example: 3000x2000 gives 3000/700 = 4.28, so be is 4 and the decode
        // is about 750x500. 1080x1920 gives 2. A square image of any size keeps 1 because neither
        // branch matches.
        if (width > height && width > 700) {
            be = (int) (options.outWidth / 700.0f);//设置缩放比例
        } else if (width < height && height > 800) {
            be = (int) (options.outHeight / 800.0f);//设置缩放比例
        }

        // Keeps the factor at least 1, the value that means no downsampling.
        if (be <= 0) {
            be = 1;
        }

        options.inSampleSize = be;//设置缩放比例
        Bitmap bitmap = BitmapFactory.decodeFile(fromPath, options);
        // A null decode is reported as IOException before anything is written or deleted.
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + fromPath);
        }

        //如果图片旋转了，则处理一下再压缩。
        if (degree != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        int mQuality = 100;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, stream);
        // Size is compared in whole KB through integer division, so 205,700 bytes counts as 200
        // and passes a 200 limit. At most eleven qualities are tried: 100, 90 and so on down to 0.
        while (stream.toByteArray().length / 1024 > maxSizeKb) {
            // 质量已降到最低时保留当前结果
            if (mQuality <= 0) {
                break;
            }
            stream.reset();
            mQuality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, stream);
        }
        FileOutputStream fos = new FileOutputStream(toPath);
        try {
            fos.write(stream.toByteArray());
            fos.flush();
        } finally {
            fos.close();
        }

        // The source is removed only after the write finished; a failed write throws first and
        // leaves it in place.
        if(deleteSource) {
            File file = new File(fromPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}
