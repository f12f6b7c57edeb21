package app.json;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comjni.map.basemap.NABaseMap;
import com.blankj.utilcode.util.RomUtils;
import com.google.gson.Gson;
import com.lzy.okgo.db.ColumnEntity;
import com.lzy.okgo.db.TableEntity;
import com.lzy.okgo.utils.OkLogger;
import com.rk.android.dongchangfu.entity.PersonalServiceContent;
import com.rk.android.dongchangfu.entity.PicEntity;
import com.rk.android.dongchangfu.entity.RKPhoto;
import com.rk.android.dongchangfu.entity.ecological.Report_media;
import com.rk.android.dongchangfu.http.RequestUtil;
import com.rk.android.dongchangfu.ui.service.ecological.MicActivity;
import com.rk.android.library.entity.MenuEntity;
import com.rk.android.library.entity.MessageEvent;
import com.rk.android.library.file_selector.fragment.FolderDataFragment;
import com.rk.android.library.file_selector.model.FileInfo;
import com.rk.android.library.file_selector.ui.MediaStoreActivity;
import com.rk.android.library.ui.view.DateTimePickerDialog;
import com.rk.android.module.grid.http.RequestUtilGrid;
import com.rk.android.module_yingji.http.YingJiRequestUtil;
import com.taobao.weex.utils.WXLogUtils;
import com.taobao.weex.utils.WXUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.trtc.impl.TRTCCloudImpl;
import com.tencent.open.utils.Util;
import com.tencent.smtt.utils.TbsLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapter.PhotoAdapter;

import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;



import app.map.handlers.ItemPickerDialog;

import retrofit2.Retrofit;

import app.util4.LogUtil;

/**
 * Shared static helpers for building strings, intents, dialogs, services and log output.
 */
public class CommonHelper {

    /**
     * The three ints are summed into one index, so different triples with the same sum read the
     * same char.
     */
    public static char charFromTable(int a, int b, int c, CharSequence lookup) { return lookup.charAt(a + b + c); }

    /**
     * Same summed index as charFromTable, but read from a CharStore.
     */
    public static char charFromStore(int a, int b, int c, CharSequence lookup) { return lookup.charAt(a + b + c); }

    /**
     * Maps a into b's range scaled by c, then shifts by d. For example, a=5, b=1, c=2, d=10 gives
     * (5-1)*2+10 = 18.
     */
    public static float scaleAndOffset(float a, float b, float c, float d) { return (a - b) * c + d; }

    /**
     * The int returned is a + b and has no link to the value added to the list.
     */
    public static int addIntAndSum(int value, List list, int a, int b) { list.add(value); return a + b; }

    /**
     * The dialog's two-digit text for index is added to the list. The return value is just a + b.
     */
    public static int addDialogValueAndSum(DateTimePickerDialog dialog, int index, ArrayList list, int a, int b) { list.add(dialog.formatTwoDigits(index)); return a + b; }

    /**
     * The lookup uses everything in the builder, including any text it held before a and b.
     */
    public static int appendAndLookup(StringBuilder builder, String a, String b, List<String> map) { builder.append(a); builder.append(b); return map.indexOf(builder.toString()); }

    /**
     * The sum wraps modulo 2^32 as an unsigned value. For example, UInt max plus 1 gives 0.
     */
    public static int addUInt(UInt a, int b) { return Integer.parseUnsignedInt(a.toString()) + b; }

    /**
     * Both lookups run on the same map. Only the first result is stored in the table; the second
     * is returned.
     */
    public static int writeLookupValue(List<String> map, String expr, Object[] table, int index, String value) { table[index] = map.indexOf(expr); return map.indexOf(value); }

    public static Intent newActionIntent(String action) { Intent intent = new Intent(); intent.setAction(action); return intent; }

    public static Intent newExtraIntent(String name, String value) { Intent intent = new Intent(); intent.putExtra(name, value); return intent; }

    public static Intent newBoolIntIntent(String key1, boolean value1, String key2, int value2) { Intent intent = new Intent(); intent.putExtra(key1, value1); intent.putExtra(key2, value2); return intent; }

    public static Paint newColorPaint(int flags, int color) { Paint paint = new Paint(flags); paint.setColor(color); return paint; }

    /**
     * The returned Rect is empty. The text size is only set on the paint and nothing is measured
     * here.
     */
    public static Rect setTextSizeRect(Paint paint, float size) { paint.setTextSize(size); return new Rect(); }

    public static Bundle newBoolStringBundle(String key1, boolean value1, String key2, String value2) { Bundle bundle = new Bundle(); bundle.putBoolean(key1, value1); bundle.putString(key2, value2); return bundle; }

    public static com.afollestad.materialdialogs.MaterialDialog.Builder buildItemsDialog(com.afollestad.materialdialogs.MaterialDialog.Builder builder, Theme theme, String title, int items, int colorRes) { return builder.theme(theme).title(title).items(items).widgetColorRes(colorRes); }

    public static com.afollestad.materialdialogs.MaterialDialog.Builder buildContentDialog(com.afollestad.materialdialogs.MaterialDialog.Builder builder, Theme theme, String title, String content, int colorRes) { return builder.theme(theme).title(title).content(content).negativeColorRes(colorRes); }

    /**
     * LatLng takes latitude first, then longitude.
     */
    public static MapStatusUpdate newLatLngZoomUpdate(double lat, double lng, float zoom) { return MapStatusUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom); }

    /**
     * The flags apply in order: compass, rotate, scroll, overlook.
     */
    public static UiSettings applyUiSettings(BaiduMap map, boolean a, boolean b, boolean c, boolean d) { UiSettings settings = map.getUiSettings(); settings.setCompassEnabled(a); settings.setRotateGesturesEnabled(b); settings.setScrollGesturesEnabled(c); settings.setOverlookingGesturesEnabled(d); return settings; }

    public static TableEntity addColumnEntry(String name, String type, TableEntity entity) { return entity.addColumn(new ColumnEntity(name, type)); }

    public static Report_media newReportMediaType(int type) { Report_media media = new Report_media(); media.setType(type); return media; }

    public static Report_media newReportMediaPath(String path, int type) { Report_media media = new Report_media(); media.setPath(path); media.setType(type); return media; }

    public static FolderDataFragment addFolderFragment(List list, String path) { list.add(path); return new FolderDataFragment(); }

    public static Object charAtInvoke(CharSequence seq, int index, Function1 fn) { return fn.invoke(seq.charAt(index)); }

    /**
     * Each call builds a new service proxy from the shared Retrofit instance.
     */
    public static <T> T createBaseService(Class<T> cls) { return RequestUtil.getInstance().requestBASE_LCDCF_URL().create(cls); }

    /**
     * Gson returns null for null or empty input instead of throwing.
     */
    public static <T> T fromJsonClass(String json, Class<T> cls) { return new Gson().fromJson(json, cls); }

    /**
     * Use this instead of fromJsonClass for generic targets such as List<T>, since a Class loses
     * the type arguments.
     */
    public static <T> T fromJsonType(String json, Type type) { return new Gson().fromJson(json, type); }

    /**
     * The offset is added to the size, so it must be negative to index from the end. For size 5,
     * an offset of -1 reads index 4. An offset of 0 or more throws IndexOutOfBoundsException.
     */
    public static Object listGetFromEnd(List list, int offset) { return list.get(list.size() + offset); }

    public static Object ubyteArrayInvoke(byte[] arr, int index, Function1 fn) throws ReflectiveOperationException { return fn.invoke(UByte.class.getMethod("box-impl", byte.class).invoke(null, arr[index])); }

    public static Object uintArrayInvoke(int[] arr, int index, Function1 fn) throws ReflectiveOperationException { return fn.invoke(UInt.class.getMethod("box-impl", int.class).invoke(null, arr[index])); }

    public static Object ulongArrayInvoke(long[] arr, int index, Function1 fn) throws ReflectiveOperationException { return fn.invoke(ULong.class.getMethod("box-impl", long.class).invoke(null, arr[index])); }

    public static Object ushortArrayInvoke(short[] arr, int index, Function1 fn) throws ReflectiveOperationException { return fn.invoke(UShort.class.getMethod("box-impl", short.class).invoke(null, arr[index])); }

    public static String concatIntString(int value, String suffix) { return value + suffix; }

    /**
     * The hex text has no "0x" prefix or padding, and negative values appear as their 32-bit two's
     * complement. For example, -1 gives "ffffffff".
     */
    public static String appendHexInt(int value, StringBuilder builder) { builder.append(Integer.toHexString(value)); return builder.toString(); }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) { builder.append(" ").append(view).append(", adapter:").append(view.getAdapter()).append(", layout:").append(view.getLayoutManager()).append(", context:").append(view.getContext()); return builder.toString(); }

    /**
     * trim() removes only chars up to U+0020, so full-width spaces are kept.
     */
    public static String trimmedEditText(EditText editText) { String result = editText.getText().toString().trim(); return result; }

    /**
     * Same trimming rule as trimmedEditText.
     */
    public static String trimmedTextView(TextView view) { String result = view.getText().toString().trim(); return result; }

    public static String appendFileName(FileInfo fileInfo, StringBuilder builder, String suffix) { builder.append(fileInfo.getName()); builder.append(suffix); return builder.toString(); }

    public static String appendClassName(Class cls, StringBuilder builder) { builder.append(cls.getName()); return builder.toString(); }

    /**
     * getMessage() may be null, which appends the text "null".
     */
    public static String appendExceptionMessage(Exception e, StringBuilder builder) { builder.append(e.getMessage()); return builder.toString(); }

    /**
     * trimLeft is added to the length, so a negative value cuts characters from the end. For
     * example, "abcdef" with trimLeft -2 and startIndex 1 gives "bcd". A positive value runs past
     * the end and throws.
     */
    public static String substringAdjusted(String str, int trimLeft, int startIndex) { return str.substring(startIndex, str.length() + trimLeft); }

    public static String concatMixed(String a, int b, String c, int d) { return a + b + c + d; }

    public static String concatLong(String s, long num) { return s + num; }

    public static String concatUri(String base, Uri uri) { return base + uri; }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) { return prefix + fragment + suffix; }

    public static String concatFile(String prefix, File file) { return prefix + file; }

    /**
     * A null obj gives prefix + "null"; otherwise obj.toString() is used.
     */
    public static String concatObject(String prefix, Object obj) { return prefix + obj; }

    public static String concatStringStringInt(String a, String b, int count) { return a + b + count; }

    public static String concatThree(String a, String b, String c) { return a + b + c; }

    public static String concatFour(String a, String b, String c, String d) { return a + b + c + d; }

    public static String concatFive(String a, String b, String c, String d, String e) { return a + b + c + d + e; }

    public static String appendDoubleString(StringBuilder builder, double d, String s) { builder.append(d); builder.append(s); return builder.toString(); }

    public static String appendIntChar(StringBuilder builder, int i, char c) { builder.append(i); builder.append(c); return builder.toString(); }

    public static String appendLongString(StringBuilder builder, long l, String s) { builder.append(l); builder.append(s); return builder.toString(); }

    public static String appendTwoStrings(StringBuilder builder, String a, String b) { builder.append(a); builder.append(b); return builder.toString(); }

    public static StringBuilder newBuilderChar(String prefix, char value) { return new StringBuilder().append(prefix).append(value); }

    public static StringBuilder newBuilderMixed(String a, int b, String c, int d, String e) { return new StringBuilder().append(a).append(b).append(c).append(d).append(e); }

    public static StringBuilder newBuilderLongString(String a, long b, String c) { return new StringBuilder().append(a).append(b).append(c); }

    /**
     * The buffer gets s, while the new builder holds only suffix. The two never share text.
     */
    public static StringBuilder appendBufferBuild(StringBuffer buffer, String s, String suffix) { buffer.append(s); return new StringBuilder().append(suffix); }

    /**
     * The strings go into the table. The returned builder is always empty.
     */
    public static StringBuilder putStringsAndBuild(Object[] table, int index, String a, String b, String c) { table[index] = new String[]{a, b, c}; return new StringBuilder(); }

    /**
     * Any list already stored under key is replaced. In a LinkedHashMap an existing key keeps its
     * first position.
     */
    public static ArrayList putNewListLinked(LinkedHashMap map, Object key) { ArrayList newList = new ArrayList(); map.put(key, newList); return newList; }

    /**
     * Returns a new empty list, not a. Only a is changed by the addAll.
     */
    public static ArrayList addAllReturnNew(List a, List b) { a.addAll(b); return new ArrayList(); }

    /**
     * Any list already stored under key is replaced by the new empty one.
     */
    public static ArrayList putNewListMap(Map map, Object key) { ArrayList newList = new ArrayList(); map.put(key, newList); return newList; }

    public static void notifyUiError(int code, String msg, String detail, IUiListener listener) { listener.onError(new UiError(code, msg, detail)); }

    public static void addRKPhoto(int id, String path, List list) { list.add(new RKPhoto(id, path)); }

    public static void addPersonalService(int id, String name, List list) { list.add(new PersonalServiceContent(id, name)); }

    public static void postMessageList(int code, List payload, EventBus bus) { bus.post(new MessageEvent(code, payload)); }

    public static void postMessage(int code, EventBus bus) { bus.post(new MessageEvent(code)); }

    /**
     * The elapsed time is in milliseconds from the wall clock, so a clock change during the timed
     * work skews it.
     */
    public static void logElapsed(long startTime, StringBuilder builder, String suffix, String tag) { builder.append(System.currentTimeMillis() - startTime); builder.append(suffix); OkLogger.v(tag, builder.toString()); }

    public static void setTextColorFromActivity(Activity activity, int colorRes, TextView view) { view.setTextColor(activity.getResources().getColor(colorRes)); }

    public static void putBarFontFlag(Bundle bundle, String key, int value, MediaStoreActivity activity, String flagKey) { bundle.putInt(key, value); bundle.putBoolean(flagKey, activity.isBarDarkFont()); }

    public static void setTransparentBackground(PopupWindow window) { window.setBackgroundDrawable(new BitmapDrawable()); }

    // Releases the read lock held on the map's internal lock.
    public static void unlockReadLock(NABaseMap map) { NABaseMap.a(map).readLock().unlock(); }

    public static void setTextColorFromMic(MicActivity activity, int colorRes, TextView view) { view.setTextColor(activity.getResources().getColor(colorRes)); }

    /**
     * A null message is appended as "null" before logging.
     */
    public static void logExceptionHms(Exception e, StringBuilder builder, String tag) { builder.append(e.getMessage()); com.huawei.hms.support.log.HMSLog.d(tag, builder.toString()); }

    public static void logFloat(String prefix, float value, String tag) { TXCLog.d(tag, prefix + value); }

    public static void logInt(String prefix, int value, String tag) { Log.d(tag, prefix + value); }

    /**
     * The input is encoded from its UTF-8 bytes. The result is appended to both the builder and
     * the buffer, which also receives any text the builder held before.
     */
    public static void appendBase64(String input, int flags, StringBuilder builder, StringBuffer buffer) { builder.append(Base64.encodeToString(Util.getBytesUTF8(input), flags)); buffer.append(builder.toString()); }

    public static void addPicEntity(String path, List list) { list.add(new PicEntity(path)); }

    public static void logBoolean(String prefix, boolean value, String tag) { TbsLog.i(tag, prefix + value); }

    public static void apiLogInt(StringBuilder builder, int value, TRTCCloudImpl cloud) { builder.append(value); cloud.apiLog(builder.toString()); }

    public static void logIntBuilder(StringBuilder builder, int value, String tag) { builder.append(value); TXCLog.i(tag, builder.toString()); }

    public static void appendIntPairs(StringBuilder builder, int a, String b, int d, String e) { builder.append(a); builder.append(b); builder.append(d); builder.append(e); }

    public static void appendStrCharStr(StringBuilder builder, String a, char b, String c) { builder.append(a); builder.append(b); builder.append(c); }

    /**
     * The path stored is the builder's whole content, including any text already in it.
     */
    public static void setMediaPath(StringBuilder builder, String path, Report_media media) { builder.append(path); media.setPath(builder.toString()); }

    public static void logWarnBuilder(StringBuilder builder, String suffix, String tag, int level) { builder.append(suffix); com.tencent.rtmp.sharp.jni.QLog.w(tag, level, builder.toString()); }

    public static void appendThreeStrings(StringBuilder builder, String a, String b, String c) { builder.append(a); builder.append(b); builder.append(c); }

    public static void appendFourStrings(StringBuilder builder, String a, String b, String c, String d) { builder.append(a); builder.append(b); builder.append(c); builder.append(d); }

    /**
     * A null message is appended as "null" before logging.
     */
    public static void logThrowableWx(Throwable t, StringBuilder builder, String tag) { builder.append(t.getMessage()); WXLogUtils.e(tag, builder.toString()); }

    /**
     * A missing key appends "null".
     */
    public static void appendMapValue(HashMap map, String key, StringBuilder builder, String b, String c) { builder.append(map.get(key)); builder.append(b); builder.append(c); }

    /**
     * The count passed on is the list size less the offset. For example, 4 items with offset 1
     * reports 3.
     */
    public static void notifySize(List list, int offset, PhotoAdapter adapter) { adapter.updateCount(list.size() - offset); }

    /**
     * The dialog is shown before its cancel flags are set, so the flags apply to the window
     * already on screen.
     */
    public static void showDialogFlags(Dialog dialog, boolean cancelable, boolean canceledOnTouchOutside) { dialog.show(); dialog.setCancelable(cancelable); dialog.setCanceledOnTouchOutside(canceledOnTouchOutside); }

    /**
     * The argument order is swapped compared with WXUtils.getBoolean, which takes the value first
     * and the fallback second.
     */
    public static boolean getBooleanWx(boolean fallback, Object value) { return WXUtils.getBoolean(value, fallback); }

    /**
     * Computes (c - a*b) / d. For example, a=2, b=3, c=10, d=2 gives (10-6)/2 = 2. When d is zero
     * the result is Infinity or NaN, with no exception.
     */
    public static float inverseLerp(float a, float b, float c, float d) { return (c - a * b) / d; }

    /**
     * Adds the decimal text of value, not the boxed int. The return value is again just a + b.
     */
    public static int addStringAndSum(int value, List list, int a, int b) { list.add(String.valueOf(value)); return a + b; }

    public static FileInfo newFileInfo(int type) { FileInfo fileInfo = new FileInfo(); fileInfo.setType(type); return fileInfo; }

    public static <T> T createRetrofitReport(Class<T> cls) { return RequestUtil.getInstance().requestRetrofitReport().create(cls); }

    public static String appendExceptionString(Exception e, StringBuilder builder) { builder.append(e.toString()); return builder.toString(); }

    public static String concatStringInt(String prefix, int suffix) { return prefix + suffix; }

    /**
     * Unlike substringAdjusted, the count here is subtracted. For example, "abcdef" with trimRight
     * 2 and startIndex 1 gives "bcd". The end must not fall below startIndex.
     */
    public static String substringTrimEnd(String str, int trimRight, int startIndex) { return str.substring(startIndex, str.length() - trimRight); }

    public static String concatStringIntString(String prefix, int count, String suffix) { return prefix + count + suffix; }

    public static String concatTwo(String prefix, String suffix) { return prefix + suffix; }

    public static String appendIntString(StringBuilder builder, int value, String suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }

    public static String appendThreeBuild(StringBuilder builder, String a, String b, String c) { builder.append(a); builder.append(b); builder.append(c); return builder.toString(); }

    public static StringBuilder newBuilderThree(String a, String b, String c) { return new StringBuilder().append(a).append(b).append(c); }

    public static StringBuilder newBuilderFive(String a, String b, String c, String d, String e) { return new StringBuilder().append(a).append(b).append(c).append(d).append(e); }

    public static void addMenuEntity(int id, String desc, List list) { list.add(new MenuEntity(id, desc)); }

    /**
     * Throws NullPointerException when name is null. The match is case-sensitive.
     */
    public static boolean isRomName(String name) { return name.equals(RomUtils.getRomInfo().getName()); }

    public static <T> T createRetrofitZJ(Class<T> cls) { return RequestUtil.getInstance().requestRetrofitZJ_air().create(cls); }

    public static StringBuilder newBuilderStrIntStr(String a, int b, String c) { return new StringBuilder().append(a).append(b).append(c); }

    public static StringBuilder newBuilderTwo(String s1, String s2) { return new StringBuilder().append(s1).append(s2); }

    public static void reportExceptionMessage(Exception e, StringBuilder builder) { builder.append(e.getMessage()); LogUtil.error(builder.toString()); }

    public static boolean fileExists(String path) { return new File(path).exists(); }

    public static <T> T createService(Class<T> cls) { return RequestUtil.getInstance().requestService().create(cls); }

    public static StringBuilder newBuilderSingle(String content) { return new StringBuilder().append(content); }

    public static <T> T createGridService(Class<T> cls) { return RequestUtilGrid.getInstance().requestServiceGrid().create(cls); }

    /**
     * Retrofit rejects a base URL whose path does not end in "/" and throws
     * IllegalArgumentException.
     */
    public static Retrofit.Builder newRetrofitBuilder(String converterUrl) { return new Retrofit.Builder().baseUrl(converterUrl); }

    public static <T> T createYingJiService(Class<T> cls) { return YingJiRequestUtil.getInstance().requestService().create(cls); }

    // ---- the same helpers under the names other callers use ----

    public static StringBuilder newBuilder(String content) { return newBuilderSingle(content); }

    public static StringBuilder newStringBuilder(String content) { return newBuilderSingle(content); }

    public static StringBuilder builder(String content) { return newBuilderSingle(content); }

    public static StringBuilder builderOf(String content) { return newBuilderSingle(content); }

    public static StringBuilder builderOf(String s1, String s2) { return newBuilderTwo(s1, s2); }

    public static StringBuilder joinToBuilder(String s1, String s2) { return newBuilderTwo(s1, s2); }

    public static String appendToString(StringBuilder builder, int value, String suffix) { return appendIntString(builder, value, suffix); }

    public static String buildString(StringBuilder builder, int value, String suffix) { return appendIntString(builder, value, suffix); }

    public static String concat(String a, String b, String c) { return concatThree(a, b, c); }

    public static String concat(String base, Uri uri) { return concatUri(base, uri); }

    public static String concat(StringBuilder builder, String a, String b) { builder.append(a); builder.append(b); return builder.toString(); }

    public static String trimString(String str, int trimRight, int startIndex) { return substringTrimEnd(str, trimRight, startIndex); }

    public static String textOf(TextView view) { return trimmedTextView(view); }

    public static String trimmedText(TextView view) { return trimmedTextView(view); }

    public static int addToListAndIncrement(int value, List list, int a, int b) { list.add(String.valueOf(value)); return a + b; }

    public static float interpolate(float a, float b, float c, float d) { return scaleAndOffset(a, b, c, d); }

    public static Object getFromEnd(List list, int offset) { return listGetFromEnd(list, offset); }

    public static MapStatusUpdate newLatLngZoom(double lat, double lng, float zoom) { return newLatLngZoomUpdate(lat, lng, zoom); }

    public static void postMessageEvent(int code, EventBus bus) { postMessage(code, bus); }

    public static void showDialog(ItemPickerDialog dialog, boolean cancelable, boolean canceledOnTouchOutside) { showDialogFlags(dialog, cancelable, canceledOnTouchOutside); }

    public static <T> T fromJson(String json, Type type) { return new Gson().fromJson(json, type); }

    public static <T> T fromJsonByType(String json, Type type) { return new Gson().fromJson(json, type); }

    public static <T> T newDataResultType2(String json, Type type) { return new Gson().fromJson(json, type); }

    public static <T> T getService(Class<T> cls) { return RequestUtil.getInstance().requestService().create(cls); }

    public static <T> T createRetrofit(Class<T> cls) { return RequestUtil.getInstance().requestService().create(cls); }

    public static void setPathWithPrefix(StringBuilder builder, String path, Report_media media) { setMediaPath(builder, path, media); }

    public static String appendAndJoin(StringBuilder builder, String a, String b) { return appendTwoStrings(builder, a, b); }

    public static String appendThreeAndJoin(StringBuilder builder, String a, String b, String c) { return appendThreeBuild(builder, a, b, c); }

    public static <T> T createApi(Class<T> cls) { return YingJiRequestUtil.getInstance().requestService().create(cls); }

    /** The item at index; a negative index counts from the end (-1 is the last item). */
    public static <T> T itemAt(java.util.List<T> list, int index) { return list.get(index < 0 ? list.size() + index : index); }
}
