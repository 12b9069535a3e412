/*
 * Drives the app's start-up in Robolectric and reports the result. After the splash's wait, it
 * follows each started screen in turn, for as long as the screen before it finished itself. It
 * then prints the visible texts of the last screen and draws that screen into a PNG.
 */
package com.ixvodor.learntodrawcolorbysteps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvodor.learntodrawcolorbysteps.activities.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app inside Robolectric, its host here: `mvn -q test -Dtest=StartApp`. Launches the splash from the
 * launcher intent, lets its 6-second wait pass, prints the screen that shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The host's part: the media store that a device provides.
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, "media");
        // Asking the package manager for the launch intent gives the splash the same intent the
        // launcher would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Advancing the main looper 6 seconds runs every callback posted with a delay within that
        // time, including the splash's navigation.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // getNextStartedActivity removes and returns the next recorded start intent, or null when
        // the screen started nothing.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = Robolectric.buildActivity(type, next).setup().get();
            // The chain goes on only while the screen before finished itself, as a splash does
            // when it hands over. Either way, started becomes the screen that is reported.
            next = activity.isFinishing() ? shadowOf(started).getNextStartedActivity() : null;
            activity = started;
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root, "  ");
        // The bitmap takes the decor view's laid-out size. Under NATIVE graphics mode, draw
        // renders real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which is the project root
        // under Maven, so the file lands in its build folder.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints only views that have text. The indent is passed on
     * unchanged, so the output is a flat list.
     */
    private static void print(View view, String indent) {
        // An invisible view is skipped with its whole subtree, so hidden texts are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
