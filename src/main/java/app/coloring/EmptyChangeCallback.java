package app.coloring;

import a6.ChangeCallbackBase;
import a6.ChangeEvent;

/**
 * Every change event is ignored; onChange has no effect.
 */
public final class EmptyChangeCallback extends ChangeCallbackBase {
    @Override
    public final void onChange(ChangeEvent change) {
    }
}
