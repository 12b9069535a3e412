// Stand-in for AndroidX's LifecycleRegistry (on the real androidx.lifecycle.Lifecycle): holds the
// current state (c), moved by the owning activity's lifecycle callbacks, and tells its observers
// of every move; a(observer) is addObserver under the name the callers use.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public State c = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add((LifecycleEventObserver) observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return c;
    }

    /** Moves to the given state and tells every observer the event that led there. */
    public void moveTo(State state) {
        Event event = state.compareTo(c) > 0 ? Event.upTo(state) : Event.downFrom(c);
        c = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
