package paint;

/**
 * The paint book's callback types. {@link Listener} receives the colour picked in the colour
 * dialog.
 */
public final class PaintView {

    /**
     * Told the colour the user picked.
     */
    public interface Listener {
        void onColorPicked(int color);
    }
}
