/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the key string's
 * bytes directly as the key and Base64 text for the ciphertext, so decrypt reverses encrypt given
 * the same key.
 */
package app.util3;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final VodLogger log = VodLogger.getInstance();

    public static String encrypt(String data, String key) {

        byte[] results = null;
        try {
            // The key's byte length in the platform default charset must be 16, 24 or 32 for AES,
            // or init throws.
            SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skey);
            results = cipher.doFinal(data.getBytes());

        } catch (Exception e) {
            log.e(e.toString());

        }
        byte[] newBytes = org.apache.commons.codec.binary.Base64.encodeBase64(results);
        String daa2 = new String(newBytes);

        return daa2;
    }

    public static String decrypt(String data, String key) {

        byte[] results = null;
        try {
            SecretKeySpec skey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skey);
            byte[] rawData = org.apache.commons.codec.binary.Base64.decodeBase64(data.getBytes());
            results = cipher.doFinal(rawData);

        } catch (Exception e) {

            // Any failure, such as a wrong key or corrupted input, yields an empty string instead
            // of an exception.
            results = "".getBytes();
        }

        return new String(results);
    }


}
