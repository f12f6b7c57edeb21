/* Stand-in for Hikvision's PlayM4 player SDK (vendor jar and native libraries, not served). There is no
 * decoder here: it hands out play ports, takes a stream (its header and data) or an existing file on a
 * port and reports the port's state (open, playing, sound), but it makes no picture, so a picture's size,
 * a JPEG, the file's time and the play position are not available (false, or -1 for values). */
package org.MediaPlayer.PlayM4;

import android.view.SurfaceHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Player {
    /** Error code: the player is not available. */
    public static final int PLAYM4_NOT_SUPPORT = 1;

    private static Player instance;

    public static synchronized Player getInstance() {
        if (instance == null) instance = new Player();
        return instance;
    }

    /** Per port in use: 0 free, 1 stream or file open, 2 playing. */
    private final Map<Integer, Integer> ports = new HashMap<>();
    private int soundPort = -1;

    /** Hands out a free play port (up to 16), -1 when none is left. */
    public synchronized int getPort() {
        for (int port = 0; port < 16; port++) {
            if (!ports.containsKey(port)) {
                ports.put(port, 0);
                return port;
            }
        }
        return -1;
    }

    public synchronized boolean freePort(int port) {
        if (soundPort == port) soundPort = -1;
        return ports.remove(port) != null;
    }

    private synchronized boolean move(int port, int from, int to) {
        Integer state = ports.get(port);
        if (state == null || state < from) return false;
        ports.put(port, to);
        return true;
    }

    /** Whether the port plays (a stream or file was opened and play called). */
    public synchronized boolean isPlaying(int port) {
        Integer state = ports.get(port);
        return state != null && state == 2;
    }

    public int getLastError(int port) {
        return PLAYM4_NOT_SUPPORT;
    }

    public boolean setStreamOpenMode(int port, int mode) {
        return move(port, 0, 0);
    }

    public boolean openStream(int port, byte[] header, int headerSize, int bufferSize) {
        return header != null && headerSize > 0 && move(port, 0, 1);
    }

    public synchronized boolean inputData(int port, byte[] data, int size) {
        Integer state = ports.get(port);
        return data != null && state != null && state >= 1;
    }

    public boolean closeStream(int port) {
        return move(port, 0, 0);
    }

    public boolean openFile(int port, String path) {
        return path != null && new File(path).isFile() && move(port, 0, 1);
    }

    public boolean closeFile(int port) {
        return move(port, 0, 0);
    }

    public boolean setDisplayCB(int port, PlayerCallBack.PlayerDisplayCB callback) {
        return false;
    }

    public boolean setFileEndCB(int port, PlayerCallBack.PlayerPlayEndCB callback) {
        return false;
    }

    public boolean play(int port, SurfaceHolder holder) {
        return move(port, 1, 2);
    }

    public boolean stop(int port) {
        return move(port, 1, 1);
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

    public synchronized boolean playSound(int port) {
        if (!isPlaying(port)) return false;
        soundPort = port;
        return true;
    }

    public synchronized boolean stopSound() {
        boolean on = soundPort >= 0;
        soundPort = -1;
        return on;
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
