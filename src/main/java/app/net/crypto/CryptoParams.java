/*
 * Derives request keys and encrypts or decrypts strings. Some keys are an MD5 hash of the device
 * MAC plus other inputs, cut to 16 characters and fed to AesCipher as both key and IV. Others pick
 * a cipherKeys entry by index and hand it to the native routines behind MyApplication's getJniApi.
 * The chosen index is returned with the result, and decodeWithKey takes such an index back.
 */
package app.net.crypto;

import android.os.Build;
import android.util.Base64;
import android.util.Pair;

import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.net.AppConfig;
import app.util.DeviceInfo;
import app.util3.Md5Utils;
import app.util.NetworkInfo;

public class CryptoParams {
    public static String[] cipherKeys = {"KEY_PH_0", "KEY_PH_1", "KEY_PH_2", "KEY_PH_3", "KEY_PH_4", "KEY_PH_5", "KEY_PH_6", "KEY_PH_7", "KEY_PH_8"};

    public static String encryptWithKey(String data, String key) {
        String keyString = deriveKeyFrom(key);
        // The same derived string serves as key and IV, so equal data and key always give the same
        // Base64 text.
        byte[] encryptedBytes = AesCipher.encrypt(data.getBytes(), keyString.getBytes(), keyString.getBytes());
        return new String(org.apache.commons.codec.binary.Base64.encodeBase64(encryptedBytes));
    }

    public static Pair<String, Integer> encryptParams(String url, String key) {
        // Math.random() lies in [0,1), so t runs from 1 to 7; entries 0 and 8 of cipherKeys are
        // never chosen here.
        int t = (int) ((Math.random() * 7.0d) + 1.0d);
        Debuger.printfError("getEncryptionParamsN t", String.valueOf(t));
        MyApplication instance = MyApplication.getInstance();
        byte[] ciphertext = instance.getJniApi().encodeAES(cipherKeys[t].getBytes(), key.getBytes(), url.getBytes());
        // Flag 2 is Base64.NO_WRAP, so the text has no line breaks.
        String ciphertextStr = new String(Base64.encodeToString(ciphertext, 2));
        Debuger.printfError("getEncryptionParamsN  params", url);
        Debuger.printfError("getEncryptionParamsN  model", AppConfig.PlayerConfig.MODEL);
        Debuger.printfError("getEncryptionParamsN  utctime", key);
        Debuger.printfError("getEncryptionParamsN  ciphertextStr", ciphertextStr);
        return new Pair<>(ciphertextStr, t);
    }

    public static String deriveKey() {
        // The MAC string needs at least 10 characters; characters 4 to 9 are used.
        String macString = DeviceInfo.getMac().substring(4, 10);
        String inputString = macString + "SALT_PLACEHOLDER" + Build.MODEL;
        String hashString = Md5Utils.md5Hex(inputString);
        // Characters 8 to 23 of the hash, 16 in all, become the key.
        return hashString.substring(8, 24);
    }

    public static String decryptString(String line) {
        String keyString = deriveKey();
        return AesCipher.decrypt(line, keyString, keyString, "utf8");
    }

    public static Pair<Integer, String> generateKeyParams(String curtime) {
        int t = (int) ((Math.random() * 7.0d) + 1.0d);
        String macString = DeviceInfo.getMac();
        Debuger.printfError("getEncryptionParamsN macString :" + macString);
        String hashKey = cipherKeys[t];
        // The same MAC, CPU key, index and time always give the same slice.
        String hashString = Md5Utils.md5Hex(macString + NetworkInfo.getCpuKey() + hashKey + curtime);
        Debuger.printfError("getEncryptionParamsN keyString :" + hashString);
        String hashKey2 = hashString.substring(8, 24);
        Debuger.printfError("getEncryptionParamsN key :" + hashKey2);
        return new Pair<>(t, hashKey2);
    }

    /**
     * Works like deriveKey, with the caller's input in place of the device model.
     */
    public static String deriveKeyFrom(String input) {
        String macString = DeviceInfo.getMac();
        String macString2 = macString.substring(4, 10);
        String inputString = macString2 + "SALT_PLACEHOLDER" + input;
        String hashString = Md5Utils.md5Hex(inputString);
        return hashString.substring(8, 24);
    }

    public static String encodeDevice(String device) {
        MyApplication instance = MyApplication.getInstance();
        byte[] bytes = instance.getJniApi().get_dev(null, device.trim().getBytes());
        return new String(Base64.encode(bytes, 2));
    }

    public static String decodeWithKey(String line, Integer keyIndex) {
        byte[] decodedBytes = Base64.decode(line.getBytes(), 2);
        MyApplication instance = MyApplication.getInstance();
        // keyIndex must be non-null and within 0 to 8. A bad index or bad Base64 throws outside
        // the try, which covers only building the string.
        byte[] destBytes = instance.getJniApi().decodeAES(cipherKeys[keyIndex.intValue()].getBytes(), decodedBytes);
        try {
            String destString = new String(destBytes);
            return destString;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
