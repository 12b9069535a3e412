/*
 * Reads GL_MAX_TEXTURE_SIZE once at class load as a square size, raised to at least 2048.
 */
package app.texture;

import android.opengl.GLES10;

public final class TextureLimits {
    public static final ImageSize maxSize;

    static {
        int[] intBuffer = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, intBuffer, 0);
        int max = Math.max(intBuffer[0], 2048);
        maxSize = new ImageSize(max, max);
    }
}
