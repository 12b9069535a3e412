// Stand-in for AppCompat's internal API 29 helper: a(e) gives the RecoverableSecurityException's
// user action (whose action intent asks the user for access).
package androidx.appcompat.widget;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

public final class m0_2 {
    public static RemoteAction a(RecoverableSecurityException e) {
        return e.getUserAction();
    }
}
