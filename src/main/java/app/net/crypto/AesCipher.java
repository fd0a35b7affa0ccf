/*
 * Wraps the platform Cipher for AES in CBC mode with PKCS5 padding. decrypt takes Base64 text plus
 * key and IV strings and returns text in the given encoding, or null on any failure. encrypt works
 * on raw bytes and turns any failure into a RuntimeException.
 */
package app.net.crypto;

import java.security.AlgorithmParameters;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AesCipher {
    /**
     * key and iv are turned into bytes with the default charset. They must give 16, 24 or 32 key
     * bytes and 16 IV bytes, or init fails and null is returned.
     */
    public static String decrypt(String source, String key, String iv, String encoding) {
        byte[] dd = Base64.decodeBase64(source.getBytes());
        byte[] keyBytes = key.getBytes();
        byte[] ivBytes = iv.getBytes();
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            AlgorithmParameters params = AlgorithmParameters.getInstance("AES");
            params.init(new IvParameterSpec(ivBytes));
            // 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, params);
            byte[] result = cipher.doFinal(dd);
            // Empty plaintext also yields null, just like a failure.
            if (result != null && result.length > 0) {
                return new String(result, encoding);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] encrypt(byte[] data, byte[] key, byte[] iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, keySpec, ivSpec);
            byte[] encrypted = cipher.doFinal(data);
            return encrypted;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
