// Stand-in for AndroidX's ActivityResultRegistry as an activity holds it: keys get request codes
// (registerKey), keys keep their lifecycle containers, launches go out from the activity, and
// results coming back to the activity's onActivityResult reach the key's live callback (or wait
// for it).
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityResultRegistry {

    /** A key's lifecycle and the observers bound to it. */
    public static final class LifecycleContainer {
        public final LifecycleRegistry mLifecycle;
        public final ArrayList mObservers = new ArrayList();

        public LifecycleContainer(LifecycleRegistry lifecycle) {
            this.mLifecycle = lifecycle;
        }
    }

    public final HashMap mKeyToLifecycleContainers = new HashMap();
    private final Activity activity;
    private final HashMap<String, Integer> keyToCode = new HashMap<>();
    private final HashMap<Integer, String> codeToKey = new HashMap<>();
    private final HashMap<String, ActivityResultCallback> callbacks = new HashMap<>();
    private final HashMap<String, ActivityResultContracts.StartIntentSenderForResult> contracts = new HashMap<>();
    private final HashMap<String, Intent> pendingData = new HashMap<>();
    private final HashMap<String, Integer> pendingCodes = new HashMap<>();
    private int nextCode = 0x10000;

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code unless it has one. */
    public void registerKey(String key) {
        if (!keyToCode.containsKey(key)) {
            int code = nextCode++;
            keyToCode.put(key, code);
            codeToKey.put(code, key);
        }
    }

    /** Makes the key's callback live, taking any result that came while it was not; null: not live. */
    void setCallback(String key, ActivityResultCallback callback,
            ActivityResultContracts.StartIntentSenderForResult contract) {
        if (callback == null) {
            callbacks.remove(key);
            return;
        }
        callbacks.put(key, callback);
        contracts.put(key, contract);
        Integer resultCode = pendingCodes.remove(key);
        if (resultCode != null) {
            callback.onActivityResult(contract.parseResult(resultCode, pendingData.remove(key)));
        }
    }

    void launch(String key, ActivityResultContracts.StartIntentSenderForResult contract, Object input) {
        Integer code = keyToCode.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered launcher with key " + key);
        }
        contract.launch(activity, code, input);
    }

    void unregister(String key) {
        Integer code = keyToCode.remove(key);
        if (code != null) {
            codeToKey.remove(code);
        }
        callbacks.remove(key);
        contracts.remove(key);
        pendingCodes.remove(key);
        pendingData.remove(key);
        mKeyToLifecycleContainers.remove(key);
    }

    /** Hands a result to the key that launched with this request code; false when no key did. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        ActivityResultCallback callback = callbacks.get(key);
        if (callback != null) {
            callback.onActivityResult(contracts.get(key).parseResult(resultCode, data));
        } else {
            pendingCodes.put(key, resultCode);
            pendingData.put(key, data);
        }
        return true;
    }
}
