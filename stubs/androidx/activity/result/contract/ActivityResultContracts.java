// Stand-in for AndroidX's ActivityResultContracts; only StartIntentSenderForResult is used: it
// starts an IntentSenderRequest for a result and reads the answer as an ActivityResult.
package androidx.activity.result.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

public final class ActivityResultContracts {

    public static final class StartIntentSenderForResult {

        /** Starts the request's IntentSender for a result under the request code. */
        public void launch(Activity activity, int requestCode, Object input) {
            IntentSenderRequest request = (IntentSenderRequest) input;
            try {
                activity.startIntentSenderForResult(request.intentSender, requestCode,
                        request.fillInIntent, request.flagsMask, request.flagsValues, 0);
            } catch (IntentSender.SendIntentException ex) {
                throw new RuntimeException(ex);
            }
        }

        public ActivityResult parseResult(int resultCode, Intent intent) {
            return new ActivityResult(resultCode);
        }
    }
}
