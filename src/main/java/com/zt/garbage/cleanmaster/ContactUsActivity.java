/*
 * Shows a static contact page whose back view closes the screen.
 */
package com.zt.garbage.cleanmaster;

import android.os.Bundle;
import android.view.View;

import com.zt.garbage.cleanmaster.applistabout.BaseActivity;

/**
 * Static "联系我们" page opened from the settings screen.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        findViewById(R.id.contact_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
