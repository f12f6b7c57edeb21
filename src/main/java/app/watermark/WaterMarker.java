/*
 * Drives camera capture and text watermarking through one shared instance. requestCamera asks for
 * permissions, creates a timestamped JPEG file, stores it in outputFile and starts the camera to
 * write there; WatermarkObserver later hands a bitmap to drawWatermark with outputFile's path, so
 * the watermarked JPEG overwrites the captured photo. outputFile is the state these steps share,
 * so a new requestCamera call replaces the target of any capture still under way.
 */
package app.watermark;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import reactive.RxConsumer;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.imaging.BitmapUtils;
import app.json.CommonHelper;
import app.permission.PermissionRequester;
import app.util4.ToastUtils2;

public class WaterMarker {
    public static WaterMarker instance;

    public String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    public File outputFile;

    /**
     * Created lazily under a lock on the class, so every caller shares the same outputFile.
     */
    public static WaterMarker getInstance() {
        if(instance == null) {
            synchronized (WaterMarker.class) {
                if(instance == null) {
                    instance = new WaterMarker();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing happens until the permission request emits, and the camera starts only when it
     * reports true and the image file could be created.
     */
    public void requestCamera(final FragmentActivity activity, final int requestCode) {
        new PermissionRequester(activity)
                .request(permissions)
                .subscribe(new RxConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        boolean b = (boolean) o;
                        if (b) {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // Create the File where the photo should go
                            outputFile = createImageFile();
                            // A null file means the pictures directory could not be created; the
                            // camera is then not started and no message is shown.
                            if (outputFile == null) {
                                return;
                            }

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
                            } else {
                                ContentValues contentValues = new ContentValues(1);
                                contentValues.put(MediaStore.Images.Media.DATA, outputFile.getAbsolutePath());
                                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            }
                            activity.startActivityForResult(intent, requestCode);
                        } else {
                            ToastUtils2.showShortToast("请在设置中允许照相机、存储权限!");
                        }
                    }
                });
    }

    public final File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Files go in the external pictures directory, which is created on demand; null is
        // returned when it is missing and mkdirs fails. The name comes from the current second, so
        // two calls within the same second give the same path.
        String picturePath = PathUtils.getExternalPicturesPath();
        File dir = new File(picturePath);
        if(!dir.exists()) {
            if(!dir.mkdirs()) {
                return null;
            }
        }
        return new File(CommonHelper.appendThreeBuild(new StringBuilder().append(dir),
                File.separator, timeStamp, ".jpg"));
    }

    /**
     * 给bitmap加水印
     */
    public final Bitmap drawWatermark(Context context, Bitmap bitmap, String savePath, WatermarkOptions watermarkOptions) {
        // Returns null and writes nothing when watermarkOptions is null; otherwise it returns the
        // drawn bitmap after saving it to savePath as a JPEG and asking the media scanner to index
        // it.
        Bitmap tempForResult = null;
        if(watermarkOptions != null) {
            Bitmap tempBitmap = bitmap;
            List<List<String>> lines = new ArrayList<>();
            int rowCount = 0;
            // 如果第 idx 行超过了指定的长度, 那行剩下的文字应该放在第 idx + 1 行中
            for(String each : watermarkOptions.lines) {
                // Each source line is cut into pieces of lineLength characters, with the last
                // piece taking the rest. With lineLength 20, a 45-character line gives 45/20 = 2
                // plus 1 for the remainder of 5, so the pieces are [0,20), [20,40) and [40,45). A
                // line shorter than 20, even an empty one, stays as one piece. lineLength must be
                // positive, because zero makes this division throw ArithmeticException.
                int lineCount = each.length() / watermarkOptions.lineLength;
                if(lineCount == 0) {// 无需换行
                    rowCount ++;
                    List<String> newList = new ArrayList<>();
                    newList.add(each);
                    lines.add(newList);
                    continue;
                }
                if(each.length() % watermarkOptions.lineLength != 0) {
                    lineCount += 1;
                }
                List<String> subLines = new ArrayList<>();
                for (int i = 0; i < lineCount; i++) {
                    int end = i == lineCount - 1 ?
                            each.length() : (watermarkOptions.lineLength * (i + 1));
                    subLines.add(each.substring(
                            watermarkOptions.lineLength * i,
                            end));
                }
                lines.add(subLines);
                rowCount += lineCount;
            }
            // Text height scales with the image: each row is width/lineLength pixels, so a
            // 480-pixel-wide photo with lineLength 20 gets 24-pixel rows.
            int singTextHeight = bitmap.getWidth() / watermarkOptions.lineLength;
            int currentTextIdx = lines.size() - 1;
            int totalText = 0;
            for (int i = 0; i < lines.size(); i++) {
                totalText += lines.get(i).size();
            }
            int drawRectHeight;
            // The band is one and a half rows per piece: 3 pieces at 24 pixels give a 108-pixel
            // band.
            float imgHeight = (float)(singTextHeight * totalText * 1.5);
            // Positions 3 and 4 draw on a new ARGB_8888 copy of the photo, with a black band at
            // alpha 100 of 255 across the bottom imgHeight pixels; other positions draw straight
            // onto the passed bitmap and get no band.
            int position = watermarkOptions.position;
            // 1: top right, 3: bottom left, 4: bottom right
            if(position == 3
                    || position == 4) {
                //创建一个空的Bitmap
                tempForResult = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                //在这个空的bitmap上绘制源图片和背景
                Canvas canvas = new Canvas(tempForResult);
                Paint paint;
                paint = new Paint();
                paint.setDither(true); //获取跟清晰的图像采样
                paint.setFilterBitmap(true);//过滤一些
                paint.setColor(Color.BLACK);
                paint.setDither(true); //获取跟清晰的图像采样
                paint.setFilterBitmap(true);//过滤一些
                paint.setAlpha(100);
                //把原始图绘制到bitmap
                canvas.drawBitmap(bitmap, 0, 0, null);
                //添加一个矩形，并填充
                canvas.drawRect(0, (tempForResult.getHeight() - imgHeight),
                        tempForResult.getWidth(), tempForResult.getHeight(), paint);
                tempBitmap = tempForResult;
            }
            for(List<String> line : lines) {
                for (int i = 0; i < line.size(); i++) {
                    String text = line.get(i);
                    // drawRectHeight is the offset from the image edge for the current piece. Take
                    // lines [[A], [B1, B2]] with rowCount 3, currentTextIdx 1 and 24-pixel rows: A
                    // gets 3*24 + 12 - 12 = 72. rowCount then drops to 2 and currentTextIdx to 0,
                    // so B1 gets 48 - 12 = 36 and B2 gets 24 - 12 = 12. Bottom positions subtract
                    // these from the height, which puts A highest; top positions add them, which
                    // puts A lowest.
                    drawRectHeight = rowCount * singTextHeight + currentTextIdx * singTextHeight/2 - singTextHeight/2;
                    // Left-aligned pieces start 10 pixels in, and right-aligned ones end 10 pixels
                    // before the right edge, using the measured text width.
                    if(position == WatermarkPosition.TOP_LEFT) {
                        Paint paint = CommonHelper.newColorPaint(Paint.ANTI_ALIAS_FLAG, watermarkOptions.textColor);
                        Rect rect = CommonHelper.setTextSizeRect(paint, singTextHeight);
                        paint.getTextBounds(text, 0, text.length(), rect);
                        tempBitmap = BitmapUtils.drawTextOnBitmap(tempBitmap, text,
                                paint,
                                10, rect.height() + drawRectHeight);
                    } else if(position == 1) {
                        Paint paint = CommonHelper.newColorPaint(Paint.ANTI_ALIAS_FLAG, watermarkOptions.textColor);
                        Rect rect = CommonHelper.setTextSizeRect(paint, singTextHeight);
                        paint.getTextBounds(text, 0, text.length(), rect);
                        tempBitmap = BitmapUtils.drawTextOnBitmap(tempBitmap, text,
                                paint,
                                tempBitmap.getWidth() - 10 - rect.width(),
                                rect.height() + drawRectHeight);
                    } else if(position == 3) {
                        Paint paint = CommonHelper.newColorPaint(Paint.ANTI_ALIAS_FLAG, watermarkOptions.textColor);
                        Rect rect = CommonHelper.setTextSizeRect(paint, singTextHeight);
                        paint.getTextBounds(text, 0, text.length(), rect);
                        tempBitmap = BitmapUtils.drawTextOnBitmap(tempBitmap, text,
                                paint,
                                10, tempBitmap.getHeight() - drawRectHeight);
                    } else if(position == 4) {
                        Paint paint = CommonHelper.newColorPaint(Paint.ANTI_ALIAS_FLAG, watermarkOptions.textColor);
                        Rect rect = CommonHelper.setTextSizeRect(paint, singTextHeight);
                        paint.getTextBounds(text, 0, text.length(), rect);
                        tempBitmap = BitmapUtils.drawTextOnBitmap(tempBitmap, text,
                                paint,
                                tempBitmap.getWidth() - 10 - rect.width(),
                                tempBitmap.getHeight() - drawRectHeight);
                    } else {
                        // Any other position value centres each piece on the image, so every piece
                        // of every line gets the same centre point.
                        Paint paint = CommonHelper.newColorPaint(Paint.ANTI_ALIAS_FLAG, watermarkOptions.textColor);
                        Rect rect = CommonHelper.setTextSizeRect(paint, singTextHeight);
                        paint.getTextBounds(text, 0, text.length(), rect);
                        tempBitmap = BitmapUtils.drawTextOnBitmap(tempBitmap, text,
                                paint,
                                (tempBitmap.getWidth() - rect.width()) / 2,
                                (tempBitmap.getHeight() + rect.height()) / 2);
                    }
                    rowCount--;
                }
                currentTextIdx--;
            }
            tempForResult = tempBitmap;
            File file = new File(savePath);
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(file);
                // The bitmap is written at JPEG quality 100; a failed open or write is only
                // printed, and the bitmap is still returned and the scan broadcast still sent.
                boolean result = tempForResult.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                if (result) {
                    fout.flush();
                    fout.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // ACTION_MEDIA_SCANNER_SCAN_FILE with the file Uri asks the media scanner to index the
            // saved file so that galleries list the new image.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(savePath));
            intent.setData(uri);
            context.sendBroadcast(intent);
        }
        return tempForResult;
    }

    /**
     * Defaults are 20 characters per piece, white text and position 3 (bottom left with a band).
     * lines starts empty, so options left unfilled still produce a saved copy that has no text.
     */
    public static class WatermarkOptions {
        public List<String> lines = new ArrayList<>();
        public int lineLength = 20;
        public int textColor = Color.WHITE;
        public int position = 3;
    }

    /**
     * Receives the watermarked bitmap and the absolute path it was saved to.
     */
    public interface WatermarkCallback {
        void WaterMaskBitmap(Bitmap bitmap, String path);
    }
}
