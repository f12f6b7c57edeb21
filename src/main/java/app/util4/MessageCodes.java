/*
 * Codes for Handler messages; each value is distinct so a receiver can tell messages apart, and a
 * new code must not reuse an existing one.
 */
package app.util4;

/**
 * Handler方法的code管理
 *
 */
public class MessageCodes {
    public static final int MESSAGE_NEW_VERSION = 10001;
    public static final int MESSAGE_NO_NEW_VERSION = 10002;
    public static final int SIGN_LOGIN_OUT_FINISHED = 10003;

    public static final int MESSAGE_COMPRESS_SUCCESS = 10004;
    public static final int MESSAGE_COMPRESS_FAILED = 10005;
    public static final int MESSAGE_TAKE_PHOTO_ROTATE = 90027;
}
