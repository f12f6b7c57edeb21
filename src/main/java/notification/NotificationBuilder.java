package notification;

/**
 * A notification config for the given notification id.
 */
public class NotificationBuilder extends NotificationConfig {

    public NotificationBuilder(int id) {
        this.id = id;
    }
}
