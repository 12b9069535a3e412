package app.coloring;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the colouring screens. Keeps the application context for work that runs apart from a
 * screen, such as saving a picture.
 */
public class BaseActivity extends Activity {
    public static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
    }
}
