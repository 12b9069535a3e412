package text;

/**
 * Base of the subtitle decoders: turns one sample of subtitle data into timed cues.
 */
public abstract class AbstractSubtitleDecoder {

    /**
     * Decodes the first {@code size} bytes of {@code data}; {@code reset} tells that the stream
     * was reset before this sample.
     */
    public abstract TimedCues decode(byte[] data, int size, boolean reset);
}
