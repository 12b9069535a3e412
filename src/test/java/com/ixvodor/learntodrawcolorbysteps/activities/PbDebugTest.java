package com.ixvodor.learntodrawcolorbysteps.activities;

import static org.robolectric.Shadows.shadowOf;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.ixvodor.learntodrawcolorbysteps.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PbDebugTest {
    @Test
    public void dbg() throws Exception {
        Robolectric.setupContentProvider(host.MediaStoreProvider.class, "media");
        PaintBookActivity a = Robolectric.buildActivity(PaintBookActivity.class).setup().get();
        PaintBookActivity.PaintCanvasView v = a.drawView;
        System.out.println("SIZE " + v.getWidth() + "x" + v.getHeight() + " layout " + a.drawLayout.getWidth() + "x" + a.drawLayout.getHeight());
        a.findViewById(R.id.outline_iv).performClick();
        a.findViewById(R.id.image_circle).performClick();
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, 0, 120, 120, 0));
        for (int i = 1; i <= 8; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t, 2, 120 + 50f * i / 8, 120, 0));
        System.out.println("radius " + v.radius + " c " + v.circleCenterX + "," + v.circleCenterY);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, 1, 170, 120, 0));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("radius " + v.radius + " c " + v.circleCenterX + "," + v.circleCenterY);
        try (FileOutputStream o = new FileOutputStream("/tmp/pbdbg/ring.png")) { v.bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
        ContentValues cv = new ContentValues();
        cv.put("relative_path", "DCIM/LearnToDraw"); cv.put("_display_name", "x.jpg"); cv.put("is_pending", true);
        Uri uri = a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        System.out.println("URI " + uri);
        try { OutputStream os = a.getContentResolver().openOutputStream(uri); System.out.println("OS " + os); os.close();
          cv.put("is_pending", false); System.out.println("upd " + a.getContentResolver().update(uri, cv, null, null));
        } catch (Exception e) { e.printStackTrace(System.out); }
    }
}
