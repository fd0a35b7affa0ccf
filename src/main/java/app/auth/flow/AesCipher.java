/*
 * Decrypts Base64 text with AES in ECB mode with PKCS5 padding, keyed by the raw bytes of the
 * given key string, and returns the plaintext decoded with the platform default charset.
 */
package app.auth.flow;

import org.apache.commons.codec.binary.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static String decryptAes(String encData, String key) {

        byte[] raw = null;
        try {
            // The key bytes come from the default charset, and AES accepts only 16, 24 or 32
            // bytes, so any other length makes init throw into the catch below.
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(),
                    "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] encryptedTextBytes = Base64.decodeBase64(encData.getBytes());
            raw = cipher.doFinal(encryptedTextBytes);
        } catch (Exception e) {
            // Any failure, such as bad Base64, a wrong key or bad padding, yields an empty string
            // instead of an exception.
            e.printStackTrace();
            raw = new String("").getBytes();
        }
        return new String(raw);
    }
}
