/*
 * Computes the MD5 digest of a string's bytes and returns it as lowercase hexadecimal.
 */
package app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils{
    /**
     * Used building output as Hex
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 获取String类型的MD5值
     *
     * @param secretText 要计算MD5的字符串
     */
    public static String md5(String secretText){
        // Null or empty input, or a missing MD5 provider, yields the empty string instead of an
        // exception.
        String result = "";
        if (secretText == null || secretText.length() == 0) {
            return result;
        }
        byte[] secretBytes = null;
        // getBytes uses the platform default charset, so non-ASCII text is hashed according to
        // that encoding.
        byte[] bytes = secretText.getBytes();
        if (bytes != null && bytes.length > 0) {
            try {
                // 生成一个MD5加密计算摘要
                MessageDigest md = MessageDigest.getInstance("MD5");
                //计算摘要
                md.update(bytes);
                secretBytes = md.digest();          //获取加密后的byte数组
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }

        if (secretBytes == null || secretBytes.length <= 0){
            return result;
        }
        int len = secretBytes.length;
        // Each byte becomes two hex characters, so a 16-byte digest gives 32 characters. For byte
        // 0xAB, the high nibble (shifted with >>> 4 and masked with 0x0f) selects 'a' and the low
        // nibble selects 'b'.
        char chars[] = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++){
            chars[j++] = HEX_DIGITS[(secretBytes[i] >>> 4) & 0x0f];
            chars[j++] = HEX_DIGITS[secretBytes[i] & 0x0f];
        }
        return new String(chars);

    }

}
