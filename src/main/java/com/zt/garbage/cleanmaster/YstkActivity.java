package com.zt.garbage.cleanmaster;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy-terms page: a static text from R.string.ystk_content; the back control closes it.
 */
public class YstkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ystk);
        // Back closes the page; the text comes from the layout, so nothing else is set up here.
        findViewById(R.id.ystk_back).setOnClickListener(v -> finish());
    }
}
