/*
 * Shows the welcome layout for one second, then opens CleanMainActivity and finishes, so back does
 * not return here.
 */
package com.zt.garbage.cleanmaster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class WelcomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        new Handler().postDelayed(()->{
            Intent intent = new Intent(WelcomeActivity.this, CleanMainActivity.class);
            startActivity(intent);
            finish();
        },1000);
    }
}
