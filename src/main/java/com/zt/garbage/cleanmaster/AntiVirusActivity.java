/*
 * Drives the scan screen from messages that AntiVirusBiz sends to mHandler, which runs them on the
 * main thread so views are touched only there. The progress bar starts full at WAVE_PROGRESS, and
 * initWaveView is given that value and 0 for the start-up countdown. Later messages set the real
 * maximum and progress, show the app being checked, count viruses found and finally fill the two
 * list adapters from a Bundle. showProgress turns the bar's progress and max into the percent
 * label after each bar change.
 */
package com.zt.garbage.cleanmaster;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zt.garbage.cleanmaster.applistabout.BaseActivity;
import com.zt.garbage.cleanmaster.memoryclean.App;
import com.zt.garbage.cleanmaster.tools.AntiVirusBiz;
import com.zt.garbage.cleanmaster.tools.AppConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Virus scan: AntiVirusBiz checks every installed package against the local virus database and
 * reports progress, the app being scanned and finally the danger and safe lists to this screen.
 */
public class AntiVirusActivity extends BaseActivity {
    /** The start-up countdown of the progress bar, from this value down to 0. */
    private static final int WAVE_PROGRESS = 100;

    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private TextView mTvCurrentApp;
    private ImageView mIvCurrentApp;
    private TextView mTvVirusCount;
    private TextView mTvStatus;
    private AppAdapter mDangerAdapter;
    private AppAdapter mSafeAdapter;
    /**
     * Running total of MSG_FIND_VIRUS messages, used for the label only while scanning; at finish
     * the label shows the danger list's size instead.
     */
    private int mVirusCount;

    /**
     * Bound to the main looper so messages sent from the scan thread update views on the UI
     * thread; msg.what picks the case.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // The max is clamped to at least 1 so the division in showProgress never hits
                // zero: with 0 packages the bar is 0 of 1, shown as "0%".
                case AppConfig.MSG_WAVE_VIEW_SET_MAX:
                    // arg1 is the number of installed packages.
                    mProgressBar.setMax(Math.max(msg.arg1, 1));
                    mProgressBar.setProgress(0);
                    showProgress();
                    break;
                case AppConfig.MSG_WAVE_VIEW_SET_PROGRESS:
                    // arg1 is an absolute position measured against the max from
                    // MSG_WAVE_VIEW_SET_MAX, not a step to add.
                    mProgressBar.setProgress(msg.arg1);
                    showProgress();
                    break;
                case AppConfig.MSG_SCANNIG:
                    // obj must be an App here, or the cast throws ClassCastException.
                    App app = (App) msg.obj;
                    mTvCurrentApp.setText(app.getName());
                    mIvCurrentApp.setImageDrawable(app.getIcon());
                    break;
                case AppConfig.MSG_FIND_VIRUS:
                    mVirusCount++;
                    mTvVirusCount.setText(getString(R.string.av_virus_count, mVirusCount));
                    break;
                case AppConfig.MSG_SCAN_FINISH:
                    Bundle data = msg.getData();
                    // Both keys must be present, since the lists are used below without a null
                    // check.
                    @SuppressWarnings("unchecked")
                    List<App> dangerApps = (List<App>) data.getSerializable(AppConfig.KEY_DANGER_APPS);
                    @SuppressWarnings("unchecked")
                    List<App> safeApps = (List<App>) data.getSerializable(AppConfig.KEY_SAFE_APPS);
                    mDangerAdapter.addAll(dangerApps);
                    mSafeAdapter.addAll(safeApps);
                    // Forces the bar to its max so the label reads 100% whatever the last progress
                    // message was.
                    mProgressBar.setProgress(mProgressBar.getMax());
                    showProgress();
                    mTvCurrentApp.setText("");
                    mIvCurrentApp.setImageDrawable(null);
                    // The final count comes from the danger list, replacing the running
                    // mVirusCount.
                    mTvVirusCount.setText(getString(R.string.av_virus_count, dangerApps.size()));
                    // An empty danger list selects the safe text; one or more apps select the
                    // danger text.
                    mTvStatus.setText(dangerApps.isEmpty() ? R.string.av_finish_safe : R.string.av_finish_danger);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antivirus);
        findViewById(R.id.av_back).setOnClickListener(v -> finish());
        mProgressBar = findViewById(R.id.av_progress);
        mTvProgress = findViewById(R.id.av_progress_text);
        mTvCurrentApp = findViewById(R.id.av_current_app);
        mIvCurrentApp = findViewById(R.id.av_current_icon);
        mTvVirusCount = findViewById(R.id.av_virus_count);
        mTvStatus = findViewById(R.id.av_status);
        mDangerAdapter = new AppAdapter();
        mSafeAdapter = new AppAdapter();
        ((ListView) findViewById(R.id.av_danger_list)).setAdapter(mDangerAdapter);
        ((ListView) findViewById(R.id.av_safe_list)).setAdapter(mSafeAdapter);
        // The label shows 0 before any MSG_FIND_VIRUS arrives.
        mTvVirusCount.setText(getString(R.string.av_virus_count, 0));
        // The bar starts at 100 of 100, the top of the countdown.
        mProgressBar.setMax(WAVE_PROGRESS);
        mProgressBar.setProgress(WAVE_PROGRESS);

        AntiVirusBiz antiVirusBiz = new AntiVirusBiz(this, mHandler);
        // scan()'s thread waits until initWaveView's countdown has ended.
        antiVirusBiz.scan();
        antiVirusBiz.initWaveView(WAVE_PROGRESS, 0);
    }

    private void showProgress() {
        // Multiplies before dividing so integer math keeps the percent: 37 of 120 gives 3700 / 120
        // = 30, shown as "30%".
        mTvProgress.setText(mProgressBar.getProgress() * 100 / mProgressBar.getMax() + "%");
    }

    @Override
    protected void onDestroy() {
        // Drops queued messages so none of them updates views after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** A row per app: icon, name and package name. */
    private class AppAdapter extends ArrayAdapter<App> {
        /**
         * Resource id 0 is never inflated, because getView builds its own rows; the list starts
         * empty and grows through addAll at scan finish.
         */
        AppAdapter() {
            super(AntiVirusActivity.this, 0, new ArrayList<>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when one is given; attachToRoot is false because ListView
            // adds the row itself.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(R.layout.item_antivirus_app, parent, false);
            App app = getItem(position);
            ((ImageView) view.findViewById(R.id.av_item_icon)).setImageDrawable(app.getIcon());
            ((TextView) view.findViewById(R.id.av_item_name)).setText(app.getName());
            ((TextView) view.findViewById(R.id.av_item_package)).setText(app.getPackageName());
            return view;
        }
    }
}
