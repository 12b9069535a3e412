// Stand-in for AndroidX's ActivityResultRegistry as an activity holds it: keys get request codes
// (d), keys keep their lifecycle containers (c), launches go out from the activity, and results
// coming back to the activity's onActivityResult reach the key's live callback (or wait for it).
package e;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.HashMap;

public final class f_2 {

    /** A key's lifecycle (a) and the observers bound to it (b). */
    public static final class b_2 {
        public final LifecycleRegistry a;
        public final ArrayList b = new ArrayList();

        public b_2(LifecycleRegistry lifecycle) {
            this.a = lifecycle;
        }
    }

    public final HashMap c = new HashMap();
    private final Activity activity;
    private final HashMap<String, Integer> keyToCode = new HashMap<>();
    private final HashMap<Integer, String> codeToKey = new HashMap<>();
    private final HashMap<String, e.b_2> callbacks = new HashMap<>();
    private final HashMap<String, f.d_2> contracts = new HashMap<>();
    private final HashMap<String, Intent> pendingData = new HashMap<>();
    private final HashMap<String, Integer> pendingCodes = new HashMap<>();
    private int nextCode = 0x10000;

    public f_2(Activity activity) {
        this.activity = activity;
    }

    /** Gives the key a request code unless it has one. */
    public void d(String key) {
        if (!keyToCode.containsKey(key)) {
            int code = nextCode++;
            keyToCode.put(key, code);
            codeToKey.put(code, key);
        }
    }

    /** Makes the key's callback live, taking any result that came while it was not; null: not live. */
    void setCallback(String key, e.b_2 callback, f.d_2 contract) {
        if (callback == null) {
            callbacks.remove(key);
            return;
        }
        callbacks.put(key, callback);
        contracts.put(key, contract);
        Integer resultCode = pendingCodes.remove(key);
        if (resultCode != null) {
            callback.a(contract.parse(resultCode, pendingData.remove(key)));
        }
    }

    void launch(String key, f.d_2 contract, Object input) {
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
        c.remove(key);
    }

    /** Hands a result to the key that launched with this request code; false when no key did. */
    public boolean dispatch(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        e.b_2 callback = callbacks.get(key);
        if (callback != null) {
            callback.a(contracts.get(key).parse(resultCode, data));
        } else {
            pendingCodes.put(key, resultCode);
            pendingData.put(key, data);
        }
        return true;
    }
}
