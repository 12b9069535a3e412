// Stand-in for AndroidX AppCompat's AlertDialog: its Builder is the framework's
// android.app.AlertDialog.Builder (title, message, buttons, create/show).
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
