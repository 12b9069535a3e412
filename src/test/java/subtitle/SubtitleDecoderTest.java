/*
 * Builds subtitle samples from hand-made sections. Each section is a type byte, a two-byte
 * big-endian length and a payload. SubtitleDecoder decodes each sample both plain and
 * zlib-compressed, and the test checks the one caption's position, size and pixels. Two broken
 * samples are also checked: one missing its palette and one with a section running past the data.
 * Both should give no cues.
 */
package subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import text.Caption;
import text.TimedCues;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleDecoderTest {
    // palette id, version; entries index, Y, Cr, Cb, alpha: grey, and one whose red and blue clamp at 255
    static final byte[] PALETTE = section(0x14, 0, 0, 1, 128, 128, 128, 255, 2, 255, 255, 128, 255);
    // screen 16x8, 11 skipped bytes, object at x 4, y 2
    static final byte[] COMPOSITION = section(0x16, 0, 16, 0, 8, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 4, 0, 2);
    // 4x2 run-length data: 1, 2, run of 2 x colour 2, line end; run of 3 x 0, 1, line end (12 bytes, total 16)
    static final byte[] FIRST_FRAGMENT = section(0x15, 0, 1, 0, 0x80, 0, 0, 16, 0, 4, 0, 2, 1, 2, 0, 0x82, 2);
    /**
     * Continues the object data begun in FIRST_FRAGMENT; the expected second row, three
     * transparent pixels and then grey, comes from these bytes.
     */
    static final byte[] LAST_FRAGMENT = section(0x15, 0, 1, 0, 0x40, 0, 0, 0, 3, 1, 0, 0);
    /**
     * An empty section: three bytes, 0x80 followed by a zero length.
     */
    static final byte[] END = section(0x80);

    @Test
    public void decodesFragmentedAndCompressedSamples() {
        SubtitleDecoder decoder = new SubtitleDecoder();
        byte[] plain = join(PALETTE, COMPOSITION, FIRST_FRAGMENT, LAST_FRAGMENT, END);
        assertCaption(decoder.decode(plain, plain.length, false));

        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        byte[] packed = new byte[256];
        // 256 bytes is more than this sample needs; packedSize is the real compressed length.
        int packedSize = deflater.deflate(packed);
        // 0x78 is the zlib header's first byte for deflate with a 32 KB window, while the plain
        // sample starts with 0x14, so the two inputs differ from their first byte.
        assertEquals(0x78, packed[0] & 0xff);
        // twice: the reused inflater must serve the second sample as well
        for (int i = 0; i < 2; i++) {
            assertCaption(decoder.decode(packed, packedSize, false));
        }
    }

    @Test
    public void dropsCaptionWithoutPaletteOrWhenSectionRunsPastData() {
        SubtitleDecoder decoder = new SubtitleDecoder();
        byte[] noPalette = join(COMPOSITION, FIRST_FRAGMENT, LAST_FRAGMENT, END);
        // Without a palette the decoded caption is dropped, leaving no cues.
        assertTrue(decoder.decode(noPalette, noPalette.length, false).getCues(0).isEmpty());
        // the end section declares 5 bytes that the sample does not hold
        byte[] cut = join(PALETTE, COMPOSITION, FIRST_FRAGMENT, LAST_FRAGMENT, new byte[] {(byte) 0x80, 0, 5});
        assertTrue(decoder.decode(cut, cut.length, false).getCues(0).isEmpty());
    }

    private static void assertCaption(TimedCues cues) {
        // A time well after 0 still finds the one caption.
        assertEquals(1, cues.getCues(123_000_000L).size());
        Caption caption = cues.getCues(0).get(0);
        // Each is 0.25: x 4 of screen width 16, y 2 of height 8, object width 4 of 16, object
        // height 2 of 8.
        assertEquals(0.25f, caption.horizontalPosition, 0f);
        assertEquals(0.25f, caption.verticalPosition, 0f);
        assertEquals(0.25f, caption.widthFraction, 0f);
        assertEquals(0.25f, caption.heightFraction, 0f);
        Bitmap bitmap = caption.bitmap;
        // Palette entry 1 has Y 128 with both chroma at 128. In pink, green 0xA4 = 164 matches 255
        // − 0.714 × 127, the Cr term of the BT.601 conversion.
        int grey = 0xFF808080;
        int pink = 0xFFFFA4FF;
        // Entry 0 is not in the palette, so its pixels are expected as transparent 0.
        int[] expected = {grey, pink, pink, pink, 0, 0, 0, grey};
        int[] pixels = new int[8];
        // Stride 4 reads both 4-pixel rows into one array, row 0 first.
        bitmap.getPixels(pixels, 0, 4, 0, 0, 4, 2);
        for (int i = 0; i < 8; i++) {
            assertEquals("pixel " + i, expected[i], pixels[i]);
        }
    }

    private static byte[] section(int type, int... payload) {
        byte[] bytes = new byte[3 + payload.length];
        bytes[0] = (byte) type;
        // The payload length goes out big-endian in two bytes; for example, 300 becomes 1 and 44.
        bytes[1] = (byte) (payload.length >> 8);
        bytes[2] = (byte) payload.length;
        for (int i = 0; i < payload.length; i++) {
            bytes[3 + i] = (byte) payload[i];
        }
        return bytes;
    }

    private static byte[] join(byte[]... sections) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] section : sections) {
            out.write(section, 0, section.length);
        }
        return out.toByteArray();
    }
}
