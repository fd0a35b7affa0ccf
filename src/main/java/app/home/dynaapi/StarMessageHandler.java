/*
 * Main-thread handler for the star home screen, keyed by msg.what. Code 1 refreshes the on-screen
 * date and clock. Several codes hide the loading animation, and some of them also show a toast
 * with a fixed code. Codes 13 and 15 open the second screen for the index in arg1, 101 reloads
 * home data for the id in msg.obj, and 10 turns an upgrade response into an update broadcast when
 * it reports a newer version. Any other code matches no case and does nothing.
 */
package app.home.dynaapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.calvemex.android.newhome.NewSecondStarActivity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.config.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Main thread message handler for NewHomeStarActivity */
public class StarMessageHandler extends Handler {

    /** Enclosing activity reference */
    public final NewHomeStarActivity activity;

    public StarMessageHandler(NewHomeStarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    Date date = new Date();
                    // The date shows as day/month, two spaces and the weekday text, for example
                    // "05/03  " followed by the weekday for 5 March. The formatters are built for
                    // each message and use the default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
                    String mDateTime = sdf
                            .format(date)
                            + "  "
                            + activity.formatWeekday(date);
                    NewHomeStarActivity.getDataView(activity).setText(mDateTime);
                    // The clock uses 24-hour HH:mm, so 2:07 in the afternoon shows as "14:07".
                    SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");
                    String hmTime = timeSdf
                            .format(date);
                    NewHomeStarActivity.getTimeView(activity).setText(hmTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes 8 and 18 only end the loading state and show nothing else.
            case 8:
            case 18:
                NewHomeStarActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                break;
            // Codes 13 and 15 open the second screen with msg.arg1 and the current name; a failure
            // to start it is only printed.
            case 13:
            case 15:
                try {
                    NewHomeStarActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                    NewSecondStarActivity.start2(activity, msg.arg1, NewHomeStarActivity.getCurrentName(activity));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 17:
                NewHomeStarActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:005", Toast.LENGTH_SHORT).show();
                break;
            case 16:
                NewHomeStarActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:004", Toast.LENGTH_SHORT).show();
                break;
            // Codes 11, 12 and 1004 show a toast without touching the loading animation; 12 and
            // 1004 show the same text.
            case 11:
                Toast.makeText(activity, "Code:100", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;
            case 1004:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;

            case 101:
                // msg.obj must be an Integer; a null or another type throws here, and this case
                // has no catch.
                int requestPId = (Integer) msg.obj;
               NewHomeStarActivity.accessLoadHomeData(activity, AppConfig.classUrl, requestPId);
                break;

            case 10:
                try {
                    Model_Upgrade updateBean = (Model_Upgrade) msg.obj;
                    // The broadcast is sent only when the code is 0, isupdate is set and the
                    // server version is greater than the parsed local versionCode. For example,
                    // version 12 against versionCode "11" passes, while 11 against "11" does not.
                    // A non-numeric versionCode throws NumberFormatException, which is only
                    // printed.
                    if (updateBean.getCode() == 0 && updateBean.getData()
                                                               .isIsupdate()
                            && updateBean.getData()
                                         .getVersion() > Integer.parseInt(AppConfig.PlayerConfig.versionCode)) {
                        Intent updIntent = new Intent();
                        updIntent.setAction(AppInfo.Broadcast.UPDATE_ACTION);
                        updIntent.putExtra("msg", activity.getResources()
                                                          .getString(R.string.newupdate));
                        // "type" carries the data's own code, which is separate from the response
                        // code checked above.
                        updIntent.putExtra("type", updateBean.getData()
                                                              .getCode());
                        updIntent.putExtra("url", updateBean.getData()
                                                              .getUrl());
                        updIntent.putExtra("version", String.valueOf(updateBean.getData()
                                                                                .getVersion()));
                        // The md5 goes through String.valueOf, so a null md5 arrives as the text
                        // "null".
                        updIntent.putExtra("md5", String.valueOf(updateBean.getData()
                                                                            .getMd5()));
                        updIntent.putExtra("pkgname", AppConfig.PlayerConfig.packageName);
                        activity.sendBroadcast(updIntent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
