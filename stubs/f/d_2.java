// Stand-in for AndroidX's ActivityResultContracts.StartIntentSenderForResult: starts an
// IntentSenderRequest (e.h_2) for a result and reads the answer as an ActivityResult (e.a_2).
package f;

import android.app.Activity;
import android.content.IntentSender;

public final class d_2 {

    /** Starts the request's IntentSender for a result under the request code. */
    public void launch(Activity activity, int requestCode, Object input) {
        e.h_2 request = (e.h_2) input;
        try {
            activity.startIntentSenderForResult(request.intentSender, requestCode,
                    request.fillInIntent, request.flagsMask, request.flagsValues, 0);
        } catch (IntentSender.SendIntentException ex) {
            throw new RuntimeException(ex);
        }
    }

    public e.a_2 parse(int resultCode, android.content.Intent data) {
        return new e.a_2(resultCode);
    }
}
