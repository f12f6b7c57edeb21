package app.util2;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Encrypts cache entries with AES under the upload key; inner, when set, transforms them first. */
public class Crypter {
    public Transform inner;
    public String key = "";

    public interface Transform {
        byte[] transform(byte[] data);
    }

    public byte[] encrypt(byte[] data) {
        try {
            byte[] k = java.util.Arrays.copyOf(key.getBytes("UTF-8"), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            ErrorReporter.instance.report(e, 1, "Crypter", "encrypt");
            return data;
        }
    }
}
