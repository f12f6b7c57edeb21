/*
 * Shared constants for the app: paging sizes, timeouts, image limits, extra keys, user-type codes,
 * storage folders and request codes. Every folder path is built by concatenation from SAVED_DIR,
 * so changing that one value moves all of them. RemoteApi sends COMMON_AIR_STR and USERTYPE_ZW
 * with its list queries.
 */
package app.util4;

public class AppConstants {
    public static final String COMMON_AIR_STR = "dongchangfu";
    public static final String APP_ID = "com.rk.android.dongchangfu";
    public static final String APP_NAME = "智慧东昌";
    public static final String TAG = "RK_HTTP";
    public static final String COMMON_EMPTY = "--";
    /**
     * 列表分页
     */
    public static final int COMMON_PAGESIZE = 10;
    public static final int COMMON_PAGESIZE_20 = 20;
    public static final int COMMON_PAGESIZE_50 = 50;
    public static final int COMMON_PAGESIZE_100 = 100;
    /***连接超时时间*/
    public static final int HTTP_TIME_OUT = 60;
    /***连接超时时间*/
    public static final int HTTP_TIME_OUT_SYNC = 120;
    public static final int LIFE_SIZE = 10;
    /**
     * 拍照、选择图片对图片大小的规定****************
     */
    public static final int COMPRESS_QUALITY = 60;
    public static final int AVATAR_SIZE = 300;
    public static final String KEY_ENTITY = "key_entity";
    public static final String KEY_ENTITY_1 = "key_entity_1";
    public static final String KEY_ENTITY_2 = "key_entity_2";
    public static final String KEY_ENTITY_3 = "key_entity_3";
    public static final String KEY_ENTITY_4 = "key_entity_4";
    /**
     * 位置、地址相关静态量****************
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_URL = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_RESOURCE = 3;
    /**
     * Evaluates to 40000.
     */
    public static final int TIME_OUT = 1000 * 40;
    /**
     * User types are strings, not ints, so compare them with equals; for example, "2" is the type
     * RemoteApi sends with its queries.
     */
    public static final String USERTYPE_CJGLY = "0";//超级管理员
    public static final String USERTYPE_PTGLY = "1";//普通管理员
    public static final String USERTYPE_ZW = "2";//站务工作人员
    public static final String USERTYPE_GR = "3";//个人
    public static final String USERTYPE_QY = "4";//企业******

    /*
    *路径相关静态量
    * */
    public static final String SAVED_DIR = "/rk_air_dongchangfu";
    public static final String FILE_AUTHORITY = "com.rk.android.dongchangfu.provider";

    /**
     * Ends with a slash, so a file name can be appended directly: SAVED_LOG + "a.log" gives
     * "/rk_air_dongchangfu/log/a.log". SAVED_IMG_DIR and the other folders below have no trailing
     * slash.
     */
    public static final String SAVED_LOG = SAVED_DIR + "/log/";

    public static final String SAVED_IMG_DIR = SAVED_DIR + "/img";
    public static final String SAVED_DOC = SAVED_DIR + "/doc";
    public static final String SAVED_TEMP_DIR = SAVED_DIR + "/temp";

    public static final String SAVED_VIDEO = SAVED_DIR + "/video";

    public static final String SAVED_REPORT_FORM = SAVED_DIR + "/form";
    public static final String SAVED_REPORT_SHARE_FILE = SAVED_DIR + "/share";

    //拍照以及相册相关
    public static final int CAMERA_TAKE = 1;
    public static final int PHOTO_SELECT = 2;
    public static final int PHOTO_SELECT_KITKAT = 3;
    /**
     * 公共拍照
     */
    public static final String VIDEO = SAVED_DIR + "/airreport/video/";
    public static final String SOUND = SAVED_DIR + "/airreport/record/";
    public static final String PHOTO = SAVED_DIR + "/airreport/photo/";
}
