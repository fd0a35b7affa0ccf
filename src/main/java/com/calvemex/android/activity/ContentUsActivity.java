package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yby.v10.mercury.tv.R;

/**
 * "Contact us" page of the settings: a title and a text.
 */
public class ContentUsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_us);
    }
}
