/*
 * Holds one fixed caption list with a single event at time 0. getCues returns that same list for
 * any time, and getNextEventTimeUs always reports -1.
 */
package subtitle;

import java.util.List;

import text.Caption;
import text.TimedCues;

@Deprecated
public final class SubtitleResult implements TimedCues {
    public final List<Caption> cues;

    public SubtitleResult(List<Caption> cues) {
        this.cues = cues;
    }

    @Override // text.TimedCues
    public final int getNextEventTimeUs(long timeUs) {
        return -1;
    }

    @Override // text.TimedCues
    public final long getEventTime(int index) {
        return 0L;
    }

    @Override // text.TimedCues
    public final List<Caption> getCues(long timeUs) {
        return this.cues;
    }

    @Override // text.TimedCues
    public final int getEventTimeCount() {
        return 1;
    }
}
