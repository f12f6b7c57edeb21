/*
 * Lazily created shared settings object for the app. It holds directory paths, app name and
 * version, the deployment environment, and service URLs, which are read from ServerSettings when
 * the instance is built. getUrlIAM and getUrlIDP pick a URL by appEnv. init and two path getters
 * create directories on disk.
 */
package com.rk.android.library.entity;

import com.rk.android.dongchangfu.http.ServerSettings;
import app.json.CommonHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * App 配置信息
 */
public class AppConfig {
    /**
     * Created on the first getInstance call; every later call returns the same object.
     */
    public static AppConfig instance = null;
    /**
     * 缓存目录
     */
    public String pathAppCache = PathUtils.getExternalAppCachePath();
    /**
     * 日志目录
     */
    public String pathAppLog = CommonHelper.appendTwoStrings(new StringBuilder().append(PathUtils.getInternalAppFilesPath()), File.separator, "Log");
    /**
     * 崩溃日志目录
     */
    public String pathAppCrashLog = CommonHelper.appendTwoStrings(new StringBuilder().append(PathUtils.getInternalAppFilesPath()), File.separator, "Crash");
    /**
     * 下载目录
     */
    public String pathAppDownload = PathUtils.getExternalAppDownloadPath();
    /**
     * 图片目录
     */
    public String pathAppPicture = PathUtils.getExternalAppPicturesPath();
    /**
     * 影音目录
     */
    public String pathAppVideo = PathUtils.getExternalAppMoviesPath();
    /**
     * 额外数据目录
     */
    public String pathAppData = PathUtils.getExternalAppDataPath();
    /**
     * 相机目录
     */
    public String pathAppDcim = PathUtils.getExternalAppDcimPath();
    /**
     * Defaults that stay in force until the setters change them; appName is also part of the
     * getPathDownload folder.
     */
    public String appName = "rk_module_common";
    public int appVersionCode = 1000;
    public String appVersionName = "1.0.0";
    /**
     * Decides which URL getUrlIAM and getUrlIDP return.
     */
    public AppEnvEnum appEnv = AppEnvEnum.STAGE;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes; the product fits in int before it is widened to long.
     */
    public long imVideoMaxSize = 20 * 1024 * 1024;
    public String appLoginRouter;
    public String appStatisticsUrl;//断言数据统计上传

    /**
     * IDP环境
     */
    public String urlIDPProduct = ServerSettings.get("base.idp");
    /**
     * All three IDP fields read the "base.idp" setting when the instance is built.
     */
    public String urlIDPDemo = ServerSettings.get("base.idp");
    public String urlIDPStage = ServerSettings.get("base.idp");
    /**
     * IAM环境
     */
    public String urlHeChuanIAMStage = ServerSettings.get("base.iam");
    /**
     * Both IAM field groups read the "base.iam" setting when the instance is built.
     */
    public String urlHeChuanIAMDemo = ServerSettings.get("base.iam");
    public String urlHeChuanIAMProduct = ServerSettings.get("base.iam");
    /**
     * IAM环境
     */
    public String urlIAMStage = ServerSettings.get("base.iam");
    public String urlIAMDemo = ServerSettings.get("base.iam");
    public String urlIAMProduct = ServerSettings.get("base.iam");
    public String urlCommon = ServerSettings.get("base.common");
    public String urlBase = ServerSettings.get("base.portal");

    public String appManageLog = ServerSettings.get("base.applog");
    /**
     * Has no default; it stays null until setUrlHWUpload is called.
     */
    public String urlHWUpload;
    public String urlTime = ServerSettings.get("base.time");

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public AppEnvEnum getAppEnv() {
        return appEnv;
    }

    public String getAppLoginRouter() {
        return appLoginRouter;
    }

    public String getAppManageLog() {
        return appManageLog;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppStatisticsUrl() {
        return appStatisticsUrl;
    }

    public int getAppVersionCode() {

        return appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public long getImVideoMaxSize() {
        return imVideoMaxSize;
    }

    public String getPathAppCache() {
        return pathAppCache;
    }

    public String getPathAppCrashLog() {
        return pathAppCrashLog;
    }

    public String getPathAppData() {
        return pathAppData;
    }

    public String getPathAppDcim() {
        return pathAppDcim;
    }

    public String getPathAppDownload() {
        return pathAppDownload;
    }

    public String getPathAppLog() {
        return pathAppLog;
    }

    public String getPathAppPicture() {
        return pathAppPicture;
    }

    public String getPathAppVideo() {
        return pathAppVideo;
    }

    /**
     * Builds a path under the external storage root that ends with a slash and creates the
     * directory if it is missing, on every call.
     */
    public String getPathDeviceId() {
        String path = PathUtils.getExternalStoragePath() + "/rockontrol/device/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public String getPathDownload() {
        // Includes getAppName(), so a call after setAppName points to a different folder.
        String path = PathUtils.getExternalStoragePath() + "/rockontrol/" + getAppName() + "/download/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * True returns null; false returns urlBase after CommonHelper.substringAdjusted with -1 and 0.
     */
    public String getUrlBase(boolean isWeb) {
        return isWeb ? null : CommonHelper.substringAdjusted(urlBase, -1, 0);
    }

    public String getUrlBase() {
        return urlBase;
    }

    public String getUrlCommon() {
        return urlCommon;
    }

    public String getUrlHWUpload() {

        return urlHWUpload;
    }

    /**
     * Chooses by the running package name: each of the two recognised packages maps appEnv to its
     * stage, demo or product field, and any other package gets null.
     */
    public String getUrlIAM() {
        String url = null;
        if ("com.rk.android.environmental".equals(AppUtils.getAppPackageName())) {
            url = urlIAMStage;
            switch (appEnv) {
                case STAGE:
                    url = urlIAMStage;
                    break;
                case DEMO:
                    url = urlIAMDemo;
                    break;
                case PRODUCT:
                    url = urlIAMProduct;
                    break;
            }
            return url;
        } else if ("com.rk.android.environmental.hechuan".equals(AppUtils.getAppPackageName())) {
            url = urlHeChuanIAMStage;
            switch (appEnv) {
                case STAGE:
                    url = urlHeChuanIAMStage;
                    break;
                case DEMO:
                    url = urlHeChuanIAMDemo;
                    break;
                case PRODUCT:
                    url = urlHeChuanIAMProduct;
                    break;
            }
            return url;
        }
        return null;
    }

    /**
     * Unlike getUrlIAM, there is no package check; every environment maps to one of the IDP
     * fields.
     */
    public String getUrlIDP() {
        String url = urlIDPStage;
        switch (appEnv) {
            case STAGE:
                url = urlIDPStage;
                break;
            case DEMO:
                url = urlIDPDemo;
                break;
            case PRODUCT:
                url = urlIDPProduct;
                break;
        }
        return url;
    }

    public String getUrlTime() {
        return urlTime;
    }

    /**
     * Creates the log and crash directories; call it before anything writes to them.
     */
    public void init() {
        FileUtils.createOrExistsDir(pathAppLog);
        FileUtils.createOrExistsDir(pathAppCrashLog);
    }

    /**
     * Takes effect for later getUrlIAM and getUrlIDP calls.
     */
    public void setAppEnv(AppEnvEnum appEnv) {
        this.appEnv = appEnv;
    }

    public void setAppLoginRouter(String appLoginRouter) {
        this.appLoginRouter = appLoginRouter;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppStatisticsUrl(String appStatisticsUrl) {
        this.appStatisticsUrl = appStatisticsUrl;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public void setImVideoMaxSize(long imVideoMaxSize) {
        this.imVideoMaxSize = imVideoMaxSize;
    }

    public void setUrlHWUpload(String urlHWUpload) {
        this.urlHWUpload = urlHWUpload;
    }
}
