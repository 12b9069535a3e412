// Stand-in for AndroidX's LifecycleEventObserver: told the new state each time a lifecycle moves.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(Lifecycle.State state);
}
