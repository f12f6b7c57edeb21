package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Base64;

/**
 * Stands in for the device's camera app, which the JVM host lacks: once installed, the capture
 * intents (photo, video) resolve to it, and a capture started for a result "takes" a placeholder
 * picture (a small PNG; a few bytes for a video) into the intent's EXTRA_OUTPUT, or into a new file
 * whose uri is the result's data, and answers RESULT_OK.
 */
public final class DeviceCamera {
    static final String PACKAGE = "device.camera";
    public static final byte[] PICTURE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR4nGOo6MkjCTGMahjVgB0BAM1uFZAD5Mz8AAAAAElFTkSuQmCC");

    private DeviceCamera() {
    }

    /** Makes the capture intents resolve to the camera. */
    public static void install(Context context) {
        for (String action : new String[]{MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = PACKAGE;
            info.activityInfo.name = PACKAGE + ".Capture";
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }

    /** Whether the intent is a capture that the camera answers. */
    public static boolean handles(Intent intent) {
        ComponentName c = intent.getComponent();
        return (c != null && PACKAGE.equals(c.getPackageName()))
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) || MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction());
    }

    /**
     * Whether it takes the capture itself: a video, or a picture into the app's FileProvider or a new file; a
     * picture into a file or a media store entry is the launcher's camera's.
     */
    public static boolean takes(Intent capture) {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        return MediaStore.ACTION_VIDEO_CAPTURE.equals(capture.getAction()) || output == null
                || ("content".equals(output.getScheme()) && !MediaStore.AUTHORITY.equals(output.getAuthority()));
    }

    /** Takes the capture and hands RESULT_OK with its data to the activity that asked for it. */
    public static void answer(Activity caller, Intent capture) throws IOException {
        boolean video = MediaStore.ACTION_VIDEO_CAPTURE.equals(capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (output == null) {
            File file = new File(caller.getExternalCacheDir(), "capture" + System.currentTimeMillis() + (video ? ".mp4" : ".png"));
            output = Uri.fromFile(file);
            data.setData(output);
        }
        // A content uri of the app's FileProvider stands for a file of the app (its "paths").
        File file = "file".equals(output.getScheme()) ? new File(output.getPath())
                : ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(FileProvider.class, "getPathStrategy",
                ReflectionHelpers.ClassParameter.from(Context.class, caller), ReflectionHelpers.ClassParameter.from(String.class, output.getAuthority())),
                "getFileForUri", ReflectionHelpers.ClassParameter.from(Uri.class, output));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(video ? new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'} : PICTURE);
        }
        shadowOf(caller).receiveResult(capture, Activity.RESULT_OK, data);
    }
}
