package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

/**
 * Builds and shows the app's notifications on one channel; also the foreground notification of
 * the tracking services.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "rk_dongchangfu";
    private static NotificationHelper instance;

    public final NotificationManager notificationManager;
    private final Context context;

    private NotificationHelper(Context context) {
        this.context = context.getApplicationContext();
        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "智慧东昌", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private Notification.Builder builder() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
    }

    /** The ongoing notification of a foreground service. */
    public Notification buildNotification(Service service, int id) {
        return builder()
                .setSmallIcon(service.getApplicationInfo().icon)
                .setContentTitle("智慧东昌")
                .setOngoing(true)
                .build();
    }

    public void show(NotificationConfig config, int id) {
        Notification notification = builder()
                .setSmallIcon(config.iconResId)
                .setContentTitle(config.title)
                .setContentText(config.content)
                .build();
        notificationManager.notify(id, notification);
    }
}
