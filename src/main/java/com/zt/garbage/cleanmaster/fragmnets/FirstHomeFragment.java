/*
 * Home-screen fragment that shows a 0–1000 value on an arc gauge and as a percent, and opens the
 * cleaning, app, virus, battery and file screens. onCreate picks a random starting value, and
 * onViewCreated configures the gauge and posts that value to it. The clean button hands the
 * fragment to AppConfig.killBackAppAll on a worker thread. The fragment is passed as an
 * IPhoneCleanBack, and phoneCleanOver lowers the gauge by a shrinking random step. The gauge calls
 * back through IColorArcValue: setArcValue refreshes the percent text, and endAnim repaints the
 * red or normal theme.
 */
package com.zt.garbage.cleanmaster.fragmnets;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zt.garbage.cleanmaster.AntiVirusActivity;
import com.zt.garbage.cleanmaster.AppListActivity;
import com.zt.garbage.cleanmaster.MyAllStorageScannerActivity;
import com.zt.garbage.cleanmaster.R;
import com.zt.garbage.cleanmaster.WeiXinCleanActivity;
import com.zt.garbage.cleanmaster.fragmnets.advancedfeature.ui.recent.RecentFileActivity;
import com.zt.garbage.cleanmaster.fragmnets.battery.ui.BatteryActivity;
import com.zt.garbage.cleanmaster.tools.AppConfig;
import com.zt.garbage.cleanmaster.tools.ClickTime;
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionRequest;
import com.zt.garbage.cleanmaster.tools.permissrequest.RxPermissionResult;
import com.zt.garbage.cleanmaster.widget.ToastUtils;
import com.zt.garbage.cleanmaster.widget.mainview.ColorArcProgressBar;

import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirstHomeFragment extends Fragment implements View.OnClickListener, IPhoneCleanBack, ColorArcProgressBar.IColorArcValue {

    /**
     * Inflated once and kept, so onCreateView returns the same view tree when the fragment's view
     * is recreated.
     */
    private View mRootView;
    private View begin_load;
    private View rl_bg;

    /**
     * Lazily built intents, created on first use and reused for later clicks.
     */
    private Intent mAppManager, mPhoneCleanIntent, mWxCleanIntent, mBdCsIntent;
    private Handler mHandler;

    private ColorArcProgressBar arcProgressBar;
    private ImageView mAnimalImage;
    /**
     * Gauge value on the 0..1000 scale, fixed in onCreate before any view exists.
     */
    private int data;

    private TextView tvCurNum;

    /**
     * Stays true until the first clean starts, so the gauge's first animation ends without the
     * completion toast.
     */
    private boolean isFirst = true;

    private RxPermissionRequest mRxPermissionRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRxPermissionRequest = new RxPermissionRequest(getActivity());
        mHandler = new Handler();
        // Math.random() is below 1, so this yields 0..999.
        data = (int) (Math.random() * 1000);
        // Low values are lifted by 157, e.g. 50 becomes 207, so the start ends up in 157..999.
        if (data <= 200) {
            data = data + 157;
        }
        if (data >= 1000) {
            data = 1000 - (int) (Math.random() * 600);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // Inflated with a null parent, since the view is kept and returned by later
            // onCreateView calls.
            mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_home, null);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCurNum = mRootView.findViewById(R.id.tvCurNum);

        arcProgressBar = mRootView.findViewById(R.id.titlebar);
        // The 1000 maximum matches the scale of data and the /1000 percent conversions below.
        arcProgressBar.setMaxValues(1000);
        arcProgressBar.setIsNeedTitle(false);
        arcProgressBar.setTitle("");
        arcProgressBar.setIsNeedDial(false);
        arcProgressBar.setIsNeedUnit(false);
        // Registers this fragment for setArcValue and endAnim callbacks from the gauge.
        arcProgressBar.setiColorArcValue(this);

        mAnimalImage = mRootView.findViewById(R.id.animal_image);
        begin_load = mRootView.findViewById(R.id.begin_load);
        rl_bg = mRootView.findViewById(R.id.rl_bg);

        begin_load.setOnClickListener(this);
        mRootView.findViewById(R.id.hm_wxclean).setOnClickListener(this);
        mRootView.findViewById(R.id.hm_phoneclean).setOnClickListener(this);
        mRootView.findViewById(R.id.hm_bdqclean).setOnClickListener(this);
        mRootView.findViewById(R.id.appmanager).setOnClickListener(this);
        mRootView.findViewById(R.id.battery).setOnClickListener(this);
        mRootView.findViewById(R.id.file).setOnClickListener(this);

        setCurrentValue();
    }


    private void setCurrentValue() {
        // Posted to the main-thread handler, so the value is applied after onViewCreated returns.
        mHandler.post(() -> {
            // Truncates, e.g. 734 gives 73.
            int percent = (int) (data * 1.0f / 1000 * 100);
            tvCurNum.setText(String.valueOf(percent));
            arcProgressBar.setCurrentValues(data);
            // 900 and up (90% or more) switches to the red background, red button and sweep
            // gradient. endAnim repeats this same rule.
            if (data >= 900) {
                rl_bg.setBackgroundResource(R.mipmap.home_bg_red);
                begin_load.setBackgroundResource(R.mipmap.home_clean_btn_red);
                arcProgressBar.setSweepGradient(true);
            } else {
                rl_bg.setBackgroundResource(R.mipmap.home_bg);
                begin_load.setBackgroundResource(R.mipmap.home_clean_btn);
                arcProgressBar.setSweepGradient(false);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.begin_load:  //加速
                // Repeated taps are filtered by ClickTime.isFastDoubleClick.
                if (!ClickTime.isFastDoubleClick()) {
                    // A new clean is refused while the gauge is still animating.
                    if (!arcProgressBar.isAnimFinish()) {
                        ToastUtils.showToast("正在清理，请稍后");
                        return;
                    }
                    // A fresh single-thread executor runs one task per clean. shutdown lets that
                    // task finish and then ends the thread.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> AppConfig.killBackAppAll(this));
                    executor.shutdown();
                    // Cleared so the next endAnim shows the completion toast.
                    isFirst = false;
                }
                break;
            case R.id.appmanager:
                if (mAppManager == null) {
                    mAppManager = new Intent(getActivity(), AppListActivity.class);
                }
                startActivity(mAppManager);
                break;

            case R.id.hm_phoneclean: //手机清理

                // Without storage write permission, the screen opens only from the request's
                // success callback; a denial shows a toast instead.
                if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mRxPermissionRequest.requestSdCard(new RxPermissionResult() {
                        @Override
                        public void requestCameraBack(boolean isSuccess) {

                        }

                        @Override
                        public void requestSdCardBack(boolean isSuccess) {
                            if (isSuccess) {
                                startPhoneCleanActivity();
                            } else {
                                ToastUtils.showToast("SD 卡权限获取失败");
                            }
                        }
                    });
                } else {
                    startPhoneCleanActivity();
                }
                break;
            case R.id.hm_bdqclean: //病毒查杀
                if (mBdCsIntent == null) {
                    mBdCsIntent = new Intent(getActivity(), AntiVirusActivity.class);
                }
                startActivity(mBdCsIntent);
                break;
            case R.id.hm_wxclean: // 微信清理
                // The storage permission flow runs only when AppConfig reports WeChat as
                // installed. Otherwise only a toast is shown.
                if (AppConfig.isWeixinAvilible(getActivity())) {
                    //启动权限申请请求
                    if (!mRxPermissionRequest.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        mRxPermissionRequest.requestSdCard(new RxPermissionResult() {
                            @Override
                            public void requestCameraBack(boolean isSuccess) {

                            }

                            @Override
                            public void requestSdCardBack(boolean isSuccess) {
                                if (isSuccess) {
                                    startWxCleanActivity();
                                } else {
                                    ToastUtils.showToast("SD 卡权限获取失败");
                                }
                            }
                        });
                    } else {
                        startWxCleanActivity();
                    }
                } else {
                    ToastUtils.showToast("您还没有安装微信");
                }
                break;
            case R.id.battery:
                startActivity(new Intent(getActivity(), BatteryActivity.class));
                break;
            case R.id.file:
                startActivity(new Intent(getActivity(), RecentFileActivity.class));
                break;
        }

    }

    private void startPhoneCleanActivity() {
        if (mPhoneCleanIntent == null) {
            mPhoneCleanIntent = new Intent(getActivity(), MyAllStorageScannerActivity.class);
        }
        startActivity(mPhoneCleanIntent);
    }

    private void startWxCleanActivity() {
        if (mWxCleanIntent == null) {
            mWxCleanIntent = new Intent(getActivity(), WeiXinCleanActivity.class);
        }
        startActivity(mWxCleanIntent);
    }

    /**
     * Bounds how many times cleaning can still lower the value: each call takes one step, and
     * Random.nextInt(stepsLeft) needs stepsLeft > 0.
     */
    int stepsLeft = 10;

    @Override
    public void phoneCleanOver() {
        // May be called from the worker thread, so the UI work is posted to the main thread. Like
        // the other callbacks, it does nothing once the fragment has left its activity.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            int percent = (int) (arcProgressBar.getCurrentValues() * 1.0f / 1000 * 100);
            if (stepsLeft > 0) {
                // Drops the percent by a random 0..stepsLeft-1 points, and the range narrows on each call.
                // E.g. at 73% with stepsLeft = 10 it may drop to 64..73.
                int value = (int) (percent - new Random().nextInt(stepsLeft--) * 1.0f);
                if (value <= 20) {
                    ToastUtils.showToast("不能再清理了");
                } else {
                    // Converts the percent back to the 0..1000 scale, e.g. 66 becomes 660.
                    arcProgressBar.setCurrentValues(value * 1.0f / 100 * 1000);
                }
            } else {
                ToastUtils.showToast("不能再清理了");
            }
        });
    }

    @Override
    public void setArcValue(int value) {
        // getActivity() is null once the fragment is detached, and the update is skipped then.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Same truncating percent as setCurrentValue, applied to each value the gauge
                // reports.
                int percent = (int) (value * 1.0f / 1000 * 100);
                tvCurNum.setText(String.valueOf(percent));
            });
        }
    }

    @Override
    public void endAnim() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                // Reads the value back from the gauge, so the text matches where the animation
                // stopped.
                int percent = (int) (arcProgressBar.getCurrentValues() * 1.0f / 1000 * 100);
                tvCurNum.setText(String.valueOf(percent));
                if (!isFirst) {
                    ToastUtils.showToast("清理完成");
                }
                if (arcProgressBar.getCurrentValues() >= 900) {
                    rl_bg.setBackgroundResource(R.mipmap.home_bg_red);
                    begin_load.setBackgroundResource(R.mipmap.home_clean_btn_red);
                    arcProgressBar.setSweepGradient(true);

                } else {
                    rl_bg.setBackgroundResource(R.mipmap.home_bg);
                    begin_load.setBackgroundResource(R.mipmap.home_clean_btn);
                    arcProgressBar.setSweepGradient(false);
                }
            });
        }
    }
}
