package app.util2;

/**
 * The SDK's hidden strings, by index. Their texts are not recovered in this build, so each is
 * empty.
 */
public class EncodedStrings {
    public static byte[] get(int index) {
        return new byte[0];
    }
}
