// Stand-in for the lifecycle observer that AndroidX's ActivityResultRegistry binds to a registered
// key: from STARTED on, the key's callback is live (and takes any result that arrived before);
// below STARTED it is not; on DESTROYED the key is unregistered.
package e;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class c_2 implements LifecycleEventObserver {
    private final f_2 registry;
    private final String key;
    private final b_2 callback;
    private final f.d_2 contract;

    public c_2(f_2 registry, String key, b_2 callback, f.d_2 contract) {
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
