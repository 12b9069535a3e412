// Stand-in for AndroidX's ActivityResultLauncher: launches its contract's request (j) for the
// registry key it was made for.
package e;

public final class d_2 {
    private final f_2 registry;
    private final String key;
    private final f.d_2 contract;

    public d_2(f_2 registry, String key, f.d_2 contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    /** Launches the request; its result goes to the callback registered for this key. */
    public void j(Object input) {
        registry.launch(key, contract, input);
    }
}
