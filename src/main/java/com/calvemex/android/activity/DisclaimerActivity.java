package com.calvemex.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.yby.v10.mercury.tv.R;

/**
 * Disclaimer page: a title and the text. With the extra "isShow" true it also shows an
 * "agree" button that closes the page (the settings open it with false, to read only).
 */
public class DisclaimerActivity extends Activity {

    public Button btnAgree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        btnAgree = findViewById(R.id.btnAgree);
        if (getIntent().getBooleanExtra("isShow", false)) {
            btnAgree.setVisibility(View.VISIBLE);
            btnAgree.requestFocus();
            btnAgree.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
        } else {
            btnAgree.setVisibility(View.GONE);
        }
    }
}
