package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

/**
 * "About" page of the settings: a title and the app's name and version.
 */
public class AboutAppActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = findViewById(R.id.tv_page_title);
        title.setText(getString(R.string.setting_about) + getString(R.string.app_name_mercury_tv));
        TextView text = findViewById(R.id.tv_page_text);
        text.setText(getString(R.string.app_name_mercury_tv) + "\n" + getString(R.string.about_app_version, version == null ? "" : version));
    }
}
