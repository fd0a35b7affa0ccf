/*
 * Dispatches messages for NewHomeDynaApiActivity by their what code. Code 1 refreshes the date and
 * clock labels, and 10 checks an upgrade model and may broadcast an upgrade intent. Codes 13 and
 * 15 open the second-level screen, and 101 loads a class. The remaining listed codes hide the
 * loading animation, show a short code toast, or both. Callbacks such as LiveListCallback and
 * SecondListCallback post here, so their view updates run on the handler's looper thread. Codes
 * with no case are ignored.
 */
package app.home.dynaapi;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.veldavia.http.model.Model_Upgrade;
import com.calvemex.android.newhome.NewHomeDynaApiActivity;
import com.calvemex.android.newhome.NewSecondDynaApiActivity;
import com.yby.v10.mercury.tv.R;

import app.net.AppConfig;
import app.config.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomeMessageHandler extends Handler {
    private final NewHomeDynaApiActivity activity;
    public HomeMessageHandler(NewHomeDynaApiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    Date d = new Date();
                    // This formats the date as day/month, so 5 March gives "05/03", followed by
                    // two spaces and the activity's weekday name.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
                    NewHomeDynaApiActivity.getDataText(activity).setText(sdf.format(d) + "  " + activity.weekdayName(d));

                    // This is a 24-hour clock, e.g. "14:07".
                    SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
                    NewHomeDynaApiActivity.getTimeText(activity).setText(sdf1.format(d));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                break;
            case 10:
                try {
                    // If obj is not a Model_Upgrade, the cast throws into the catch and nothing is
                    // sent.
                    Model_Upgrade model = (Model_Upgrade) msg.obj;
                    if (model.getCode() == 0) {
                        if (model.getData().isIsupdate()) {
                            // The broadcast goes out only when code is 0, the server flags an
                            // update, and the server version exceeds the local versionCode, e.g.
                            // server 12 over local "11". A non-numeric versionCode throws into the
                            // catch.
                            if (model.getData().getVersion() > Integer.parseInt(AppConfig.PlayerConfig.versionCode)) {
                                Intent intent = new Intent();
                                intent.setAction(AppInfo.Actions.upgradeAction);
                                intent.putExtra("msg", activity.getResources().getString(R.string.newupdate));
                                intent.putExtra("type", model.getData().getCode());
                                intent.putExtra("url", model.getData().getUrl());
                                intent.putExtra("version", String.valueOf(model.getData().getVersion()));
                                intent.putExtra("md5", String.valueOf(model.getData().getMd5()));
                                intent.putExtra("pkgname", AppConfig.PlayerConfig.packageName);
                                activity.sendBroadcast(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 11:
                // Each toast text is fixed per code. Any obj on the message is not read, such as
                // the "Code:8008" that LiveListCallback puts on 1004.
                Toast.makeText(activity, "Code:100", Toast.LENGTH_SHORT).show();
                break;
            case 1004:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                Toast.makeText(activity, "Code:101", Toast.LENGTH_SHORT).show();
                break;
            case 13:
            case 15:
                try {
                    NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                    // arg1 is the tab position and obj the title string, as SecondListCallback
                    // fills them for message 15.
                    NewSecondDynaApiActivity.start(activity, msg.arg1, (String) msg.obj, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 16:
                NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "CODE:004 ", Toast.LENGTH_SHORT).show();
                break;
            case 17:
                NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "CODE:005", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                NewHomeDynaApiActivity.getLoadingAnim(activity).setVisibility(View.GONE);
                break;
            case 101:
                // obj must be a boxed Integer, or the cast throws. This case has no catch.
                int cId = (int) msg.obj;
                NewHomeDynaApiActivity.loadClassData(activity,AppConfig.classUrl, cId);
                break;
        }
    }
}
