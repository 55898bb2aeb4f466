/*
 * A single test starts the app from its launcher entry and follows each activity handoff, then
 * reports the final screen. It resolves this package's MAIN/LAUNCHER activity and loops: build and
 * set up the activity from the current intent, let two seconds of looper time pass, then take the
 * next activity it started. The loop ends when nothing is started or the intent has no component.
 * The final screen's visible texts are printed, and its decor view is drawn to a PNG, with any
 * showing dialog drawn centred over a dimmed backdrop.
 */
package com.zt.garbage.cleanmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app in its host (Robolectric) as the launcher would: the manifest's MAIN/LAUNCHER
 * activity, then whatever it hands over to. Prints the screen shown with its visible texts and
 * writes target/screen.png. Run with: mvn test -Dtest=AppLauncher
 * The host has no MediaStore: the stand-in in stubs/ is registered first and indexes what is on
 * external storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Registered before any activity starts, so screens that query media at launch find a
        // provider for the authority.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // Only the first resolved activity is used; setClassName makes the launch intent explicit
        // so the loop can load its class.
        Intent next = launch.setClassName(launch.getPackage(), found.get(0).activityInfo.name);
        Activity shown = null;
        // An intent with no component ends the chain, because the loop can only build activities
        // by class name.
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(cls, next).setup().get();
            System.out.println("START " + cls.getName());
            // Two seconds of looper time lets splash delays and handoffs fire before the
            // started-activity queue is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // Null when the screen started nothing, which ends the loop.
            next = shadowOf(shown).getNextStartedActivity();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCREEN " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        printTexts("  ", root);
        // The bitmap takes the decor view's laid-out size; native graphics mode makes draw put
        // real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogRoot = dialog.getWindow().getDecorView();
            System.out.println("DIALOG");
            printTexts("  ", dialogRoot);
            // Alpha 0x99 (153 of 255, about 60%) black dims the screen, then the canvas is shifted
            // by half the size difference so the dialog is drawn centred.
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT target/screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    /**
     * A view that is not VISIBLE is skipped with its whole subtree, and empty texts are not
     * printed. The indent is passed down unchanged, so the output is flat.
     */
    private static void printTexts(String indent, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(indent, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
