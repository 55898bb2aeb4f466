package com.zt.garbage.cleanmaster.clearui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;

/**
 * Videos in ClearImageActivity's three-column grid, without saving to the gallery; a delete is
 * reported back as video_code.
 */
public class ClearVideoActivity extends ClearImageActivity {
    /**
     * Result code the caller matches to tell a video delete from voice_code 3.
     */
    public static int video_code = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.clear_title)).setText(R.string.clear_video_title);
        // Hides the save-to-gallery control inherited from the image screen, since videos are not
        // saved there.
        findViewById(R.id.textViewSavePhoto).setVisibility(View.GONE);
    }

    @Override
    protected int resultCode() {
        return video_code;
    }
}
