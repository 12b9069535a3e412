// Stand-in for AndroidX's LifecycleRegistry (on the real androidx.lifecycle.Lifecycle): holds the
// current state, moved by the owning activity's lifecycle callbacks, and tells its observers of
// every move.
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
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
        return state;
    }

    /** Moves to the given state and tells every observer the event that led there. */
    public void moveTo(State state) {
        Event event = state.compareTo(this.state) > 0 ? Event.upTo(state) : Event.downFrom(this.state);
        this.state = state;
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }
}
