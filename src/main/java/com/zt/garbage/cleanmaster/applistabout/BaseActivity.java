package com.zt.garbage.cleanmaster.applistabout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the plain (non-binding) screens. It adds nothing of its own: subclasses set
 * their content view and override the lifecycle methods they need.
 */
public class BaseActivity extends AppCompatActivity {
}
