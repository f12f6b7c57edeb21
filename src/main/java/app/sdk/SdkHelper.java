package app.sdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Input helpers of the Hikvision playback dialog.
 */
public class SdkHelper {

    /**
     * Trims the text; a time typed as "yyyy-MM-dd HH:mm:ss" becomes the ISO 8601 form the video
     * platform takes (e.g. "2020-05-01T08:00:00.000+08:00"). Null gives "".
     */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        String value = text.trim();
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            in.setLenient(false);
            Date date = in.parse(value);
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return value;
        }
    }
}
