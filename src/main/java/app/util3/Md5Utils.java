/*
 * Computes MD5 digests of strings and renders them as hex text. md5Hex gives lowercase, and
 * md5Upper gives uppercase through the shared toHexString. Both hash the string's bytes in the
 * platform default charset. When hashing fails, they return "" and null respectively instead of
 * throwing.
 */
package app.util3;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class Md5Utils {

    public static String md5Hex(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes());
            StringBuffer hexValue = new StringBuffer();
            byte[] md5Byte = md5.digest();

            for (int i = 0; i < md5Byte.length; i++) {
                int val = ((int) md5Byte[i]) & 0xff;
                // Pads values below 16 so each byte takes two characters, e.g. 7 gives "07",
                // making the result 32 characters long.
                if (val < 16) {
                    hexValue.append("0");
                }
                hexValue.append(Integer.toHexString(val));
            }
            return hexValue.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }


    /*
     * md5加密
     */
    public static String md5Upper(String string) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(string.getBytes());

            StringBuffer result = new StringBuffer();
            String hex = null;
            try {
                // digest(byte[]) first adds its argument after the bytes already passed to update,
                // then finishes the hash.
                hex = toHexString(md5.digest(result.toString().getBytes("UTF-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Null when the digest step failed, since the inner catch leaves hex unset.
            return hex;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String toHexString(byte[] b) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1) {
                buffer.append("0");
                buffer.append(plainText);
            } else {
                buffer.append(plainText);
            }
        }
        // Uppercasing with a fixed locale keeps the output independent of the device's default
        // locale.
        return buffer.toString().toUpperCase(Locale.ENGLISH);
    }

}
