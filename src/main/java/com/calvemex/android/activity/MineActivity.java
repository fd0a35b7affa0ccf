package com.calvemex.android.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

/**
 * "Mine" page: favourites, about (app name and version) and the server the app takes its
 * configuration from. Opened by the Star home's favourites button and by the voice commands
 * "ABOUT" and "SERVER"; with the extra {@code evai_server} = true the server row has the focus.
 */
public class MineActivity extends Activity implements View.OnClickListener {
    public static final String EXTRA_SERVER = "evai_server";

    public TextView tv_mine_collect, tv_mine_about, tv_mine_server;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        tv_mine_collect = findViewById(R.id.tv_mine_collect);
        tv_mine_about = findViewById(R.id.tv_mine_about);
        tv_mine_server = findViewById(R.id.tv_mine_server);

        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_mine_about.setText(getString(R.string.app_name_mercury_tv) + "  " + getString(R.string.mine_version, version == null ? "" : version));
        tv_mine_server.setText(getString(R.string.mine_server, getString(R.string.config_url)));
        tv_mine_collect.setOnClickListener(this);

        // focus once the rows are laid out in the window
        TextView first = getIntent().getBooleanExtra(EXTRA_SERVER, false) ? tv_mine_server : tv_mine_collect;
        first.post(first::requestFocus);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_mine_collect) {
            try {
                startActivity(new Intent().setClassName(this, "com.calvemex.android.activity.FavoriteActivity"));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
