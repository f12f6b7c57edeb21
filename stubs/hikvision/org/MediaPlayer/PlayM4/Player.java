/* Stand-in for Hikvision's PlayM4 player SDK (vendor jar and native libraries, not served). There is no
 * decoder here: getPort() hands out no play port (-1), every call on a port fails (false, or -1 for
 * values), and getLastError gives PLAYM4_NOT_SUPPORT. */
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

public class Player {
    /** Error code: the player is not available. */
    public static final int PLAYM4_NOT_SUPPORT = 1;

    private static Player instance;

    public static synchronized Player getInstance() {
        if (instance == null) instance = new Player();
        return instance;
    }

    public int getPort() {
        return -1;
    }

    public boolean freePort(int port) {
        return false;
    }

    public int getLastError(int port) {
        return PLAYM4_NOT_SUPPORT;
    }

    public boolean setStreamOpenMode(int port, int mode) {
        return false;
    }

    public boolean openStream(int port, byte[] header, int headerSize, int bufferSize) {
        return false;
    }

    public boolean inputData(int port, byte[] data, int size) {
        return false;
    }

    public boolean closeStream(int port) {
        return false;
    }

    public boolean openFile(int port, String path) {
        return false;
    }

    public boolean closeFile(int port) {
        return false;
    }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callback) {
        return false;
    }

    public boolean setFileEndCB(int port, PlayerCallBack.PlayerPlayEndCB callback) {
        return false;
    }

    public boolean play(int port, SurfaceHolder holder) {
        return false;
    }

    public boolean stop(int port) {
        return false;
    }

    public boolean pause(int port, int pause) {
        return false;
    }

    public boolean fast(int port) {
        return false;
    }

    public boolean slow(int port) {
        return false;
    }

    public boolean playSound(int port) {
        return false;
    }

    public boolean stopSound() {
        return false;
    }

    public boolean setVideoWindow(int port, int regionNum, SurfaceHolder holder) {
        return false;
    }

    public boolean setDisplayRegion(int port, int regionNum, MPRect srcRect, SurfaceHolder holder, int enable) {
        return false;
    }

    public long getFileTime(int port) {
        return -1;
    }

    public float getPlayPos(int port) {
        return -1;
    }

    public boolean setPlayPos(int port, float position) {
        return false;
    }

    public int getPlayedTime(int port) {
        return -1;
    }

    public boolean setPlayedTimeEx(int port, int timeMs) {
        return false;
    }

    public boolean getJPEG(int port, byte[] buffer, int bufferSize, MPInteger pictureSize) {
        return false;
    }

    public boolean getPictureSize(int port, MPInteger width, MPInteger height) {
        return false;
    }

    public boolean getSystemTime(int port, MPSystemTime time) {
        return false;
    }

    /** An int out-parameter. */
    public static class MPInteger {
        public int value;
    }

    /** A rectangle of the picture. */
    public static class MPRect {
        public int left;
        public int top;
        public int right;
        public int bottom;
    }

    /** A date and time out-parameter (month 1 to 12). */
    public static class MPSystemTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
        public int ms;
    }
}
