/*
 * On the IO thread, calls the activity's decryptDevParams with the current time in milliseconds.
 * On the UI thread, it puts the returned text in the disclaimer view and the task's Long
 * parameter, as a string, on the agree button.
 */
package app.activity.listeners;

import android.util.Pair;

import com.calvemex.android.activity.TestSoActivity;

import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

public class SoTestTask extends RxAsyncTask<Long, Pair<String,String>> {
    private final TestSoActivity activity;

    public SoTestTask(TestSoActivity activity, Long param) {
        super(param);
        this.activity = activity;
    }

    @Override
    public Pair<String, String> doInIOThread(Long param) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String obfuscatedText = activity.decryptDevParams(timestamp);
        if (obfuscatedText != null) {
            return new Pair<>(String.valueOf(param), obfuscatedText);
        }
        // A null result yields null, and doInUIThread then leaves both views unchanged.
        return null;
    }

    @Override
    public void doInUIThread(Pair<String, String> pair) {
        if (pair != null) {
            TestSoActivity.getTvDisclaimerContent(activity).setText(pair.second);
            TestSoActivity.getBtnAgree(activity).setText(pair.first);
        }
    }

}
