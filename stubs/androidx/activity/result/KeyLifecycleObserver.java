// Stand-in for the lifecycle observer that AndroidX's ActivityResultRegistry binds to a registered
// key: from STARTED on, the key's callback is live (and takes any result that arrived before);
// below STARTED it is not; on DESTROYED the key is unregistered.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class KeyLifecycleObserver implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultCallback callback;
    private final ActivityResultContracts.StartIntentSenderForResult contract;

    public KeyLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback,
            ActivityResultContracts.StartIntentSenderForResult contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Lifecycle.State state = event.getTargetState();
        if (state == Lifecycle.State.DESTROYED) {
            registry.unregister(key);
        } else if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            registry.setCallback(key, callback, contract);
        } else {
            registry.setCallback(key, null, null);
        }
    }
}
