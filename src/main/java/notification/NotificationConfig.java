package notification;

/**
 * What a notification shows: its id, icon and title.
 */
public class NotificationConfig {

    public int id;
    public int iconResId;
    public String title;
    public String content;
}
