// Stand-in for AndroidX's LifecycleRegistry: holds the current state (c), moved by the owning
// activity's lifecycle callbacks, and tells its observers of every move.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public State c = State.INITIALIZED;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    @Override
    public void a(LifecycleEventObserver observer) {
        observers.add(observer);
    }

    /** Moves to the given state and tells every observer. */
    public void moveTo(State state) {
        c = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(state);
        }
    }
}
