/*
 * Catches uncaught exceptions for the whole process, writes device details and the stack trace to
 * a log file, shows a toast, then ends the process. init must be called first: it stores the
 * context and log folder used later and installs the single INSTANCE as the default handler,
 * keeping the previous one. On a crash, uncaughtException calls handleException, which fills the
 * shared deviceInfo map through collectDeviceInfo and writes the file. Afterwards the handler
 * clears the image memory cache, finishes activities and kills the process.
 */
package app.util4;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rk.android.library.BaseApplication;

import app.json.CommonHelper;
import app.util.AppUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static CrashHandler INSTANCE = new CrashHandler();
    //系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler defaultHandler;
    public Context context;
    public Map<String, String> deviceInfo = new HashMap<String, String>();
    //用于格式化日期,作为日志文件名的一部分
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    public String appDir;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appDir) {
        this.context = context;
        this.appDir = appDir;
        // The previous handler is kept so that a crash this class declines can still reach it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        boolean isHandled = handleException(ex);
        // handleException returns false only for a null throwable. In every other case, and also
        // when no previous handler exists, the else branch ends the process.
        if (!isHandled && defaultHandler != null) {
            //如果自定义错误处理没有处理则交给系统
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                // The three-second pause gives the toast started by ErrorToastThread time to
                // appear before the process is killed.
                Thread.sleep(3000);
            } catch (Exception e) {
            }
            // 清除MemoryCache
            ImageLoader.getInstance().clearMemoryCache();

            BaseApplication instance = BaseApplication.instance;
            if (instance != null) {
                instance.finishActivities();
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        // The toast thread prepares its own looper, so it can show the message while this thread
        // goes on writing the log.
        new ErrorToastThread(this).start();
        //收集运行信息
        collectDeviceInfo(context);
        //保存当前日志信息
        StringBuffer sb = new StringBuffer();
        // deviceInfo lives on the singleton, so entries from an earlier call stay and same-named
        // keys are overwritten. Each entry becomes one key=value line.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        try {
            // Each cause in the chain is then printed again as its own full trace, nearest cause
            // first.
            while (null != cause) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
        } finally {
            pw.close();
        }
        String result = writer.toString();
        sb.append(result);
        // 保存信息到SD卡
        try {
            long timestamp = System.currentTimeMillis();
            // File names follow the pattern crash-yyyy-MM-dd-HH-mm-ss-<millis>.log; the
            // millisecond part keeps two crashes in the same second apart.
            String fileName = "crash-" + dateFormat.format(new Date())
                    + "-" + timestamp + ".log";
            // Without mounted external storage nothing is written, but the method still returns
            // true, so the process is still ended.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String path = AppUtils2.getStoragePath("/" + appDir + "/log/");
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(path + fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            // Write failures are only reported; the crash still counts as handled.
            CommonHelper.reportExceptionMessage(e, CommonHelper.newBuilderSingle("an error occured while writing file...:"));
        }
        return true;
    }

    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Relies on the context stored by init.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null"; versionCode becomes a string
                // by being appended to "".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error(CommonHelper.newBuilderSingle("an error occured when collect package info:").append(e.getMessage()).toString());
        }
        // Reads every field declared on Build by reflection; get(null) works for static fields.
        // Any field that throws, including one whose value is null, is reported and skipped
        // without stopping the loop.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                LogUtil.debug(field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                StringBuilder sb = CommonHelper.newBuilderSingle("an error occured when collect crash info:");
                CommonHelper.reportExceptionMessage(e, sb);
            }
        }
    }
}
