package app.texture;

/**
 * A request for one image. While its data is copied, the copy may stop early once the request no
 * longer wants the data: it was cancelled, its loading thread was interrupted, or it is complete.
 */
public class ImageRequest implements StreamCopier.CopyCancelCheck {
    /** Set when the caller gives up on this request. */
    public volatile boolean cancelled;
    /** Set once the image has been delivered, so its data is no longer needed. */
    public volatile boolean complete;

    /** True when the thread loading this request was interrupted. */
    public boolean isCancelled() {
        return Thread.currentThread().isInterrupted();
    }

    public boolean isComplete() {
        return complete;
    }
}
