/*
 * Runs one live or time-ranged playback RTSP session per instance on top of the shared RtspClient,
 * and can copy the received stream into a local file. Live start passes the URI as is. Playback
 * start splits the URI into an address before "|&" and the starttime, endtime, devicename and
 * devicepassword parameters, then asks the client to play back by time. The client calls back into
 * onDataCallBack and onMessageCallBack on this object: data goes to the listener and, while
 * recording, into the file after the cached stream head. The engine index (-1 when no session) and
 * mNetSDKState are shared state that gate the control calls, seeking and recording.
 */
package com.mobile.netSDK;

import android.net.Uri;
import android.util.Log;

import com.hik.mcrsdk.rtsp.ABS_TIME;
import com.hik.mcrsdk.rtsp.RtspClient;
import com.hik.mcrsdk.rtsp.RtspClientCallback;
import com.mobile.exception.PNetSDKException;
import com.mobile.util.CLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * NETSDK 引擎实现类，负责引擎启动、停止、回放控制、监听回调
 */
public final class PNetSDKEngine implements NetSDKEngine,
        RtspClientCallback {

    public static final String TAG = "PNetSDKEngine";

    // /////////////////// 常量定义 ////////////////////
    /** 错误句柄标识 */
    public final int ERROR_HANDLE = -1;

    /** 回放 URL 中开始时间的参数名 */
    public final String STARTTIME = "starttime";

    /** 回放 URL 中结束时间的参数名 */
    public final String ENDTIME = "endtime";

    /** 回放 URL 中设备用户名的参数名 */
    public final String DEVICE_NAME = "devicename";

    /** 回放 URL 中设备密码的参数名 */
    public final String DEVICE_PASSWORD = "devicepassword";

    /** NETSDK状态:直播开始状态 */
    public final int NETSDK_LIVE_START_STATE = 1;

    /** NETSDK状态:直播结束状态 */
    public final int NETSDK_LIVE_STOP_STATE = 2;

    /** NETSDK状态:NETSDK回放开始状态 */
    public final int NETSDK_PLAYBACK_START_STATE = 3;

    /** NETSDK状态:NETSDK回放结束状态 */
    public final int NETSDK_PLAYBACK_STOP_STATE = 4;

    /** NETSDK回放完成状态 */
    public final int NETSDK_PLAYBACK_FINISH = 100;

    /** NETSDK回放初始位置 */
    public final int NETSDK_PLAYBACK_INIT_POSITION = 0;

    // ////////////////////// 变量定义 ///////////////////

    /** 用户请求的回放开始时间 */
    public ABS_TIME mStartTime = null;

    /** 用户请求的回放结束时间 */
    public ABS_TIME mEndTime = null;

    /** 设备登录时的用户名 */
    public String mDeviceName = "";

    /** 设备登录时的用户密码 */
    public String mDevicePassword = "";

    /** 当前引擎运行状态 */
    public int mNetSDKState = NETSDK_PLAYBACK_STOP_STATE;

    /** 当前引擎标识 */
    public int mRtspEngineIndex = -1;

    /** 录像标志开关 */
    public boolean mRecordMark = false;

    /** 当前的回放位置 */
    public int mPlaybackPos = 0;

    /** 当前引擎直播或回放地址 */
    public String mUrl = "";

    /** 当前录像文件 */
    public File mRecordFile = null;

    /** 当前流头数据缓存 */
    public ByteBuffer mStreamHeadDataBuffer = null;

    /** 输出文件流写句柄 */
    public FileOutputStream mRecordFileOutputStream = null;

    // ////////////////////// 类实例化对象 ////////////////////
    /** RTSP 引擎管理类 */
    public RtspClient mRtspClient = null;

    /** Data监听类 */
    public DataAndMessageCallback mDataAndMessageListener = null;

    /**
     * Does nothing; mRtspClient is only set by initialize() from liveStart or playbackStart, so
     * control calls made before either one throw code 1000.
     */
    public PNetSDKEngine() {
    }

    /**
     * 创建录像文件
     * 
     * @param recordFolderPath
     *            录像文件所在目录
     * @param fileName
     *            录像文件名
     * @return 创建成功返回 true
     */
    private boolean createRecordFile(String recordFolderPath, String fileName) {
        // An empty folder or file name returns false without touching mRecordFile, so startRecord
        // fails and recording stays off.
        if (null == recordFolderPath || recordFolderPath.equals("")) {
            return false;
        }

        if (null == fileName || fileName.equals("")) {
            return false;
        }

        try {
            // The path is folder + separator + name, e.g. "/sdcard/rec" and "clip" give
            // "/sdcard/rec/clip"; if the folder does not exist, createNewFile throws and the catch
            // clears mRecordFile.
            mRecordFile = new File(recordFolderPath + File.separator
                    + fileName);
            // An existing file is kept here; the FileOutputStream opened later without append
            // truncates it.
            if (null != mRecordFile && !mRecordFile.exists()) {
                mRecordFile.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
            mRecordFile = null;
            return false;
        }

        return true;
    }

    /**
     * 定位时定位时间转换
     * 
     * @param timeValue
     *            定位时间偏移;
     * @return ABS_TIME
     */
    private ABS_TIME getLocationTime(long timeValue) {
        // Rebuilds the requested playback start in local time; ABS_TIME months are 1-based and
        // Calendar months 0-based, hence the -1. mStartTime must be non-null, which holds only
        // when the parsed URL had a positive starttime.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, mStartTime.getYear());
        c.set(Calendar.MONTH, (mStartTime.getMonth() - 1));
        c.set(Calendar.DAY_OF_MONTH, mStartTime.getDay());
        c.set(Calendar.HOUR_OF_DAY, mStartTime.getHour());
        c.set(Calendar.MINUTE, mStartTime.getMinute());
        c.set(Calendar.SECOND, mStartTime.getSecond());

        long baseTime = c.getTimeInMillis(); // 定位最小时间

        // timeValue is an offset in milliseconds from the playback start, e.g. a 10:00:00 start
        // with timeValue 90000 gives 10:01:30, which is then converted back into fields.
        long resultTime = baseTime + timeValue;

        return transformToAbs_TIME(resultTime);
    }

    /**
     * 从 url 中获取开始时间结束时间
     * 
     * @param url
     *            待解析的 url
     * @param sign
     *            待解析的时间
     * @return 如果 url 中没有该字段则返回 null
     */
    private ABS_TIME getTime(String url, String sign) {
        String t = "";

        // The parameter value is read as milliseconds since the epoch.
        t = getValue(url, sign);

        long timeInMillis = 0;
        // A missing parameter leaves 0, which transformToAbs_TIME maps to null; a non-numeric
        // value throws NumberFormatException, which parsePlaybackUrl catches.
        if (!t.equals("")) {
            timeInMillis = Long.valueOf(t);
        }

        ABS_TIME absTime = transformToAbs_TIME(timeInMillis);

        return absTime;
    }

    /**
     * 从 url 中获取指定参数的值
     * 
     * @param url
     *            待解析的 url
     * @param sign
     *            待解析参数
     * @return 如果 url 中没有该字段则返回空字符串
     */

    private String getValue(String url, String sign) {
        String t = "";

        // A null or empty url or name yields "", the same result as a parameter that is absent.
        if (url == null || sign == null || url.length() == 0
                || sign.length() == 0) {
            return t;
        }

        // Names match in any case, and every value, including the device password, keeps its
        // original case.
        url = url.replaceAll("\\s+", "");
        String[] urls = url.split("[&;/|]");

        for (String urlTemp : urls) {
            // The pattern is anchored at the start of a piece and needs at least one character
            // after "=", so "starttime=" with no value does not match. The loop never breaks, so
            // if a name appears twice the last match wins.
            Pattern p = Pattern.compile("^" + sign + "=.+", Pattern.DOTALL
                    | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(urlTemp);
            if (m.find()) {
                String temp = m.group();
                // Skips the name and the "=", e.g. "devicename=Admin" gives "Admin".
                t = m.group().substring(sign.length() + 1, temp.length());
            }
        }

        return t;
    }

    /**
     * 初始化引擎
     * 
     * @throws PNetSDKException
     */
    private void initialize() throws PNetSDKException {
        // 创建 RTSP 引擎管理类
        mRtspClient = RtspClient.getInstance();

        // getInstance returns the shared client; every engine index used by this class belongs to
        // it.
        if (mRtspClient == null) {
            throw new PNetSDKException("initialize() RtspClinet is null!",
                    1000);
        }
    }

    /**
     * 解析回放的 URL, 取出回放地址、开始结束时间及设备登录信息
     * 
     * @param url
     *            回放地址
     * @return 解析成功返回 true
     */
    private boolean parsePlaybackUrl(String url) {
        if (null == url || url.equals("")) {
            return false;
        }

        try {
            // Splits on the literal "|&" (the pipe is escaped), so the address is the text before
            // the first "|&". Without "|&", the whole url, parameters included, becomes mUrl.
            String mURL[] = url.split("\\|&");
            if (mURL == null || mURL.length == 0 || mURL[0].equals("")) {
                return false;
            }

            mUrl = mURL[0];

            // Times and credentials are read from the whole url, not only the tail. A missing time
            // stays null, which startRtspEngineForPlayback rejects with 1002.
            mStartTime = getTime(url, STARTTIME);
            mEndTime = getTime(url, ENDTIME);

            mDeviceName = getValue(url, DEVICE_NAME);
            mDevicePassword = getValue(url, DEVICE_PASSWORD);
        } catch (Exception e) {
            // Turns a non-numeric time into false, which callers report as 1002; fields assigned
            // before the failure keep their new values.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 处理录像数据
     * 
     * @param dataType
     *            数据类型: 1 为码流头, 2 为码流数据
     * 
     * @param pRealData
     *            码流数据
     * @param size
     *            码流长度
     */
    private void processRecordData(int dataType, byte[] pRealData, int size) {
        // Empty callbacks are ignored.
        if (pRealData == null || size == 0) {
            return;
        }

        // Each type-1 callback replaces the cached head, so the next startRecord writes only the
        // latest head. Type-2 data is written only while mRecordMark is set, and other types are
        // not recorded.
        if (dataType == 1) {
            // 缓存码流头
            mStreamHeadDataBuffer = ByteBuffer.allocate(size);
            // The buffer is allocated with exactly size bytes, so its backing array, which
            // writeStreamHead writes in full, holds exactly this head.
            for (int i = 0; i < size; ++i) {
                mStreamHeadDataBuffer.put(pRealData[i]);
            }

        } else if (dataType == 2) {
            // 写文件流
            if (mRecordMark) {
                // The boolean result is ignored; a failed write just drops that chunk.
                writeStreamData(pRealData, size);
            }
        }
    }

    /**
     * 移除录像文件
     */
    private void removeRecordFile() {
        // Deletes the file from disk and clears the reference; startRecord calls this only when
        // the header write failed.
        try {
            if (null == mRecordFile) {
                return;
            }

            mRecordFile.delete();

            mRecordFile = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直播时启动 Rtsp 客户端
     * 
     * @param mUri
     *            直播地址
     */
    private void startRtspEngineForLive(Uri mUri) throws PNetSDKException {
        // Codes: 1001 for a missing address, 1000 for a missing client, and the client's last
        // error when engine creation or start fails.
        if (null == mUri) {
            throw new PNetSDKException("PNetSDKEngine start failed!",
                    1001);
        }

        if (mRtspClient == null) {
            throw new PNetSDKException(
                    "startRtspEngine() RtspClient is null!",
                    1000);
        }

        // Registers this object as the callback, so stream data and messages arrive through
        // onDataCallBack and onMessageCallBack; -1 means creation failed.
        mRtspEngineIndex = mRtspClient.createRtspClientEngine(this, 3);
        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException(
                    "RtspClient createRtspClientEngine failed!",
                    mRtspClient.getLastError());
        }

        // The error is read before the engine is released so the release cannot overwrite it, and
        // the index is reset to -1 so later control calls throw 1003.
        if (!mRtspClient.startRtspProc(mRtspEngineIndex, mUri.toString())) {
            int error = mRtspClient.getLastError();
            mRtspClient.releaseRtspClientEngineer(mRtspEngineIndex);
            mRtspEngineIndex = -1;
            throw new PNetSDKException("RtspClient startRtspProc failed!", error);
        }

        // Set only after a successful start; startRecord checks this state.
        mNetSDKState = NETSDK_LIVE_START_STATE;
    }

    /**
     * 回放时启动 Rtsp 客户端
     * 
     * @param startTime
     *            回放开始时间
     * @param endTime
     *            回放结束时间
     */
    private void startRtspEngineForPlayback(ABS_TIME startTime, ABS_TIME endTime)
            throws PNetSDKException {
        // Address, device name, password and both times must all be present; an empty password
        // also fails with 1002.
        if (null == mUrl || mUrl.equals("") || null == mDeviceName
                || mDeviceName.equals("") || null == mDevicePassword
                || mDevicePassword.equals("") || null == startTime
                || null == endTime) {
            throw new PNetSDKException("startNetSDKPlayback() failed!",
                    1002);
        }

        if (mRtspClient == null) {
            throw new PNetSDKException(
                    "startRtspEnginePlayback() RtspClient is null!",
                    1000);
        }

        // Unlike live start, a creation failure here reports fixed code 1003 instead of
        // getLastError.
        mRtspEngineIndex = mRtspClient.createRtspClientEngine(this, 3);
        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException(
                    "startRtspEnginePlayback() RtspClient is null!",
                    1003);
        }

        CLog.d(TAG, "startRtspEngineForPlayback(), mUrl:" + mUrl);
        CLog.d(TAG, "startRtspEngineForPlayback(), mDeviceName:" + mDeviceName);
        // The password is masked in the log; only the address and user name are printed.
        CLog.d(TAG, "startRtspEngineForPlayback(), mDevicePassword:******");

        // On failure the order is the same as for live: read the error, release the engine, reset
        // the index.
        if (!mRtspClient.playbackByTime(mRtspEngineIndex, mUrl,
                mDeviceName, mDevicePassword, startTime, endTime)) {
            int error = mRtspClient.getLastError();
            mRtspClient.releaseRtspClientEngineer(mRtspEngineIndex);
            mRtspEngineIndex = -1;
            throw new PNetSDKException("RtspClient startRtspEnginePlayback failed!",
                    error);
        }

        mNetSDKState = NETSDK_PLAYBACK_START_STATE;
    }

    /**
     * 
     * @description 停止 rtsp 引擎
     * @method stopRtspEngine
     * @return void
     */
    private void stopRtspEngine() throws PNetSDKException {
        // Throws 1000 without a client and 1003 when no session is open, e.g. on a second call;
        // liveStop catches both.
        if (mRtspClient == null) {
            throw new PNetSDKException("stopRtspEngine() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("stopRtspEngine() RtspClient is null!",
                    1003);
        }

        // The session is stopped before its engine is released, then the index goes back to -1 and
        // the state to live-stopped.
        mRtspClient.stopRtspProc(mRtspEngineIndex);
        mRtspClient.releaseRtspClientEngineer(mRtspEngineIndex);
        mRtspEngineIndex = -1;

        mNetSDKState = NETSDK_LIVE_STOP_STATE;
    }

    /**
     * 停止回放
     */
    private void stopRtspEngineForPlayback() throws PNetSDKException {
        if (mRtspClient == null) {
            throw new PNetSDKException("playbackStop() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("playbackStop() RtspClient is null!",
                    1003);
        }

        mRtspClient.stopRtspProc(mRtspEngineIndex);
        mRtspClient.releaseRtspClientEngineer(mRtspEngineIndex);
        mRtspEngineIndex = -1;
        // Resets the position to 0 so getPlaybackPosition no longer reports 100 from an earlier
        // finish.
        mPlaybackPos = NETSDK_PLAYBACK_INIT_POSITION;

        mNetSDKState = NETSDK_PLAYBACK_STOP_STATE;
    }

    /**
     * 停止写文件流对象
     */
    private void stopWriteStreamData() {
        // Nothing to close if no data or header was ever written.
        if (null == mRecordFileOutputStream) {
            return;
        }

        try {
            mRecordFileOutputStream.flush();
            mRecordFileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The references are cleared even when flush or close fails; the file stays on disk.
            mRecordFileOutputStream = null;
            mRecordFile = null;
        }

    }

    /**
     * 系统绝对时间转换为设备使用的时间结构
     * 
     * @param timeValue
     *            系统绝对时间
     * @return 时间不大于 0 时返回 null
     */
    private ABS_TIME transformToAbs_TIME(long timeValue) {
        // Zero or negative input gives null; this is how a missing URL time becomes null.
        if (timeValue <= 0) {
            return null;
        }

        // Uses the default time zone, and the month is stored 1-based.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeValue);
        ABS_TIME absTime = new ABS_TIME();
        absTime.setYear(c.get(Calendar.YEAR));
        absTime.setMonth(c.get(Calendar.MONTH) + 1);
        absTime.setDay(c.get(Calendar.DAY_OF_MONTH));
        absTime.setHour(c.get(Calendar.HOUR_OF_DAY));
        absTime.setMinute(c.get(Calendar.MINUTE));
        absTime.setSecond(c.get(Calendar.SECOND));

        return absTime;
    }

    /**
     * 写码流
     * 
     * @param pRealData
     *            码流数据
     * @param size
     *            码流长度
     * @return 写入成功返回 true
     */
    private boolean writeStreamData(byte[] pRealData, int size) {
        // Negative or zero sizes are refused.
        if (null == pRealData || size <= 0) {
            return false;
        }

        // After stopWriteStreamData has cleared the file, late data is dropped here.
        if (null == mRecordFile) {
            return false;
        }

        try {
            // Opens the stream on first use; in normal flow writeStreamHead has already opened it.
            if (null == mRecordFileOutputStream) {
                mRecordFileOutputStream = new FileOutputStream(mRecordFile);
            }

            mRecordFileOutputStream.write(pRealData, 0, size);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 写文件头
     * 
     * @param file
     *            录像文件
     * @return 写入成功返回 true
     */
    private boolean writeStreamHead(File file) {
        // Without a cached head, i.e. before any type-1 callback, startRecord fails.
        if (null == file || null == mStreamHeadDataBuffer) {
            return false;
        }

        byte[] headArray = mStreamHeadDataBuffer.array();
        if (null == headArray) {
            mStreamHeadDataBuffer = null;
            return false;
        }

        try {
            // Opening the stream truncates the file, so the head is always its first bytes.
            if (null == mRecordFileOutputStream) {
                mRecordFileOutputStream = new FileOutputStream(file);
            }
            mRecordFileOutputStream.write(headArray, 0, headArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            // The references are dropped so startRecord can delete the file and a later attempt
            // opens a new stream.
            mRecordFileOutputStream = null;
            mStreamHeadDataBuffer = null;
            return false;
        }

        return true;
    }

    // /////////////////////////////////////////////////////////////////////
    // / NetSDKEngine 接口方法实现 ////////////////

    @Override
    public int getPlaybackPosition() throws PNetSDKException {
        // Returns 0 normally, 100 after the playback-end message, and 0 again after
        // stopRtspEngineForPlayback; this code sets no other values.
        return mPlaybackPos;
    }

    @Override
    public void liveStart(Uri mUri) throws PNetSDKException {
        // initialize() must run first so mRtspClient is set before the engine is created.
        CLog.d(TAG, "liveStart(), uri:" + mUri.toString());
        // 创建RTSP客户端管理
        initialize();

        // 开启 Rtsp 直播客户端
        startRtspEngineForLive(mUri);
    }

    @Override
    public void liveStop() {
        // Failures, such as no open session, are printed and not thrown.
        try {
            stopRtspEngine();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * Invoked by RtspClient for the engine created here. The listener receives each chunk before
     * it is recorded, and both use the same array.
     */
    @Override
    public void onDataCallBack(int loginId, int dataType, byte[] pRealData,
            int size, int mediaType, int frameNum, int realStamp) {
        // 对外数据传送
        if (null != mDataAndMessageListener) {
            mDataAndMessageListener.onDataCallback(dataType, pRealData, size);
        }
        // 写文件
        processRecordData(dataType, pRealData, size);
    }

    @Override
    public void onMessageCallBack(int loginId, int msgType, int msgCode,
            int resHandle, int sequence) {
        switch (msgType) {
        // Message 256 only sets the position to 100 and is not forwarded; 258 and every other type
        // go to the listener with a null third argument.
        case 256: // 回放结束
            mPlaybackPos = NETSDK_PLAYBACK_FINISH;
            Log.e(PNetSDKEngine.class.getSimpleName(), " PLAYBACK_FINISH! " + mPlaybackPos);
            break;

        case 258: // 连接异常
            if (null != mDataAndMessageListener) {
                mDataAndMessageListener.onMessageCallback(msgType, msgCode,
                        null);
            }
            Log.e(PNetSDKEngine.class.getSimpleName(), " RTSPCLIENT_MSG_CONNECTION_EXCEPTION "
                    + msgType);
            break;

        default:
            if (null != mDataAndMessageListener) {
                mDataAndMessageListener.onMessageCallback(msgType, msgCode,
                        null);
            }
            Log.e(PNetSDKEngine.class.getSimpleName(), " PLAYBACK_FINISH! " + mPlaybackPos);
        }
    }

    @Override
    public void playbackFast() throws PNetSDKException {
        // Throws 1000 without a client, 1003 without a session, and the client's last error if the
        // speed change is refused.
        if (mRtspClient == null) {
            throw new PNetSDKException("playbackFast() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("playbackFast() RtspClient is null!",
                    1003);
        }

        if (!mRtspClient.playbackFast(mRtspEngineIndex)) {
            throw new PNetSDKException("RtspClient playbackFast failed!",
                    mRtspClient.getLastError());
        }
    }

    @Override
    public void playbackLocate(long timeValue) throws PNetSDKException {
        CLog.d(TAG, "playbackLocate()");
        // A seek restarts the session: a running playback is stopped (engine released, position
        // reset), then a new one runs from start plus offset to the same end, with the address and
        // credentials from the last parse.
        if (mNetSDKState == NETSDK_PLAYBACK_START_STATE) {
            CLog.d(TAG, "playbackLocate() mNetSDKState == NETSDK_PLAYBACK_START_STATE");
            stopRtspEngineForPlayback();
        }

        ABS_TIME startLocationTime = getLocationTime(timeValue);
        startRtspEngineForPlayback(startLocationTime, mEndTime);

        mNetSDKState = NETSDK_PLAYBACK_START_STATE;
    }

    @Override
    public void playbackPause() throws PNetSDKException {
        // Throws 1000 without a client, 1003 without a session, and the client's last error if
        // pausing fails.
        if (mRtspClient == null) {
            throw new PNetSDKException("playbackPause() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("playbackPause() RtspClient is null!",
                    1003);
        }

        if (!mRtspClient.pause(mRtspEngineIndex)) {
            throw new PNetSDKException("RtspClient pause failed!",
                    mRtspClient.getLastError());
        }
    }

    @Override
    public void playbackResume() throws PNetSDKException {
        // Same checks as pause; resume failure reports the client's last error.
        if (mRtspClient == null) {
            throw new PNetSDKException("playbackResume() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("playbackResume() RtspClient is null!",
                    1003);
        }

        if (!mRtspClient.resume(mRtspEngineIndex)) {
            throw new PNetSDKException("RtspClient resume failed!",
                    mRtspClient.getLastError());
        }
    }

    @Override
    public void playbackSlow() throws PNetSDKException {
        // Throws 1000 without a client, 1003 without a session, and the client's last error if
        // slowing down fails.
        if (mRtspClient == null) {
            throw new PNetSDKException("playbackSlow() RtspClient is null!",
                    1000);
        }

        if (-1 == mRtspEngineIndex) {
            throw new PNetSDKException("playbackSlow() RtspClient is null!",
                    1003);
        }

        if (!mRtspClient.playbackSlow(mRtspEngineIndex)) {
            throw new PNetSDKException("RtspClient playbackSlow failed!",
                    mRtspClient.getLastError());
        }
    }

    @Override
    public void playbackLocate(long timeValue, Uri mUri)
            throws PNetSDKException {
        CLog.d(TAG, "playbackLocate()");
        if (mNetSDKState == NETSDK_PLAYBACK_START_STATE) {
            CLog.d(TAG, "playbackLocate() mNetSDKState == NETSDK_PLAYBACK_START_STATE");
            stopRtspEngineForPlayback();
        }

        // This overload reparses the URI, so the offset counts from the new starttime; the parse
        // runs after the stop, so a failure leaves no session open.
        if (!parsePlaybackUrl(mUri.toString())) {
            throw new PNetSDKException("initialize(url) parse failed!",
                    1002);
        }

        ABS_TIME startLocationTime = getLocationTime(timeValue);
        startRtspEngineForPlayback(startLocationTime, mEndTime);

        mNetSDKState = NETSDK_PLAYBACK_START_STATE;
    }

    @Override
    public void playbackStart(Uri mUri) throws PNetSDKException {
        // The null check runs before the URI is logged or parsed.
        if (null == mUri) {
            throw new PNetSDKException("PNetSDKEngine start failed!",
                    1001);
        }
        CLog.d(TAG, "playbackStart(), uri:" + mUri.toString());
        // 创建RTSP客户端管理
        initialize();

        // 解析回放URL
        if (!parsePlaybackUrl(mUri.toString())) {
            throw new PNetSDKException("initialize(url) parse failed!",
                    1002);
        }
        // 开启 Rtsp 回放客户端
        startRtspEngineForPlayback(mStartTime, mEndTime);
    }

    /**
     * Stop failures are printed and not thrown.
     */
    @Override
    public void playbackStop() {
        try {
            // 停止Rtsp
            stopRtspEngineForPlayback();
        } catch (PNetSDKException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataAndMessageListener(
            DataAndMessageCallback dataMessageListener) {
        // A null listener turns off forwarding of data and messages; recording goes on.
        mDataAndMessageListener = dataMessageListener;
    }

    @Override
    public boolean startRecord(String recordFolderPath, String fileName) {
        // Recording is only allowed while a live or playback session is started.
        if (mNetSDKState != NETSDK_LIVE_START_STATE
                && mNetSDKState != NETSDK_PLAYBACK_START_STATE) {
            return false;
        }

        // 结束已有录像
        stopRecord();

        // 创建空录像文件
        if (!createRecordFile(recordFolderPath, fileName)) {
            return false;
        }

        // 写文件头
        if (!writeStreamHead(mRecordFile)) {
            removeRecordFile();
            return false;
        }

        // 开启写文件流标志
        mRecordMark = true;

        // mRecordMark is set only after the header succeeds, so data callbacks write only behind a
        // written head.
        return true;
    }

    @Override
    public void stopRecord() {
        // When not recording this is a no-op, which lets startRecord call it first without harm.
        if (!mRecordMark)
            return;

        // 停止写文件流标志
        mRecordMark = false;

        // 结束写文件流
        stopWriteStreamData();

    }
}
