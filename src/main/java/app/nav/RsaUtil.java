/*
 * Encrypts text with RSA under a fixed public key. encryptByPublicKey base64-decodes the
 * X.509-encoded key, encrypts the UTF-8 bytes with PKCS#1 v1.5 padding and returns the ciphertext
 * as base64. The two private helpers wrap Commons Codec with a line length of 0, which turns off
 * line breaks, so the result is a single line.
 */
package app.nav;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import java.nio.charset.StandardCharsets;
import org.apache.commons.codec.binary.Base64;

public class RsaUtil {

    public static String encryptByPublicKey(String plainText) throws Exception {
        byte[] decoded = base64Decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCDw6HZm9M7aIMNP9NYM4iF58adrTNdCtT5pOtvbhzPzcfqy7Emhx8tvfbr3M145DbSg09WbBmVJyLmeVvcZVjZciscEWlxzBp11HQcRiYZu/v2SO9Mkvpv/JivuYPTMgcUMIzEQ8/V6oe9IGDu2iuJzCyG9Y6ZxWw1BFR15ZUaAwIDAQAB");
        //base64编码的公钥
        RSAPublicKey pubKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        // With PKCS#1 padding the input may be at most the key length in bytes minus 11, and
        // longer text makes doFinal throw. The padding is random, so the same text encrypts
        // differently on each call.
        byte[] cipherBytes = cipher.doFinal(plainText.getBytes("UTF-8"));
        String outStr = base64Encode(cipherBytes);
        return outStr;
    }

    //base64解码
    private static byte[] base64Decode(String input) {
        Base64 base64Codec = new Base64(0);
        byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
        // An empty input is returned as is, as an empty array.
        if (bytes != null && bytes.length != 0) {
            bytes = base64Codec.decode(bytes);
        }
        return bytes;
    }

    //base64编码
    private static String base64Encode(byte[] input) {
        if (input != null && input.length != 0) {
            Base64 base64Codec = new Base64(0);
            // 预估编码后的长度
            long encodedSize = base64Codec.getEncodedLength(input);
            // Rejects an encoded length that could not fit in a Java array.
            if (encodedSize > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Input array too big, the output array would be bigger (" + encodedSize
                        + ") than the specified maximum size of 2147483647");
            }
            if (input.length != 0) {
                input = base64Codec.encode(input);
            }
        }
        // An empty input gives an empty string.
        return input == null ? null : new String(input, StandardCharsets.UTF_8);
    }
}
