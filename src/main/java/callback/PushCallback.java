package callback;

/** A screen opened from a notification: hears the push content the app kept for it. */
public interface PushCallback {

    void onPushContent(String content);
}
