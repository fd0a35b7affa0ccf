/*
 * Test screen for the native library. One second after creation, a timer callback hands a
 * SoTestTask, built with the callback's long value, to a worker thread. decryptDevParams asks the
 * native layer for encrypted device parameters for a timestamp. It then decrypts them with AES,
 * using a key and IV that buildKeyIv derives from the same timestamp.
 */
package com.calvemex.android.activity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import app.net.crypto.AesCipher;
import app.util.DelayTimer;
import app.activity.listeners.SoTestTask;
import app.log.Logger;
import app.thread.ThreadUtils;

public class TestSoActivity extends AppCompatActivity {

    /**
     * The sixteen hex digits that buildKeyIv indexes into.
     */
    public String[] DIGEST = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "A", "B", "C", "D", "E", "F"};

    public Button btnAgree;
    public TextView tv_disclaimer_content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_test);

        btnAgree = findViewById(R.id.btnAgree);
        tv_disclaimer_content = findViewById(R.id.tv_disclaimer_content);

        DelayTimer.scheduleCallback(1000L, l -> ThreadUtils.execute(new SoTestTask(this, Long.valueOf(l))));
    }

    @Override
    public void onDestroy() {
        // Cancels the timer started in onCreate before the activity is torn down.
        DelayTimer.cancel();
        super.onDestroy();
    }



    //通过so库获取设备参数密文并解密
    public String decryptDevParams(String msg) {

        String timeStamp = msg;
        Logger.log("getDevParams 时间戳:" + timeStamp);

        MyApplication app = MyApplication.getInstance();

        // The trimmed timestamp bytes go to the native call, and the same trimmed value seeds the
        // key below.
        byte[] encData = app.getJniApi().get_dev(null, timeStamp.trim().getBytes());
        // Base64.DEFAULT output contains line breaks; the text is passed to the decrypt call as it
        // is.
        String enc = new String(Base64.encode(encData, Base64.DEFAULT));
        Logger.log("getDevParams 密文:" + enc);


        String keyIv = buildKeyIv(timeStamp.trim());
        Logger.log("getDevParams keyIv:" + keyIv);
        // From the 32-character string, the key is the first 8 plus the last 8 characters (16 in
        // all) and the IV is characters 8 to 23.
        String key = keyIv.substring(0, 8) + keyIv.substring(keyIv.length() - 8, keyIv.length());
        String iv = keyIv.substring(8, keyIv.length() - 8);
        Logger.log("getDevParams key:" + key);
        Logger.log("getDevParams iv:" + iv);
        String decData = AesCipher.decrypt(enc, key, iv, "UTF-8");
        Logger.log("getDevParams 明文:" + decData);

        return decData;
    }

    public String buildKeyIv(String timestamp) {
        StringBuffer buffer = new StringBuffer();
        // timestamp must not be empty; with no characters, c[0] is read on the first pass and
        // fails.
        char[] num = timestamp.toCharArray();
        int[] c = new int[num.length];
        for (int i = 0; i < num.length; i++) {
            // Integer.valueOf(char) widens the char, so c holds character codes: '1' becomes 49,
            // not 1.
            c[i] = Integer.valueOf(num[i]);
        }
        // Always produces 32 hex digits, cycling through the codes. For "12": i=0 gives
        // (49+0)%16=1, i=1 gives (50+1)%16=3, and i=2 wraps back to 49, giving (49+2)%16=3, so the
        // result starts "133".
        for (int i = 0, j = 0; i < 32; i++) {
            if (c.length == j) {
                j = 0;
            }
            buffer.append(DIGEST[(c[j] + i) % 16]);
            j++;
        }
        return buffer.toString();
    }

    /**
     * Static accessors that return the given instance's views.
     */
    public static TextView getTvDisclaimerContent(TestSoActivity activity) {
        return activity.tv_disclaimer_content;
    }

    public static Button getBtnAgree(TestSoActivity activity) {
        return activity.btnAgree;
    }
}
