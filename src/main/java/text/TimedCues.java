package text;

import java.util.List;

/**
 * Captions of a decoded subtitle sample, arranged by event times in microseconds.
 */
public interface TimedCues {

    /** Index of the first event after {@code timeUs}, or -1 when there is none. */
    int getNextEventTimeUs(long timeUs);

    /** Time of the event at {@code index}. */
    long getEventTime(int index);

    /** Captions to show at {@code timeUs}. */
    List<Caption> getCues(long timeUs);

    /** Number of event times. */
    int getEventTimeCount();
}
