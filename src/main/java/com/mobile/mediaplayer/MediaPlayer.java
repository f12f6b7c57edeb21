package com.mobile.mediaplayer;

import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.mobile.exception.DNetSDKException;
import com.mobile.exception.MediaPlayerException;
import com.mobile.exception.PNetSDKException;
import com.mobile.exception.PlayerException;

import java.io.File;
import java.util.Calendar;

/**
 * This is the base contract for players. Core controls are abstract. Optional features default to
 * a no-op, 0 or null, so a subclass overrides only what it supports.
 */
public abstract class MediaPlayer {
    /**
     * 功能描述：播放结束时返回
     */
    public static final int FILE_PLAY_END = 100;
    /** 申请端口失败 */
    public static final int START_PLAY_FAILED = 2;
    /** 申请端口成功 */
    public static final int START_PLAY_SUCCESS = 1;
    /** 录像文件播放结束 */
    public static final int VODPLAYER_PLAY_END = 101;

    /**
     * 创建播放器
     * 
     * @param surfaceView
     * @param uri
     * @throws PNetSDKException
     * @throws MediaPlayerException
     * @throws PlayerException
     * @throws DNetSDKException
     */
    public abstract void start(SurfaceView surfaceView, Uri uri) throws MediaPlayerException,
            PlayerException, PNetSDKException, DNetSDKException;

    /**
     * 
     * 绑定surface
     * 
     * @param sh
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    public void createViewSurface(SurfaceHolder sh) throws PlayerException,
            MediaPlayerException {
    };

    /**
     * 
     * 解除绑定surface
     */
    public void destroyViewSurface() {
    }

    /**
     * 快速
     * 
     * @throws MediaPlayerException
     * @throws PNetSDKException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public abstract void fast() throws MediaPlayerException, PlayerException, PNetSDKException,
            DNetSDKException;

    /**
     * 获取文件总长度
     * 
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public long getFileLengthOfTime() throws PlayerException, MediaPlayerException {
        // The default 0 means no length is known. FilePlayer overrides this with the native file
        // time.
        return 0;
    };

    /**
     * 获取当前播放时Calender
     * 
     * @return
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    public Calendar getOSDTime() throws MediaPlayerException, PlayerException {
        // The default null means there is no OSD time. Callers must handle null.
        return null;
    }

    /**
     * 获取播放位置
     * 
     * @return
     * @throws MediaPlayerException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public float getPlayPosition() throws MediaPlayerException, DNetSDKException, PlayerException {
        // The default 0 is also a valid start position, so it cannot signal that the feature is
        // unsupported.
        return 0;
    }

    /**
     * 获取播放的时间
     * 
     * @return
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public long getPlayedTime() throws MediaPlayerException, PlayerException {
        // The default 0 means no played time is known.
        return 0;
    }

    /**
     * 获取流量
     * 
     * @return
     */
    public abstract long getStreamRate();

    /**
     * 获取当前状态
     * 
     * @return
     */
    public abstract int getState();

    /**
     * 功能描述：暂停 属于VOD播放状态
     * 
     * @throws MediaPlayerException
     * @throws DNetSDKException
     * @throws PNetSDKException
     * @throws PlayerException
     */
    public abstract void pause() throws PlayerException, PNetSDKException, DNetSDKException,
            MediaPlayerException;

    /**
     * 恢复播放
     * 
     * @throws MediaPlayerException
     * @throws DNetSDKException
     * @throws PNetSDKException
     * @throws PlayerException
     */
    public abstract void resume() throws PlayerException, PNetSDKException, DNetSDKException,
            MediaPlayerException;

    /**
     * 开启录像功能
     * 
     * @param fileDir
     * @param fileName
     * @throws MediaPlayerException
     */
    public void startRecord(String fileDir, String fileName) throws MediaPlayerException {
    }

    /**
     * 抓拍
     * 
     * @param fileDir
     * @param fileName
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public abstract void capture(String fileDir, String fileName) throws PlayerException,
            MediaPlayerException;

    /**
     * 功能描述：抓拍缩略图，给告警消息使用
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public File captureThumbnailPicture(String dirPath, String fileName) throws PlayerException,
            MediaPlayerException {
        // The default null means thumbnails are unsupported. FilePlayer returns the written file
        // instead.
        return null;
    }

    /**
     * 停止录像功能
     */
    public void stopRecord() {
    }

    /**
     * 停止
     */
    public abstract void stop();

    /**
     * 回调
     * 
     * @param messageCallback
     * @throws MediaPlayerException
     */
    public abstract void setMessageCallback(MediaPlayerMessageCallback messageCallback)
            throws MediaPlayerException;

    /**
     * 设置播放位置
     * 
     * @param position
     * @throws MediaPlayerException
     * @throws PlayerException
     */
    public void setPlayPosition(float position) throws MediaPlayerException, PlayerException {
    }

    /**
     * 设置播放时间
     * 
     * @param time
     * @throws MediaPlayerException
     * @throws PNetSDKException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public void setPlayedTime(long time) throws MediaPlayerException, PlayerException,
            PNetSDKException, DNetSDKException {
    }

    /**
     * set the play time of the file
     * 
     * @param time
     * @param uri
     * @throws MediaPlayerException
     * @throws PNetSDKException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public void setPlayedTime(long time, Uri uri) throws MediaPlayerException, PlayerException,
            PNetSDKException, DNetSDKException {
    }

    /**
     * 慢放
     * 
     * @throws MediaPlayerException
     * @throws PNetSDKException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public abstract void slow() throws MediaPlayerException, PlayerException, PNetSDKException,
            DNetSDKException;

    /**
     * 开始
     * 
     * @param surfaceView
     * @throws MediaPlayerException
     * @throws PNetSDKException
     * @throws DNetSDKException
     * @throws PlayerException
     */
    public abstract void start(SurfaceView surfaceView) throws MediaPlayerException, PlayerException,
            PNetSDKException, DNetSDKException;

    /**
     * 开始Audio
     * 
     * @throws PlayerException
     * @throws MediaPlayerException
     */
    public abstract void startAudio() throws PlayerException, MediaPlayerException;

    /**
     * 停止Audio
     */
    public abstract void stopAudio();
}
