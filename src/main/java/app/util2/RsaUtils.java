package app.util2;

import java.security.GeneralSecurityException;
import java.security.PublicKey;

import javax.crypto.Cipher;

/** RSA encryption with a public key (PKCS#1 padding). */
public class RsaUtils {
    public static byte[] encrypt(byte[] data, PublicKey key) throws GeneralSecurityException {
        if (key == null) {
            throw new GeneralSecurityException("no public key");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
