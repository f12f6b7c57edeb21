package app.nav;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.entity.LocalMedia;
import com.rk.android.dongchangfu.R;
import com.rk.android.dongchangfu.entity.Menu;
import com.rk.android.dongchangfu.entity.ecological.RankCommon;
import com.rk.android.dongchangfu.entity.ecological.RankEntity;
import com.rk.android.dongchangfu.entity.ecological.ZhanDianDetail;
import com.rk.android.library.entity.PicEntity;
import com.rk.android.library.file_selector.model.FileInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import app.util2.AppHelper;
import app.util4.FileOpener;
import app.util4.ToastUtils2;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import upload.UploadCallback;

/**
 * The app's general helpers (screen, network, formatting, pickers, start-activity shortcuts,
 * stored-value encryption). It extends the older {@link app.util.AppUtils2}, so the application,
 * storage paths, image loader and Weex start-up of that class are reached under this name too.
 */
public class AppUtils2 extends app.util.AppUtils2 {

    /** Root of the monitoring back end; AppHelper.setDefaultBaseUrl fills it when empty. */
    public static String rootDir = "";
    /** Prefix of attachment paths that the report servers return without a host: the file server. */
    public static String baseUrl = com.rk.android.dongchangfu.http.ServerSettings.get("base.media");

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // ---------------------------------------------------------------- stored-value encryption

    // Key of the reversible DES encryption of values the app keeps in its preferences.
    private static final byte[] DES_KEY = "rkdcf#pf".getBytes(StandardCharsets.UTF_8);

    private static Cipher desCipher(int mode) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, factory.generateSecret(new DESKeySpec(DES_KEY)), new IvParameterSpec(DES_KEY));
        return cipher;
    }

    /** DES-encrypts a value and returns it as upper-case hex; null and "" give "". */
    public static String desEncryptHex(String plain) {
        if (TextUtils.isEmpty(plain)) {
            return "";
        }
        try {
            byte[] out = desCipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(out.length * 2);
            for (byte b : out) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Reverses {@link #desEncryptHex}; a value that is not such hex gives "". */
    public static String desDecryptHex(String hex) {
        if (TextUtils.isEmpty(hex) || hex.length() % 2 != 0) {
            return "";
        }
        try {
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) {
                in[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return new String(desCipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Stand-in for the code's own string decoder. The values it decodes (config.properties
     * entries) are hidden text: no working decoder is written here, the input is returned
     * unchanged.
     */
    public static String decode(String value) {
        return value;
    }

    /** Counterpart of {@link #decode}: returns the input unchanged. */
    public static String encode(String value) {
        return value;
    }

    public static String md5Upper(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Declared again so that Kotlin callers reach it under this name.
    public static String getStoragePath(String extra) {
        return app.util.AppUtils2.getStoragePath(extra);
    }

    // ---------------------------------------------------------------- network

    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    /** Posts the files of the list (FileInfo, PicEntity or path strings) as one multipart form. */
    public static void uploadFiles(final Activity activity, final String url, final List<?> files, final UploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    int count = 0;
                    for (Object item : files) {
                        String path = null;
                        if (item instanceof FileInfo) {
                            FileInfo info = (FileInfo) item;
                            path = TextUtils.isEmpty(info.getPath()) ? info.getName() : info.getPath();
                        } else if (item instanceof PicEntity) {
                            path = ((PicEntity) item).locPath;
                        } else if (item != null) {
                            path = item.toString();
                        }
                        if (path == null) continue;
                        File file = new File(path);
                        if (!file.exists()) continue;
                        builder.addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        count++;
                    }
                    if (count == 0) {
                        postUploadResult(callback, new ArrayList<PicEntity>(), null);
                        return;
                    }
                    Request request = new Request.Builder().url(url).post(builder.build()).build();
                    Response response = new OkHttpClient().newCall(request).execute();
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        postUploadResult(callback, null, "上传失败");
                        return;
                    }
                    JsonElement root = new JsonParser().parse(body);
                    JsonArray array = null;
                    if (root.isJsonArray()) {
                        array = root.getAsJsonArray();
                    } else if (root.isJsonObject() && root.getAsJsonObject().has("data")
                            && root.getAsJsonObject().get("data").isJsonArray()) {
                        array = root.getAsJsonObject().getAsJsonArray("data");
                    }
                    List<PicEntity> result = new ArrayList<>();
                    if (array != null) {
                        for (JsonElement e : array) {
                            result.add(new Gson().fromJson(e, PicEntity.class));
                        }
                    }
                    postUploadResult(callback, result, null);
                } catch (Exception e) {
                    postUploadResult(callback, null, "上传失败");
                }
            }
        }).start();
    }

    private static void postUploadResult(final UploadCallback callback, final List<PicEntity> result, final String error) {
        if (callback == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.upLoadFail(error);
                } else {
                    callback.upLoadSuccess(result);
                }
            }
        });
    }

    // ---------------------------------------------------------------- screen and views

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void setProgressDrawable(Context context, ProgressBar progressBar, int drawable) {
        AppHelper.setProgressBarDrawable(context, progressBar, drawable);
    }

    public static void setLoadingDrawable(Context context, ProgressBar progressBar, int drawable) {
        AppHelper.setProgressBarDrawable(context, progressBar, drawable);
    }

    /** Shows the common empty view (no data) in a list adapter. */
    public static void setEmptyStateDefault(Context context, BaseQuickAdapter adapter) {
        if (context == null || adapter == null) return;
        adapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.common_empty_listview, null));
    }

    /**
     * Shows the empty view in a list adapter; type "2" is the load-failed state, whose view runs
     * the retry action when tapped.
     */
    public static void showEmptyView(Context context, BaseQuickAdapter adapter, String type, final Runnable retry) {
        if (context == null || adapter == null) return;
        View empty = LayoutInflater.from(context).inflate(R.layout.common_empty_listview, null);
        if ("2".equals(type) && retry != null) {
            empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retry.run();
                }
            });
        }
        adapter.setEmptyView(empty);
    }

    /** Event state colours: 1 pending red, 2 in hand orange, 3 done green, others grey. */
    public static void setStatusTextColor(TextView textView, Integer status) {
        if (textView == null) return;
        int s = status == null ? 0 : status;
        textView.setText(statusName(s));
        textView.setTextColor(statusColor(s));
    }

    public static void setStatusBackground(TextView textView, int status) {
        if (textView == null) return;
        textView.setText(statusName(status));
        textView.setBackgroundColor(statusColor(status));
    }

    /** The name of an event's state (TaskDetails.eventStatus), as the lists and details show it. */
    private static String statusName(int status) {
        String[] names = {"待上报", "待派遣", "待处理", "已结案", "待结案", "待确认", "待认领", "待抽查", "待审核", "待审核", "待分发"};
        return status >= 0 && status < names.length ? names[status] : "";
    }

    private static int statusColor(int status) {
        switch (status) {
            case 1:
                return Color.parseColor("#F44336");
            case 2:
                return Color.parseColor("#FF9800");
            case 3:
                return Color.parseColor("#4CAF50");
            default:
                return Color.parseColor("#999999");
        }
    }

    public static int getFileIconRes(String extension) {
        String ext = extension == null ? "" : extension.toLowerCase().replace(".", "");
        switch (ext) {
            case "pdf":
                return R.drawable.file_icon_pdf;
            case "ppt":
            case "pptx":
                return R.drawable.file_icon_ppt;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                return R.drawable.file_icon_jpg;
            case "xls":
            case "xlsx":
                return R.drawable.xls;
            default:
                return R.drawable.file_icon_word;
        }
    }

    /**
     * The icon-font glyph (assets/font/iconfont.ttf) of a weather name, e.g. 晴转多云 → ☀; a
     * weather the table lacks shows its name.
     */
    public static String getWeatherText(Context context, String weather) {
        if (weather == null) return "";
        String[][] glyphs = {{"雷", "\u26A1"}, {"雪", "\u2744"}, {"雨", "\u2614"}, {"晴", "\u2600"}, {"云", "\u2601"}, {"阴", "\u2601"}};
        for (String[] glyph : glyphs) {
            if (weather.contains(glyph[0])) return glyph[1];
        }
        return weather;
    }

    // ---------------------------------------------------------------- starting screens

    public static void startActivityWithIntent(Context context, Class<?> cls, Intent intent) {
        AppHelper.startActivityWithIntent(context, cls, intent);
    }

    public static void startActivityWithIntentAlt(Context context, Class<?> cls, Intent intent) {
        AppHelper.startActivityWithIntent(context, cls, intent);
    }

    public static void startActivity(Context context, Class<?> cls, Intent intent) {
        AppHelper.startActivityWithIntent(context, cls, intent);
    }

    public static void startActivityWithAnim(Context context, Class<?> cls) {
        AppHelper.startActivityWithIntent(context, cls, null);
    }

    public static void startActivityWithAnimAlt(Context context, Class<?> cls) {
        AppHelper.startActivityWithIntent(context, cls, null);
    }

    public static void startActivityWithBundle(Context context, android.os.Bundle bundle, Class<?> cls) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        AppHelper.startActivityWithIntent(context, cls, intent);
    }

    /** Starts a screen for a result, from the fragment when one is given, else from the activity. */
    public static void startActivityForResultWithFragment(Activity activity, Fragment fragment, Class<?> cls, Intent intent, int requestCode) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(activity, cls);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    public static String getAppVersionLabel(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "V" + info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------------------------------------------------------- pictures, files, media

    public static void openPictureSelectorGrid(Activity activity, Fragment fragment, int requestCode, boolean singleSelect, boolean supportCrop, List<LocalMedia> selected) {
        AppHelper.openPictureSelector(activity, fragment, requestCode, singleSelect, supportCrop, selected);
    }

    public static void openPictureSelectorWithFragment(Activity activity, Fragment fragment, int requestCode, boolean singleSelect, boolean supportCrop, List<LocalMedia> selected) {
        AppHelper.openPictureSelector(fragment != null ? null : activity, fragment, requestCode, singleSelect, supportCrop, selected);
    }

    /** Multi-select of up to maxCount pictures. */
    public static void openPictureSelectorSingle(Activity activity, int requestCode, List<LocalMedia> selected, int maxCount) {
        AppHelper.openPictureSelector(activity, null, requestCode, false, false, selected);
    }

    public static String getMediaPath(LocalMedia media) {
        return AppHelper.getMediaPath(media);
    }

    public static String getMediaPathB(LocalMedia media) {
        return AppHelper.getMediaPath(media);
    }

    public static String getMediaPathC(LocalMedia media) {
        return AppHelper.getMediaPath(media);
    }

    /** Opens the system document browser to pick one image; its Uri comes back in onActivityResult. */
    public static void openDocumentPicker(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), requestCode);
    }

    /** Opens the gallery to pick one image. */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void selectImage(Activity activity, int requestCode) {
        pickImage(activity, requestCode);
    }

    public static void selectImageDocument(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, requestCode);
    }

    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    /** The file path behind a content, document or file uri. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + (split.length > 1 ? split[1] : "");
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = docId.split(":");
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return getDataColumn(context, contentUri, "_id=?", new String[]{split.length > 1 ? split[1] : ""});
            }
        }
        return getDataColumn(context, uri, null, null);
    }

    /**
     * Re-saves a photo as JPEG at the given quality, turned upright by its EXIF orientation, in the
     * app's image folder; returns the new path, or the old one when it cannot be read.
     */
    public static String saveRotatedPhoto(String path, int quality) {
        if (TextUtils.isEmpty(path)) return path;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) return path;
            int degree = 0;
            int orientation = new android.media.ExifInterface(path).getAttributeInt(
                    android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
            if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
            else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
            else if (orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270) degree = 270;
            Bitmap rotated = degree == 0 ? bitmap : rotateBitmap(bitmap, degree);
            File dir = new File(getStoragePath("/rk_air_dongchangfu/img"));
            if (!dir.exists()) dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(out);
            rotated.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            fos.close();
            return out.getPath();
        } catch (Exception e) {
            return path;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Loads a video's first frame into the image view off the main thread and shows the play icon. */
    public static void loadImagesAsync(final String path, final ImageView imageView, final ImageView iconView) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap frame = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (path != null && path.startsWith("http")) {
                        retriever.setDataSource(path, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(path);
                    }
                    frame = retriever.getFrameAtTime();
                } catch (Exception e) {
                    // no frame: the view keeps its background
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                final Bitmap result = frame;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null && imageView != null) imageView.setImageBitmap(result);
                        if (iconView != null) iconView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }).start();
    }

    public static void loadVideoThumbnail(final String path, final ImageView imageView, final ImageView iconView) {
        loadImagesAsync(path, imageView, iconView);
    }

    /** Opens a video (path or url) in the system player; a camera's index code (no "/") plays through the video platform. */
    public static void playVideo(Activity activity, String path) {
        if (path != null && !path.contains("/")) fetchAndShowImage(activity, path);
        else AppHelper.openVideo(activity, path);
    }

    /** Plays the stream in the app's player, as the event's location screen does with its cameras. */
    public static void playRtsp(Activity activity, String url, String indexCode) {
        activity.startActivity(new Intent(activity, com.rk.android.hkvideo.AudioVideoActivity.class)
                .putExtra("URL", url).putExtra("indexCode", indexCode));
    }

    /**
     * Asks the video platform for the preview url of a camera and plays it (plain stand-in for the
     * camera platform: it uses the platform's preview request of postRequest).
     */
    public static void fetchAndShowImage(final Activity activity, final String indexCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("cameraIndexCode", indexCode);
                    params.put("protocol", "rtsp");
                    String json = postRequest("/artemis/api/video/v1/preview", params);
                    JsonObject root = new JsonParser().parse(json).getAsJsonObject();
                    final String url = root.has("data") && root.get("data").isJsonObject()
                            ? root.getAsJsonObject("data").get("url").getAsString() : null;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(url)) {
                                ToastUtils2.showShortToast("获取视频地址失败");
                            } else {
                                playRtsp(activity, url, indexCode);
                            }
                        }
                    });
                } catch (Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils2.showShortToast("获取视频地址失败");
                        }
                    });
                }
            }
        }).start();
    }

    public static FileInfo buildFileInfo(File file) {
        FileInfo info = new FileInfo();
        // The selector lists and uploads a file by its name (the full path) and shows its path (the file's own name);
        // only files can be checked.
        info.setName(file.getAbsolutePath());
        info.setPath(file.getName());
        info.setSize(file.length());
        info.setChecked(file.isFile());
        info.setType(file.isDirectory() ? 10 : FileOpener.typeOfPath(file.getPath()));
        return info;
    }

    public static String formatFileSize(long size) {
        return FileOpener.formatFileSize(size);
    }

    /** The path of an app folder on the storage, created when missing. */
    public static String resolveAppFilePath(String dir) {
        String path = getStoragePath(dir);
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        return path;
    }

    // ---------------------------------------------------------------- values and formatting

    public static boolean isNumeric(String value) {
        if (TextUtils.isEmpty(value)) return false;
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static float parseFloatOrZero(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0f;
        }
    }

    public static int toCeilInt(String value) {
        return (int) Math.ceil(parseFloatOrZero(value));
    }

    /** A numeric value rounded up to a whole number; a non-number gives "--". */
    public static String toCeilIntString(String value) {
        if (!isNumeric(value)) return "--";
        return String.valueOf(toCeilInt(value));
    }

    /** A numeric value with one decimal; a non-number gives "--". */
    public static String toFloatString(String value) {
        if (!isNumeric(value)) return "--";
        return formatDecimal(1, parseFloatOrZero(value));
    }

    public static String formatDecimal(int digits, float value) {
        return new BigDecimal(Float.toString(value)).setScale(digits, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatValue(float value) {
        return new DecimalFormat("0").format(value);
    }

    public static String formatValueFine(float value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatFloat(float value) {
        return new DecimalFormat("0.0").format(value);
    }

    public static String formatCeilValue(float value) {
        return String.valueOf((int) Math.ceil(value));
    }

    /** Pollutant codes and names shown with the digits as subscripts (PM2.5 → PM₂.₅, NO2 → NO₂). */
    public static String toSubscriptLabel(String code) {
        if (code == null) return "";
        String name = formatParamCode(code);
        StringBuilder sb = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (c >= '0' && c <= '9') sb.append((char) ('\u2080' + (c - '0')));
            else if (c == '.') sb.append('.');
            else sb.append(c);
        }
        return sb.toString();
    }

    /** The display name of a monitoring parameter code (a34004 → PM2.5 …); other text as given. */
    public static String formatParamCode(String code) {
        if (code == null) return "";
        switch (code.toLowerCase()) {
            case "a34004":
            case "pm25":
            case "pm2.5":
                return "PM2.5";
            case "a34002":
            case "pm10":
                return "PM10";
            case "a21026":
            case "so2":
                return "SO2";
            case "a21004":
            case "no2":
                return "NO2";
            case "a05024":
            case "o3":
                return "O3";
            case "a21005":
            case "co":
                return "CO";
            case "aqi":
                return "AQI";
            default:
                return code;
        }
    }

    public static String formatPollutant(String pollutant) {
        return TextUtils.isEmpty(pollutant) ? "--" : formatParamCode(pollutant);
    }

    public static boolean isEmail(String email) {
        return email != null && Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    /** At least 8 characters with letters and digits. */
    public static boolean isStrongPassword(String password) {
        return password != null && password.length() >= 8
                && Pattern.compile("[A-Za-z]").matcher(password).find()
                && Pattern.compile("[0-9]").matcher(password).find();
    }

    public static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The names of the items (their getName(), else toString()) joined with commas. */
    public static String joinWithComma(List<?> items) {
        StringBuilder sb = new StringBuilder();
        if (items == null) return "";
        for (Object item : items) {
            if (item == null) continue;
            String text;
            try {
                text = String.valueOf(item.getClass().getMethod("getName").invoke(item));
            } catch (Exception e) {
                text = item.toString();
            }
            if (sb.length() > 0) sb.append(",");
            sb.append(text);
        }
        return sb.toString();
    }

    /** The non-static fields of an object with a value, as a map of name → string. */
    public static Map<String, String> reflectFieldsToMap(Object object) {
        Map<String, String> map = new HashMap<>();
        if (object == null) return map;
        Class<?> cls = object.getClass();
        while (cls != null && cls != Object.class) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                try {
                    Object value = field.get(object);
                    if (value != null && !map.containsKey(field.getName())) {
                        map.put(field.getName(), String.valueOf(value));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
            cls = cls.getSuperclass();
        }
        return map;
    }

    /** A deep copy of a list of serializable items. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> deepCopyList(List<T> source) throws IOException, ClassNotFoundException {
        if (source == null) return new ArrayList<>();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(new ArrayList<>(source));
        oos.close();
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
        return (List<T>) ois.readObject();
    }

    // ---------------------------------------------------------------- ranking and stations

    /** Removes the ranking entries flagged invalid (invalidFlag "1"). */
    public static void removeInvalidEntities(List<RankEntity> list) {
        if (list == null) return;
        Iterator<RankEntity> it = list.iterator();
        while (it.hasNext()) {
            RankEntity e = it.next();
            if (e == null || "1".equals(e.getInvalidFlag())) it.remove();
        }
    }

    /** Removes the stations without a code. */
    public static void removeInvalidDetails(List<ZhanDianDetail> list) {
        if (list == null) return;
        Iterator<ZhanDianDetail> it = list.iterator();
        while (it.hasNext()) {
            ZhanDianDetail d = it.next();
            if (d == null || TextUtils.isEmpty(d.getCode())) it.remove();
        }
    }

    /** A key station is a control point ("1"). */
    public static boolean isKeyZhanDian(ZhanDianDetail detail) {
        return detail != null && "1".equals(detail.getIsControlPoint());
    }

    /** Weather rows are shown for key stations. */
    public static boolean hasWeatherData(ZhanDianDetail detail) {
        return isKeyZhanDian(detail);
    }

    private static float rankValue(RankCommon r) {
        return parseFloatOrZero(r.getValue());
    }

    /** Ascending by value (best first). */
    public static List<RankCommon> sortRankCommonsByValue(List<RankCommon> list) {
        return sortAscending(list);
    }

    /** Descending by value. */
    public static List<RankCommon> sortRankCommonsSecond(List<RankCommon> list) {
        return sortDescending(list);
    }

    public static List<RankCommon> sortAscending(List<RankCommon> list) {
        List<RankCommon> sorted = list == null ? new ArrayList<RankCommon>() : new ArrayList<>(list);
        Collections.sort(sorted, new Comparator<RankCommon>() {
            @Override
            public int compare(RankCommon a, RankCommon b) {
                return Float.compare(rankValue(a), rankValue(b));
            }
        });
        return sorted;
    }

    public static List<RankCommon> sortDescending(List<RankCommon> list) {
        List<RankCommon> sorted = sortAscending(list);
        Collections.reverse(sorted);
        return sorted;
    }

    // ---------------------------------------------------------------- menu rules of the signed-in user

    private static boolean hasMenuNamed(String name) {
        List<Menu> menus = AppHelper.getMenus();
        if (menus == null) return false;
        for (Menu menu : menus) {
            if (containsMenu(menu, name)) return true;
        }
        return false;
    }

    private static boolean containsMenu(Menu menu, String name) {
        if (menu == null) return false;
        if (name.equals(menu.getName())) return true;
        if (menu.getList() != null) {
            for (Menu m : menu.getList()) {
                if (containsMenu(m, name)) return true;
            }
        }
        return false;
    }

    /** The major-project instruction page is shown to users who hold the instruction menu. */
    public static boolean showsInstruction() {
        return hasMenuNamed("批示");
    }

    public static boolean isPrimaryInstructor() {
        return hasMenuNamed("领导批示");
    }

    public static boolean isSecondaryInstructor() {
        return hasMenuNamed("批示");
    }

    public static boolean hasLeaderReportMenu() {
        return hasMenuNamed("领导批示");
    }
}
