package codec;

import android.text.TextUtils;
import android.util.Base64;

/**
 * Turns the Base64 text of an attachment back into its bytes.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    /**
     * Returns null when the text is empty or is not Base64.
     */
    public static byte[] toBytes(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return Base64.decode(data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
