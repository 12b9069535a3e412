package text;

import android.graphics.Bitmap;

/**
 * One bitmap caption: the picture, its position as fractions of the screen and its size as
 * fractions of the screen width and height.
 */
public final class Caption {
    public final Bitmap bitmap;
    public final float horizontalPosition;
    public final int horizontalAnchor;
    public final float verticalPosition;
    public final int verticalType;
    public final int verticalAnchor;
    public final float widthFraction;
    public final float heightFraction;

    private Caption(Builder builder) {
        bitmap = builder.bitmap;
        horizontalPosition = builder.horizontalPosition;
        horizontalAnchor = builder.horizontalAnchor;
        verticalPosition = builder.verticalPosition;
        verticalType = builder.verticalType;
        verticalAnchor = builder.verticalAnchor;
        widthFraction = builder.widthFraction;
        heightFraction = builder.heightFraction;
    }

    /**
     * Collects the values of a caption; {@link #build()} makes the caption.
     */
    public static final class Builder {
        public Bitmap bitmap;
        public float horizontalPosition;
        public int horizontalAnchor;
        public float verticalPosition;
        public int verticalType;
        public int verticalAnchor;
        public float widthFraction;
        public float heightFraction;

        public Caption build() {
            return new Caption(this);
        }
    }
}
