/*
 * Requests runtime permissions from an Activity and reports the outcome through
 * RxPermissionResult. On Android 6 and later, request finds or adds the tagged headless
 * PermissionFragment. That fragment gives each call its own request code and keeps the result and
 * camera flag in pending until onRequestPermissionsResult arrives. On older versions the current
 * grant states are read straight away. Both paths end in deliver, which folds the per-permission
 * answers into one storage flag and, for the camera request, a separate camera flag.
 */
package com.zt.garbage.cleanmaster.tools.permissrequest;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.zt.garbage.cleanmaster.tools.AppConfig;

/**
 * Asks for runtime permissions for any Activity host. The answer is caught by a small invisible
 * platform fragment added to the host, so callers need not override onRequestPermissionsResult.
 */
public class RxPermissionRequest {
    /**
     * The shared tag lets later requests on the same host find and reuse one fragment instead of
     * adding another.
     */
    static final String FRAGMENT_TAG = "rx_permission_request";

    private final Activity activity;

    public RxPermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermission(String permission) {
        return activity != null
                && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Storage permissions; the answer goes to requestSdCardBack.
     */
    public void requestSdCard(RxPermissionResult result) {
        request(new String[]{AppConfig.SDCARDPERMISSION, AppConfig.sdread}, result, false);
    }

    /**
     * Camera together with storage; storage is reported through requestSdCardBack and camera
     * through requestCameraBack.
     */
    public void requestCameraCard(RxPermissionResult result) {
        request(new String[]{AppConfig.CAMERAMISSION, AppConfig.SDCARDPERMISSION, AppConfig.sdread}, result, true);
    }

    /**
     * One named permission; the answer goes to requestSdCardBack.
     */
    public void requestIndexPermission(RxPermissionResult result, String permission) {
        request(new String[]{permission}, result, false);
    }

    private void request(String[] permissions, RxPermissionResult result, boolean camera) {
        // A missing or finishing host gets no callback at all, so the caller's result is never
        // invoked.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Before Android 6 permissions are granted at install time.
            String[] granted = new String[permissions.length];
            int[] grants = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                granted[i] = permissions[i];
                grants[i] = ContextCompat.checkSelfPermission(activity, permissions[i]);
            }
            deliver(result, camera, granted, grants);
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add at once so the fragment is attached before ask calls requestPermissions
            // on it; commitAllowingStateLoss lets the add go through even after the host has saved
            // its state.
            fm.executePendingTransactions();
        }
        fragment.ask(permissions, new Pending(result, camera));
    }

    static void deliver(RxPermissionResult result, boolean camera, String[] permissions, int[] grantResults) {
        if (result == null) {
            return;
        }
        // An empty answer (request interrupted) counts as a refusal.
        boolean storage = permissions.length > 0;
        boolean cameraGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            // A result array shorter than the permission list counts the missing entries as
            // refused. Example: camera and both storage entries asked, storage granted and camera
            // denied, gives requestCameraBack(false) and then requestSdCardBack(true).
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (AppConfig.CAMERAMISSION.equals(permissions[i])) {
                cameraGranted = granted;
            } else if (!granted) {
                storage = false;
            }
        }
        // The camera answer comes first, then the storage answer, which every delivery reports.
        if (camera) {
            result.requestCameraBack(cameraGranted);
        }
        result.requestSdCardBack(storage);
    }

    static class Pending {
        final RxPermissionResult result;
        final boolean camera;

        Pending(RxPermissionResult result, boolean camera) {
            this.result = result;
            this.camera = camera;
        }
    }

    /**
     * Headless fragment that makes the request and receives the answer.
     */
    public static class PermissionFragment extends Fragment {
        private final SparseArray<Pending> pending = new SparseArray<>();
        private int nextCode = 1;

        void ask(String[] permissions, Pending p) {
            // Codes start at 1 and rise per fragment, so overlapping requests each find their own
            // Pending.
            int code = nextCode++;
            pending.put(code, p);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Pending p = pending.get(requestCode);
            if (p == null) {
                return;
            }
            // Removing the entry means a repeated answer for the same code is ignored.
            pending.remove(requestCode);
            deliver(p.result, p.camera, permissions, grantResults);
        }
    }
}
