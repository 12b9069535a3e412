// Stand-in for AndroidX Lifecycle (androidx.lifecycle.Lifecycle): the lifecycle states in order and
// adding an observer (a), as the activity result registry uses them.
package androidx.lifecycle;

public abstract class Lifecycle {

    /** Lifecycle states, lowest first. */
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    /** Adds an observer; it is told each later state change. */
    public abstract void a(LifecycleEventObserver observer);
}
