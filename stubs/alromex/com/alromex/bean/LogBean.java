/* Stand-in for the vendor "alromex" log-upload library (no public artifact): one log line to upload. The
 * session id given by the log server and the sequence number of the last uploaded line are kept for the
 * process. */
package com.alromex.bean;

public class LogBean {
    /** Session id from the log server's registration answer. */
    public static String SESSION = "";
    private static long lastSentSeq = -1;

    public long seq;
    public long time;
    public String msg;
    public String className;
    public int line;
    public String tag;
    public String func;

    /** Records the sequence number of the last line uploaded. */
    public static synchronized void SET_SEQ_SP(long seq) {
        lastSentSeq = seq;
    }
}
