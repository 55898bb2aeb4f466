// Stand-in for com.blankj.utilcode.utils.IntentUtils (AndroidUtilCode 1.x, not served by the
// registry): only the member the app calls, written for this project.
package com.blankj.utilcode.utils;

import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * The platform uninstall request for a package; NEW_TASK so it can be started from an
     * Application context.
     */
    public static Intent getUninstallAppIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
