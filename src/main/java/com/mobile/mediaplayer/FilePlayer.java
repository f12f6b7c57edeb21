/*
 * Plays a local media file through the PlayM4 `Player` and exposes playback, seeking, audio and
 * frame-capture operations behind the `MediaPlayer` contract. The constructor only stores the Uri.
 * `start` takes the shared `Player` instance, and `startPlayer` then claims a port, registers this
 * object for the end-of-file callback, opens the file and plays it onto the `SurfaceView`'s
 * holder. Every later call goes through `mPlayerHandle` and `mPlayerPort`, which
 * `checkPlayerHandle` guards, and most calls also require `mCurrentPlaybackStatus` to be
 * `STATUS_PLAYING`. Captures read a JPEG frame whose buffer size comes from the frame dimensions,
 * then write it to a file or scale it into a thumbnail. `stop` releases the port and returns the
 * object to the stopped state.
 */
package com.mobile.mediaplayer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;
import com.mobile.util.CLog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import org.MediaPlayer.PlayM4.Player;
import org.MediaPlayer.PlayM4.PlayerCallBack;

/**
 * Also serves as the player's end-of-file listener: `startPlayer` registers this instance, so
 * `onPlayEnd` runs when the opened file finishes.
 */
public class FilePlayer extends MediaPlayer implements PlayerCallBack.PlayerPlayEndCB {
    /** 播放结束 */
    public final int FILE_FINISHED = 1;
    /**
     * 日志TAG
     */
    public final String TAG = "FilePlayer";
    /**
     * Set by `start`; `startPlayer` reads its holder as the render target, so it must be assigned
     * before `startPlayer` runs.
     */
    public SurfaceView mSurfaceView = null;
    /**
     * Holder taken from `mSurfaceView` during `startPlayer` and passed to `Player.play`;
     * `createViewSurface` can later attach a different holder.
     */
    public SurfaceHolder mSurfaceHolder = null;
    /**
     * 缩略图文件存放目录
     */
    public final String THUMBNAILDIR = "thumbnails";
    /**
     * 播放句柄端口错误
     */
    public final int ERROR_PLAYER_PORT = -1;
    /**
     * 播放句柄错误返回值
     */
    public final int ERROR_VALUE = -1;
    /**
     * 播放停止
     */
    public final int STATUS_STOP = 0;
    /**
     * 播放播放中
     */
    public final int STATUS_PLAYING = 1;
    /**
     * 播放暂停中
     */
    public final int STATUS_PAUSE = 2;
    /**
     * 原始抽帧图片文件
     */
    public File mPictureFile = null;
    /**
     * 略图尺寸
     */
    public final int THUMBNAIL_PICTURE_WIDTH = 88;
    /**
     * 略图尺寸
     */
    public final int THUMBNAIL_PICTURE_HEIGHT = 72;
    
    /**
     * 抓拍缩略图
     */
    public File mPicThumbnailFile = null;

    /**
     * 图片数据大小（宽 * 高 * 3）
     */
    public int mPictureSize = 0;
    /**
     * 消息回调接口
     */
    public MediaPlayerMessageCallback mMediaPlayerMessageCallback = null;
    /**
     * 当前播放状态
     */
    public int mCurrentPlaybackStatus = STATUS_STOP;
    /*
     * 播放器句柄
     */
    public Player mPlayerHandle = null;

    /**
     * 播放器句柄端口号
     */
    public int mPlayerPort = ERROR_PLAYER_PORT;
    /**
     * 文件句柄Uri
     */
    public Uri mUri = null;

    /**
     * @throws MediaPlayerException 
     */
    public FilePlayer(Uri uri) throws MediaPlayerException {
        super();
        // Only validates and stores the Uri (null is rejected with code 6); no player port or file
        // is opened until `start` is called.
        initialize(uri);
    }

    /**
     * 抓拍
     * 
     * @param dirPath
     * @param fileName
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public void capture(String dirPath, String fileName) throws PlayerException,
    MediaPlayerException {
        // Capture needs a decoded frame, so it is refused with code 14 unless the state is
        // `STATUS_PLAYING`; a paused player cannot capture.
        checkIsOnPlay();
        byte[] picture = getPictureOnJPEG();
        if(picture == null || picture.length == 0) {
           throw new MediaPlayerException("MediaPlayer get picture data error!", 13);
        }
        // Creates the directory and the empty target file and records it in `mPictureFile`, which
        // `writePictureToFile` then writes into.
        if (!createPictureFile(dirPath, fileName)) {
            throw new MediaPlayerException("MediaPlayer capture failed!", 9);
        }
        // 写入图片文件
        if (!writePictureToFile(picture, picture.length)) {
            // Deletes the empty or partial file so that a failed capture leaves no file behind,
            // then reports code 10.
            removePictureFile();
            throw new MediaPlayerException("MediaPlayer capture failed!", 10);
        }
    }

    /**
     * 抓缩略图，属于临时类型，非正式抓拍
     * 
     * @param dirPath
     * @param fileName
     */
    @Override
    public synchronized File captureThumbnailPicture(String dirPath, String fileName)
            throws PlayerException,
            MediaPlayerException {
        // Same gate as `capture`: the frame is read from the playing port, so a paused or stopped
        // player fails with code 14.
        checkIsOnPlay();
        byte[] picture = getPictureOnJPEG();
        if(picture == null || picture.length == 0) {
            throw new MediaPlayerException("MediaPlayer get picture data error!", 13);
        }
        // Places the file under a `thumbnails` subfolder of `dirPath`, e.g. `/sd/pics` + `a.jpg`
        // gives `/sd/pics/thumbnails/a.jpg`.
        if (!createThumbnailFile(dirPath, fileName)) {
            throw new MediaPlayerException("MediaPlayer capture thumbail pic failed!", 11);
        }
        // Decodes the JPEG, scales it to 88x72 and re-encodes it. This depends on `mPictureSize`,
        // which `getPictureOnJPEG` set just above.
        if (!writeThumbnailPictureToFile(picture, picture.length)) {
            removeThumbnailFile();
            throw new MediaPlayerException("MediaPlayer capture thumbail pic write failed!", 12);
        }
        // Returns the shared field; a later thumbnail capture on this object replaces it.
        return mPicThumbnailFile;
    }

    /**
     * 功能描述：确认是否在播放中
     * 
     * @throws MediaPlayerException
     */
    public void checkIsOnPlay() throws MediaPlayerException {
        // 播放状态
        if (STATUS_PLAYING != mCurrentPlaybackStatus) {
            // Only `STATUS_PLAYING` passes; both `STATUS_PAUSE` and `STATUS_STOP` are rejected
            // with code 14.
            throw new MediaPlayerException("MediaPlayer is not on Play.", 14);
        }
    }

    /** 
     * 刷新视频区域
     * @param sh
     */
    @Override
    public void createViewSurface(SurfaceHolder sh) throws PlayerException,
    MediaPlayerException {
        this.checkPlayerHandle();
        // Attaches the new holder as the video window for region 0 before the display region is
        // set on the same holder.
        this.mPlayerHandle.setVideoWindow(this.mPlayerPort, 0, sh);
        // Only the result of `setDisplayRegion` decides success; the return value of
        // `setVideoWindow` is not checked.
        boolean isSuccess = this.mPlayerHandle.setDisplayRegion(this.mPlayerPort, 0, null, sh, 1);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            // The message mentions `resume()`, but this exception is thrown from
            // `createViewSurface`; the error code comes from `getLastError` on the current port.
            throw new PlayerException("resume() player setVideoWindow failed, port:"
                    + mPlayerPort + " and ErrorCode: ", errorCode);
        }        
    }

    /** 
     * 解除视频区域
     */
    @Override
    public void destroyViewSurface() {
        try {
            this.checkPlayerHandle();
            // Detaches the window and display region by passing null holders. Any handle or port
            // error is only printed, so this never throws.
            this.mPlayerHandle.setVideoWindow(this.mPlayerPort, 0, null);
            this.mPlayerHandle.setDisplayRegion(this.mPlayerPort, 0, null, null, 1);
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }        
    }
    /**
     * 功能描述：快进 属于VOD播放
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public void fast() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // Asks the player to raise the playback speed one step on the current port. Speed state is
        // kept by the player, not by this class.
        boolean isSuccess = this.mPlayerHandle.fast(this.mPlayerPort);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("Player fast failed!", errorCode);
        }
    }

    /**
     * 功能描述：获取错误码
     */
    public int getError() {
        try {
            this.checkPlayerHandle();
        } catch (MediaPlayerException e) {
            // 获取不到错误码
            e.printStackTrace();
            // Returns -1 when there is no handle or valid port, so callers building a
            // `PlayerException` still get a code.
            return -1;
        }
        // Reads the player's last error for this port; call it right after the failing player
        // call, before another call replaces the error.
        int errorCode = mPlayerHandle.getLastError(mPlayerPort);
        return errorCode;
    }

    /**
     * 功能描述：获取文件总长度 属于VOD播放
     * 
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public long getFileLengthOfTime() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        long fileLengthOfTime = mPlayerHandle.getFileTime(mPlayerPort);
        // The player returns -1 on failure; any other value is returned as the file length.
        if (-1 == fileLengthOfTime) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("getFileLengthOfTime() Player getFileTime failed!", errorCode);
        }
        return fileLengthOfTime;
    }

    /**
     * 功能描述：文件回放中被播放的百分比 属于VOD播放
     * 
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public float getPlayPosition() throws PlayerException, MediaPlayerException {
        // Unlike most getters, this one does not check the play state, so it also works while
        // paused.
        this.checkPlayerHandle();
        float playPosition = this.mPlayerHandle.getPlayPos(mPlayerPort);
        if (-1 == playPosition) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("getPlayPosition() Player getPlayPos failed!", errorCode);
        }
        return playPosition;
    }

    /**
     * 功能描述：文件回放的时间 属于VOD播放
     * 
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public long getPlayedTime() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // The int result is widened to long on return; -1 signals failure.
        int playedTime = mPlayerHandle.getPlayedTime(mPlayerPort);
        if (-1 == playedTime) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("getFileLengthOfTime() Player getPlayedTime failed!",
                    errorCode);
        }
        return playedTime;
    }

    /**
     * 获取当前播放状态
     * 
     * @return
     */
    @Override
    public int getState() {
        return mCurrentPlaybackStatus;
    }

    /**
     * 文件播放结束消息的返回实现
     */
    @Override
    public void onPlayEnd(int nPort) {
        // Called by the player when the file reaches its end. Without a registered callback the
        // event is only logged and dropped.
        if (null == mMediaPlayerMessageCallback) {
            CLog.e(TAG, "mMediaPlayerMessageCallback is null !");
            return;
        }
        // Reports `FILE_FINISHED` (1) with both arguments 0. `mCurrentPlaybackStatus` stays
        // `STATUS_PLAYING`, so the caller decides whether to stop.
        mMediaPlayerMessageCallback.onMessageCallback(FILE_FINISHED, 0, 0);
    }

    /**
     * 功能描述：暂停 属于VOD播放状态
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public synchronized void pause() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        CLog.d(TAG, "pause(), mPlayerPort:" + mPlayerPort);
        // The second argument 1 pauses; `resume` calls the same method with 0.
        boolean isSuccess = this.mPlayerHandle.pause(mPlayerPort, 1);
        if (!isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException(
                    "pause() fail, mPlayerHandle.setVideoWindow() return false ! ", errorCode);
        }
        // State changes only after the player confirms. From here `checkIsOnPlay` blocks capture,
        // seek and speed calls until `resume`.
        mCurrentPlaybackStatus = STATUS_PAUSE;
        return;
    }

    /**
     * 功能描述：恢复播放 属于VOD播放状态
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public synchronized void resume() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        // There is no state precondition: calling this while already playing just asks the player
        // to un-pause and sets `STATUS_PLAYING` again.
        boolean isSuccess = this.mPlayerHandle.pause(mPlayerPort, 0);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("resume() Player resume failed!", errorCode);
        }
        mCurrentPlaybackStatus = STATUS_PLAYING;
    }

    /**
     * 设置回调接口
     */
    @Override
    public void setMessageCallback(MediaPlayerMessageCallback messageCallback)
            throws MediaPlayerException {
        // A null callback is rejected with code 16 rather than clearing the existing one, so a
        // callback cannot be unregistered through this method.
        if (null == messageCallback) {
            throw new MediaPlayerException("setMessageCallback() messageCallback is null!", 16);
        }
        mMediaPlayerMessageCallback = messageCallback;
    }

    /**
     * 功能描述：设置从文件头开始播放的百分比 属于VOD播放状态
     * 
     * @param position
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    @Override
    public void setPlayPosition(float position) throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // Only negative values are rejected here (code 1); the player decides whether values above
        // its range are accepted.
        if (position < 0) {
            throw new MediaPlayerException("setPlayPosition() param position: " + position
                    + "is error!", 1);
        }
        boolean isSuccess = this.mPlayerHandle.setPlayPos(mPlayerPort, position);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("setPlayPosition() Player setPlayPos failed!", errorCode);
        }
    }

    /**
     * 功能描述：设置从文件头开始播放的时间 属于VOD播放状态
     * 
     * @param time
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    @Override
    public void setPlayedTime(long time) throws MediaPlayerException, PlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // The time is narrowed to int for `setPlayedTimeEx`; its unit is whatever `getPlayedTime`
        // and `getFileLengthOfTime` report.
        boolean isSuccess = this.mPlayerHandle.setPlayedTimeEx(mPlayerPort, (int) time);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("setPlayedTime() fail, Player setPlayedTimeEx failed!",
                    errorCode);
        }
    }

    /**
     * 功能描述：慢放 属于VOD播放
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public void slow() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // Lowers the playback speed one step. On failure the exception text still reads "fast", so
        // tell the two apart by the stack trace.
        boolean isSuccess = this.mPlayerHandle.slow(this.mPlayerPort);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("Player fast failed!", errorCode);
        }
    }

    /**
     * 功能描述：开始播放 属于VOD播放状态
     * 
     * @param surfaceView
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    @Override
    public synchronized void start(SurfaceView surfaceView) throws MediaPlayerException,
            PlayerException {
        // Checked before anything else so that a null view leaves the handle and state unchanged.
        if (null == surfaceView) {
            throw new MediaPlayerException("start() fail, mSurfaceView is null ", 1);
        }
        mSurfaceView = surfaceView;
        // 获取播放句柄
        this.mPlayerHandle = Player.getInstance();
        if (null == mPlayerHandle) {
            throw new MediaPlayerException("initialize() Player handle is null!", 3);
        }
        // Any failure here throws before the next line runs, so the state stays `STATUS_STOP` and
        // capture, seek and speed calls keep failing.
        this.startPlayer();
        // Set only after `play` succeeded; the state checks in the other methods depend on this
        // ordering.
        mCurrentPlaybackStatus = STATUS_PLAYING;
    
    }

    /**
     * 功能描述：开始播放声音，如果没有播放，不允许进行该操作属于VOD播放状态
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    @Override
    public void startAudio() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        this.checkIsOnPlay();
        // Enables sound on this port; `stopAudio` uses a call that takes no port.
        boolean isSucess = this.mPlayerHandle.playSound(mPlayerPort);
        if (!isSucess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException(
                    "startAudio() fail, mPlayerHandle.playSound return false !", errorCode);
        }
    }

    @Override
    public synchronized void stop() {
        try {
            // If there is no handle or no valid port, the exception is printed and no field is
            // reset, so a second `stop` is harmless.
            this.checkPlayerHandle();
            // Release order is stop, close the file, then free the port, the reverse of
            // acquisition in `startPlayer`. Their return values are ignored.
            mPlayerHandle.stop(mPlayerPort);
            mPlayerHandle.closeFile(mPlayerPort);
            mPlayerHandle.freePort(mPlayerPort);

            // Clearing the handle and port makes every later operation fail in `checkPlayerHandle`
            // until `start` runs again.
            mPlayerHandle = null;
            mPlayerPort = ERROR_PLAYER_PORT;
            mCurrentPlaybackStatus = STATUS_STOP;
        } catch (MediaPlayerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：停止播放声音，如果没有播放，不允许进行该操作属于VOD播放状态
     */
    @Override
    public void stopAudio() {
        try {
            this.checkPlayerHandle();
            this.checkIsOnPlay();
            // `stopSound` takes no port argument, unlike `playSound`.
            boolean isSucess = this.mPlayerHandle.stopSound();
            if (!isSucess) {
                // 获取错误码
                int errorCode = getError();
                throw new PlayerException("stopAudio() fail, mPlayerHandle.playSound return false !",
                        errorCode);
            }
        } catch (Exception e) {
            // Every failure, including not playing, is printed and swallowed, so callers cannot
            // tell whether sound was stopped.
            e.printStackTrace();
        }
    }

    

    /**
     * Shared guard: code 3 when no handle is held, code 4 when no port was claimed or the port was
     * released.
     */
    private void checkPlayerHandle() throws MediaPlayerException {
        if (null == mPlayerHandle) {
            throw new MediaPlayerException("Player Handle is null!", 3);
        }

        if (ERROR_PLAYER_PORT == mPlayerPort) {
            throw new MediaPlayerException("Player Port error!", 4);
        }
    }

    /**
     * Returns the absolute path of `dirPath`, or "" for null or empty input or when a File call
     * throws. `mkdir` creates only the last path element.
     */
    private String createFileDir(String dirPath) {
        // 参数检测
        if (null == dirPath || dirPath.equals("")) {
            return "";
        }
        // 路径
        File dir = null;
        try {
            // 创建目录
            dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdir();
                // `createNewFile` runs on the path `mkdir` just handled. It creates nothing when
                // the directory now exists, and its result is ignored.
                dir.createNewFile();
            }
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
            // 返回
            return "";
        }
        // 返回路径
        return dir.getAbsolutePath();
    }

    /**
     * 创建抓拍图片文件
     * 
     * @param dirPath
     * @param fileName
     * @return
     */
    private boolean createPictureFile(String dirPath, String fileName) {
        // 参数检测
        if (null == dirPath || null == fileName || dirPath.equals("") || fileName.equals("")) {
            return false;
        }
        // 创建指定目录
        String createdDir = createFileDir(dirPath);
        // 检测目录合法性
        if (null == createdDir || createdDir.equals("")) {
            return false;
        }
        // 创建图片文件
        try {
            // The name is joined with the platform separator, e.g. `/sd/pics` + `x.jpg` gives
            // `/sd/pics/x.jpg`; an existing file is reused and later overwritten.
            mPictureFile = new File(createdDir + File.separator + fileName);
            // 检测
            if (null != mPictureFile && !mPictureFile.exists()) {
                mPictureFile.createNewFile();
            }
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
            // 返回
            mPictureFile = null;
            return false;
        }
        return true;
    }

    /**
     * Same steps as `createPictureFile`, plus an extra `thumbnails` subdirectory, and stores the
     * result in `mPicThumbnailFile`.
     */
    private boolean createThumbnailFile(String filePath, String fileName) {
        // 参数检测
        if (null == filePath || null == fileName || filePath.equals("") || fileName.equals("")) {
            return false;
        }
        // 创建指定目录
        String createdDir = createFileDir(filePath);
        // 检测目录合法性
        if (null == createdDir || createdDir.equals("")) {
            return false;
        }
        try {
            // 创建缩略图目录
            File thumbnailDir = new File(createdDir + File.separator + THUMBNAILDIR);
            if (!thumbnailDir.exists()) {
                thumbnailDir.mkdir();
                thumbnailDir.createNewFile();
            }
            // 创建
            mPicThumbnailFile = new File(thumbnailDir.getAbsolutePath() + File.separator + fileName);
            // 检测
            if (null != mPicThumbnailFile && !mPicThumbnailFile.exists()) {
                mPicThumbnailFile.createNewFile();
            }
        } catch (Exception e) {
            // 打印异常
            e.printStackTrace();
            // 返回
            mPicThumbnailFile = null;
            return false;
        }
        return true;
    }

    /**
     * Returns the Uri's path component, or "" when the Uri or its path is null; `startPlayer`
     * treats "" as a missing file (code 6).
     */
    private String getPath() {
        if (mUri == null) {
            return "";
        }
        String path = mUri.getPath();
        if (null == path) {
            return "";
        }
        return path;
    }

    /**
     * Builds a zero-terminated byte copy of the path, e.g. `/a.mp4` (6 bytes) becomes 7 bytes
     * ending in 0. It uses the platform default charset.
     */
    private byte[] getPathBuffer() {
        if (mUri == null) {
            return new byte[0];
        }
        String temp = mUri.getPath();
        byte[] pathBytes = temp.getBytes();

        // 以0结尾的路径字节
        byte[] temBytes = new byte[pathBytes.length + 1];
        System.arraycopy(pathBytes, 0, temBytes, 0, pathBytes.length);
        temBytes[pathBytes.length] = 0;
        return temBytes;
    }

    /**
     * Returns an encoded JPEG of the current frame, or an empty array when the size is unknown or
     * the player reports no bytes.
     */
    private byte[] getPictureOnJPEG() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();
        // Uses width*height*3 as an upper bound for the JPEG size; a 704x576 frame gives 1,216,512
        // bytes.
        final int maxBufferLength = getPictureSize();
        if (maxBufferLength <= 0) {
            return new byte[0];
        }
        // The buffer is filled by the player; `nBuffer` receives how many leading bytes are valid.
        byte[] pBufferReceiver = new byte[maxBufferLength];
        Player.MPInteger nBuffer = new Player.MPInteger();
        boolean isSuccess = mPlayerHandle.getJPEG(mPlayerPort, pBufferReceiver, maxBufferLength,
                nBuffer);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("getPictureOnJPEG() Player getJPEG failed!", errorCode);
        }
        // Only the first `nBuffer.value` bytes hold the image; the rest of the buffer is unused.
        int pBufferReceiverLength = nBuffer.value;
        if (pBufferReceiverLength <= 0) {
            return new byte[0];
        }

        // Wrapping at offset 0 with that length lets `get` copy exactly that prefix into a
        // right-sized array.
        ByteBuffer byteBuffer = ByteBuffer.wrap(pBufferReceiver, 0, pBufferReceiverLength);
        
        if (null == byteBuffer) {
            return new byte[0];
        }
        byte[] jpegBytes = new byte[pBufferReceiverLength];
        byteBuffer.get(jpegBytes);
        return jpegBytes;
    }

    /**
     * Queries the current frame dimensions and caches the raw RGB size in `mPictureSize`, which
     * thumbnail scaling reads later.
     */
    private int getPictureSize() throws PlayerException, MediaPlayerException {
        this.checkPlayerHandle();

        Player.MPInteger pnWidth = new Player.MPInteger();
        Player.MPInteger pnHeight = new Player.MPInteger();

        boolean isSuccess = this.mPlayerHandle.getPictureSize(mPlayerPort, pnWidth, pnHeight);
        if (false == isSuccess) {
            // 获取错误码
            int errorCode = getError();
            throw new PlayerException("Player getPictureSize failed!", errorCode);
        }

        // Three bytes per pixel: 352x288 gives 304,128. The int multiplication is not
        // range-checked.
        mPictureSize = pnWidth.value * pnHeight.value * 3;
        return mPictureSize;
    }

    /**
     * 功能描述:获取SurfaceHolder
     * 
     * @return
     */
    private SurfaceHolder getSurfaceHolder() {
        // 检查是否为空
        if (null == mSurfaceView) {
            // Returns null without throwing; `startPlayer` turns a null holder into code 15.
            CLog.e(TAG, "getSurface() surfaceView is null!");
            return null;
        }
        // 获取句柄
        SurfaceHolder surfaceHolder = mSurfaceView.getHolder();
        if (null == surfaceHolder) {
            CLog.e(TAG, "getSurface() surfaceHolder is null!");
            return null;
        }
        // 返回句柄
        return surfaceHolder;
    }

    /**
     * 功能描述：获取缩略图的图片
     * 
     * @param picByte
     * @param picByteLen
     * @return
     */
    private Bitmap getThumbailBitmap(byte[] picByte, int picByteLen) {
        // 参数检查
        if (null == picByte || picByte.length <= 0) {
            return null;
        }
        // 获取OPTS
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // 计算缩小比
        double sp = (mPictureSize / (88 * 72 * 3));
        // Integer division first: for a 704x576 frame, 1,216,512 / 19,008 = 64, and the square
        // root gives 8, the linear shrink factor.
        sp = Math.sqrt(sp);
        // Truncates `sp` - 0.5, so 8 becomes 7; for frames near 88x72 the result is 0, which
        // BitmapFactory treats as no subsampling.
        opts.inSampleSize = (int) (Math.abs(sp - 0.5));
        // 原始图片
        Bitmap srcPic = BitmapFactory.decodeByteArray(picByte, 0, picByteLen, opts);
        // 创建缩略图
        Bitmap res = Bitmap.createScaledBitmap(srcPic, THUMBNAIL_PICTURE_WIDTH,
                THUMBNAIL_PICTURE_HEIGHT, true);
        // 返回
        if (null == res) {
            return null;
        }
        return res;
    }

    /**
     * Only rejects a null Uri; it does not check whether the path exists, which `openFile` reports
     * later.
     */
    private void initialize(Uri uri) throws MediaPlayerException {
        // 检测
        if (null == uri) {
            throw new MediaPlayerException("initialize() Uri is null!", 6);
        }
        mUri = uri;
    }

    /**
     * 功能描述：删除抓拍图片
     */
    private void removePictureFile() {
        // 是否建立
        try {
            // Nothing to delete when no file was created; on success the field is cleared so that
            // a stale file is never reused.
            if (mPictureFile == null) {
                return;
            }
            // 删除JPG文件
            mPictureFile.delete();
            mPictureFile = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功能描述：删除缩略图
     */
    private void removeThumbnailFile() {
        // 是否建立
        try {
            if (mPicThumbnailFile == null) {
                return;
            }
            // 删除JPG文件
            mPicThumbnailFile.delete();
            mPicThumbnailFile = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acquires player resources in a fixed order: port, end callback, open file, surface, play.
     * Each failure rolls back what came before and throws.
     */
    private void startPlayer() throws MediaPlayerException, PlayerException {
        // 获取播放路径
        String filePath = getPath();
        // 路径检测
        if (null == filePath || filePath.equals("")) {
            throw new MediaPlayerException("initialize() Uri is null!", 6);
        }
        if (null == mPlayerHandle) {
            throw new MediaPlayerException("startPlayer(): Player handle is null!", 3);
        }
        // 申请端口
        mPlayerPort = mPlayerHandle.getPort();
        // With no port available the handle is dropped as well, so `checkPlayerHandle` fails with
        // code 3 afterwards.
        if (ERROR_PLAYER_PORT == mPlayerPort) {
            // 播放器句柄释放
            mPlayerHandle = null;
            // 抛出异常
            throw new MediaPlayerException("startPlayer(): Player port error!", 4);
        }
        // Registered before opening the file, so the end-of-file event can reach `onPlayEnd` as
        // soon as playback runs.
        boolean isSuccess = mPlayerHandle.setFileEndCB(mPlayerPort, this);
        if (!isSuccess) {
            // 获取错误码
            int errorCode = getError();
            // 释放端口
            mPlayerHandle.freePort(mPlayerPort);
            // 端口
            mPlayerPort = ERROR_PLAYER_PORT;
            throw new PlayerException("StartPlayer() fail, "
                    + "mPlayerHandle.setFileEndCB() return false", errorCode);
        }
        // Opens by path string; `getPathBuffer` is not used here.
        isSuccess = mPlayerHandle.openFile(mPlayerPort, filePath);
        if (!isSuccess) {
            // 获取错误码
            int errorCode = getError();
            // 释放端口
            mPlayerHandle.freePort(mPlayerPort);
            // 端口
            mPlayerPort = ERROR_PLAYER_PORT;
            throw new PlayerException("startPlayer() fail, "
                    + "mPlayerHandle.openFile() return false", errorCode);
        }
        // 获取SurfaceHolder
        mSurfaceHolder = getSurfaceHolder();
        // 检测SurfaceHolder是否为空
        if (null == mSurfaceHolder) {
            // 播放器句柄释放
            mPlayerHandle = null;
            throw new MediaPlayerException("startPlayer() fail, mSurface is null !", 15);
        }
        // 播放句柄
        isSuccess = mPlayerHandle.play(mPlayerPort, mSurfaceHolder);
        // On play failure the file is closed and the port freed before the handle is dropped,
        // leaving nothing claimed.
        if (!isSuccess) {
            // 获取错误码
            int errorCode = getError();
            // 关闭文件
            mPlayerHandle.closeFile(mPlayerPort);
            // 释放端口
            mPlayerHandle.freePort(mPlayerPort);
            // 端口
            mPlayerPort = ERROR_PLAYER_PORT;
            // 播放器句柄释放
            mPlayerHandle = null;
            throw new PlayerException("startPlayer() fail, mPlayerHandle.play() failed!", errorCode);
        }
       
    }

    /**
     * Writes `len` bytes to `mPictureFile`, recreating it if it was removed since creation. On any
     * exception the file is deleted and the field cleared.
     */
    private boolean writePictureToFile(byte[] picture, int len) {
        // 参数检查
        if (null == picture || len <= 0) {
            return false;
        }
        // 内存文件检测
        if (null == mPictureFile) {
            return false;
        }
        FileOutputStream fos = null;
        // 写入失败删除文件
        try {
            // The file may have been deleted externally between creation and this write, so it is
            // recreated here.
            if (!mPictureFile.exists()) {
                mPictureFile.createNewFile();
            }
            // 创建数据缓冲文件流
            fos = new FileOutputStream(mPictureFile);
            // 写入图片文件
            fos.write(picture, 0, len);
            // 清空缓冲区
            fos.flush();
            // 关闭文件流
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed again on the error path, since the exception may have skipped
            // the close in the try block.
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            // 删除文件
            mPictureFile.delete();
            // Clearing the field after deletion makes the caller's `removePictureFile` call a
            // no-op.
            mPictureFile = null;
            return false;
        }
 
        return true;
    }

    /**
     * 功能描述：写入缩略图到文件中
     * 
     * @return
     */
    private boolean writeThumbnailPictureToFile(byte[] picture, int len) {
        // 参数检测
        if (null == picture || len <= 0) {
            return false;
        }
        // 缩略图文件
        if (null == mPicThumbnailFile) {
            return false;
        }
        // 获取缩略图
        Bitmap thumbailBitmap = getThumbailBitmap(picture, len);
        // A null result means the input array was empty, so nothing is written and the caller
        // deletes the empty file.
        if (null == thumbailBitmap) {
            return false;
        }
        // 写入缩略图文件流
        FileOutputStream fos = null;
        // Compressed at JPEG quality 100; on failure the stream is closed and
        // `removeThumbnailFile` deletes the partial file.
        try {
            // 创建文件流
            fos = new FileOutputStream(mPicThumbnailFile);
            // 写入缩略图文件
            thumbailBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            // 清空缓存
            fos.flush();
            // 关闭文件流
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (null != fos) {
                try {
                    fos.close();
                } catch (Exception closeException) {
                    closeException.printStackTrace();
                }
            }
            // Deletes the partial thumbnail and clears `mPicThumbnailFile`, so the caller sees
            // failure, not a stale file.
            removeThumbnailFile();
            return false;
        }
        return true;
    }

    /**
     * Same steps as `start(SurfaceView)`; the `uri` argument is not read, and the file played is
     * the one given to the constructor.
     */
    @Override
    public void start(SurfaceView surfaceView, Uri uri) throws MediaPlayerException,
            PlayerException, PNetSDKException, DNetSDKException {
        if (null == surfaceView) {
            throw new MediaPlayerException("start() fail, mSurfaceView is null ", 1);
        }
        mSurfaceView = surfaceView;
        // 获取播放句柄
        this.mPlayerHandle = Player.getInstance();
        if (null == mPlayerHandle) {
            throw new MediaPlayerException("initialize() Player handle is null!", 3);
        }
        // Failures leave the state at `STATUS_STOP`, exactly as in the single-argument `start`.
        this.startPlayer();
        mCurrentPlaybackStatus = STATUS_PLAYING;
    
    }

    @Override
    public long getStreamRate() {
        
        // Always 0; file playback reports no stream rate.
        return 0;
    }
}
