package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;
import java.util.zip.GZIPOutputStream;

/** Byte helpers of the device-information upload: hex, UTF-8, gzip and length-prefixed fields. */
public class ByteUtils {

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        return out.toByteArray();
    }

    /** Writes one field: its length byte, then its bytes. */
    public static void write(ByteArrayOutputStream os, byte len, byte[] data) {
        os.write(len);
        if (len != 0 && data != null) {
            os.write(data, 0, Math.min(data.length, len & 0xff));
        }
    }

    /**
     * The SDK's hidden strings are not decoded in this build: the text is returned as it is
     * (so a permission or setting named by such a text is not found).
     */
    public static String decode(String text) {
        return text;
    }

    /** The upload's public key; none is known in this build. */
    public static PublicKey getPublicKey() {
        return null;
    }
}
