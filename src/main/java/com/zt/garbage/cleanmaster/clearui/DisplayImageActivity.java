/*
 * Displays one image file, loaded by Glide from the path in the "path" extra.
 */
package com.zt.garbage.cleanmaster.clearui;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.applistabout.BaseActivity;

import java.io.File;

/**
 * Shows the single image whose file path comes in the String extra "path".
 */
public class DisplayImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_image);
        ImageView imageView = findViewById(R.id.display_image);
        String path = getIntent().getStringExtra("path");
        // Without the extra the view stays empty; Glide.with(this) ties the load to this
        // activity's lifecycle.
        if (path != null) {
            Glide.with(this).load(new File(path)).into(imageView);
        }
    }
}
