// Stand-in for AndroidX's ActivityResultLauncher: launches its contract's request for the
// registry key it was made for.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContracts.StartIntentSenderForResult contract;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key,
            ActivityResultContracts.StartIntentSenderForResult contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** Launches the request; its result goes to the callback registered for this key. */
    public void launch(Object input) {
        registry.launch(key, contract, input);
    }
}
