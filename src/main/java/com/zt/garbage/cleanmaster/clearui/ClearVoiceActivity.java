package com.zt.garbage.cleanmaster.clearui;

import android.os.Bundle;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.R;

/**
 * Voice and audio files in ClearFileActivity's list; a delete is reported back as voice_code.
 */
public class ClearVoiceActivity extends ClearFileActivity {
    /**
     * Result code 3 lets the caller tell a voice delete from video_code 1.
     */
    public static int voice_code = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.clear_title)).setText(R.string.clear_voice_title);
    }

    @Override
    protected int resultCode() {
        return voice_code;
    }
}
