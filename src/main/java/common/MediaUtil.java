package common;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Helpers for media parsing.
 */
public final class MediaUtil {

    /**
     * Inflates the unread bytes of {@code input} into {@code output}, which then holds the result
     * from position 0 to its limit. Returns false when the data is not a whole zlib stream. The
     * inflater is reset afterwards, so it can be used again.
     */
    public static boolean inflate(ParsableBytes input, ParsableBytes output, Inflater inflater) {
        int remaining = input.limit - input.position;
        if (remaining <= 0) {
            return false;
        }
        byte[] target = output.data.length < remaining ? new byte[remaining * 2] : output.data;
        inflater.setInput(input.data, input.position, remaining);
        try {
            int size = 0;
            while (!inflater.finished()) {
                if (size == target.length) {
                    target = Arrays.copyOf(target, target.length * 2);
                }
                int count = inflater.inflate(target, size, target.length - size);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
                size += count;
            }
            output.setData(size, target);
            return true;
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    /** Returns {@code value} limited to the range {@code min..max}. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
