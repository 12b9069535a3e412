/*
 * Decodes one sample of a bitmap subtitle stream into captions. Each call may first inflate the
 * sample, then walks sections made of a one-byte type and a two-byte length. Palette, bitmap
 * fragments and screen layout are gathered into the shared DisplayState. An end-of-display-set
 * section turns that state into a bitmap caption and clears it. The inflater, scratch buffers and
 * state are fields reused across calls, and the state is also cleared at the start of each call,
 * so a display set never spans two samples.
 */
package subtitle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import text.AbstractSubtitleDecoder;
import text.Caption;
import text.TimedCues;

import common.MediaUtil;
import common.ParsableBytes;

@Deprecated
public final class SubtitleDecoder extends AbstractSubtitleDecoder {
    /**
     * Created for the first compressed sample and reused afterwards.
     */
    public Inflater inflater;

    public final ParsableBytes packet = new ParsableBytes();
    /**
     * Receives the inflated bytes; packet is re-pointed at its array when inflation succeeds.
     */
    public final ParsableBytes subtitleData = new ParsableBytes();
    public final DisplayState displayState = new DisplayState();

    /**
     * Returns every caption built in this sample. The reset flag is not read, and a sample with no
     * complete display set yields an empty list.
     */
    @Override
    public final TimedCues decode(byte[] data, int size, boolean reset) {
        ParsableBytes packet = this.packet;
        packet.setData(size, data);
        int limit = packet.limit;
        int position = packet.position;
        // 0x78 marks a zlib-compressed payload
        if (limit - position > 0 && (packet.data[position] & 0xff) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            ParsableBytes subtitleData = this.subtitleData;
            // If inflation fails, the raw bytes are parsed as they are.
            if (MediaUtil.inflate(packet, subtitleData, inflater)) {
                byte[] inflated = subtitleData.data;
                packet.setData(subtitleData.limit, inflated);
            }
        }
        DisplayState state = this.displayState;
        state.screenWidth = 0;
        state.screenHeight = 0;
        state.xOffset = 0;
        state.yOffset = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        state.buffer.reset(0);
        state.hasPalette = false;
        ArrayList<Caption> list = new ArrayList<>();
        while (true) {
            int packetLimit = packet.limit;
            // A section header needs three bytes, so a shorter tail ends parsing and the list is
            // returned.
            if (packetLimit - packet.position < 3) {
                return new SubtitleResult(Collections.unmodifiableList(list));
            }
            int sectionType = packet.readUnsignedByte();
            int sectionLength = packet.readUnsignedShort();
            int sectionEnd = packet.position + sectionLength;
            Caption caption;
            // A section that claims more bytes than remain moves the position to the limit, so the
            // next loop pass stops.
            if (sectionEnd > packetLimit) {
                packet.setPosition(packetLimit);
                caption = null;
            } else {
                int[] palette = state.palette;
                ParsableBytes buffer = state.buffer;
                if (sectionType != 128) {
                    switch (sectionType) {
                        case 20:
                            {
                                // palette: entries of index, Y, Cr, Cb, alpha
                                if (sectionLength % 5 != 2) {
                                    break;
                                }
                                // The layout is two bytes followed by five-byte entries, hence the
                                // check for a remainder of 2. A 12-byte section gives 12 / 5 = 2
                                // entries. Indices that are not listed stay 0, which is fully
                                // transparent.
                                packet.skipBytes(2);
                                Arrays.fill(palette, 0);
                                int entryCount = sectionLength / 5;
                                for (int entry = 0; entry < entryCount; entry++) {
                                    int entryIndex = packet.readUnsignedByte();
                                    int luma = packet.readUnsignedByte();
                                    int chromaRed = packet.readUnsignedByte();
                                    int chromaBlue = packet.readUnsignedByte();
                                    int alpha = packet.readUnsignedByte();
                                    double y = luma;
                                    double cr = chromaRed - 128;
                                    double cb = chromaBlue - 128;
                                    // Full-range YCbCr to RGB, packed as ARGB. For example, Y=128,
                                    // Cr=Cb=128 and alpha=255 give R=G=B=128, so 0xFF808080.
                                    int alphaRed = MediaUtil.clamp((int) (1.402 * cr + y), 0, 255) << 16 | alpha << 24;
                                    palette[entryIndex] = MediaUtil.clamp((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8 | alphaRed
                                            | MediaUtil.clamp((int) (cb * 1.772 + y), 0, 255);
                                }
                                state.hasPalette = true;
                                break;
                            }
                        case 21:
                            {
                                // bitmap object data, possibly split over several sections
                                if (sectionLength < 4) {
                                    break;
                                }
                                // Three bytes are skipped; the high bit of the fourth marks the
                                // first fragment, which carries the sizes.
                                packet.skipBytes(3);
                                boolean isFirstFragment = (0x80 & packet.readUnsignedByte()) != 0;
                                sectionLength -= 4;
                                if (isFirstFragment) {
                                    if (sectionLength < 7) {
                                        break;
                                    }
                                    // The 24-bit total counts the four width and height bytes, so
                                    // the pixel buffer gets the total minus 4.
                                    int totalLength = packet.readUnsignedInt24();
                                    if (totalLength < 4) {
                                        break;
                                    }
                                    state.bitmapWidth = packet.readUnsignedShort();
                                    state.bitmapHeight = packet.readUnsignedShort();
                                    totalLength -= 4;
                                    buffer.reset(totalLength);
                                    sectionLength -= 7;
                                }
                                int bufferPosition = buffer.position;
                                int bufferLimit = buffer.limit;
                                // Later fragments append at the buffer position, and bytes beyond
                                // its capacity are dropped. A buffer still reset to size 0 takes
                                // nothing, so a continuation without a first fragment copies no
                                // data.
                                if (bufferPosition < bufferLimit && sectionLength > 0) {
                                    int count = Math.min(sectionLength, bufferLimit - bufferPosition);
                                    packet.readBytes(buffer.data, bufferPosition, count);
                                    buffer.setPosition(bufferPosition + count);
                                }
                                break;
                            }
                        case 22:
                            // presentation composition: screen size and object position
                            if (sectionLength < 19) {
                                break;
                            }
                            // Two sizes, 11 skipped bytes and two offsets make exactly the 19
                            // bytes required.
                            state.screenWidth = packet.readUnsignedShort();
                            state.screenHeight = packet.readUnsignedShort();
                            packet.skipBytes(11);
                            state.xOffset = packet.readUnsignedShort();
                            state.yOffset = packet.readUnsignedShort();
                            break;
                        default:
                            break;
                    }
                    caption = null;
                } else {
                    // end of display set: build the bitmap from the run-length encoded data
                    int bufferLimit;
                    // A caption is built only when these all hold: screen and bitmap sizes are
                    // non-zero, the pixel buffer is non-empty and fully filled, a palette arrived,
                    // and width times height fits in an int. Otherwise the set is dropped.
                    if (state.screenWidth != 0 && state.screenHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
                            && (bufferLimit = buffer.limit) != 0 && buffer.position == bufferLimit && state.hasPalette
                            && (long) state.bitmapWidth * state.bitmapHeight <= Integer.MAX_VALUE) {
                        buffer.setPosition(0);
                        int pixelCount = state.bitmapWidth * state.bitmapHeight;
                        int[] pixels = new int[pixelCount];
                        int pixelIndex = 0;
                        while (pixelIndex < pixelCount && buffer.position < bufferLimit) {
                            // A non-zero byte is one pixel of that palette colour.
                            int colorIndex = buffer.readUnsignedByte();
                            int nextIndex;
                            if (colorIndex != 0) {
                                nextIndex = pixelIndex + 1;
                                pixels[pixelIndex] = palette[colorIndex];
                            } else {
                                int flags = buffer.readUnsignedByte();
                                // A zero flags byte writes nothing and only advances the read
                                // position.
                                if (flags == 0) {
                                    continue;
                                }
                                // Bit 0x40 selects a 14-bit length that uses the next byte. For
                                // example, 0x00 0xC1 0x02 0x05 gives length (1 << 8) | 2 = 258 in
                                // palette[5], since bit 0x80 adds a colour byte.
                                int runLength = (flags & 0x40) == 0 ? flags & 0x3f : (flags & 0x3f) << 8 | buffer.readUnsignedByte();
                                // Without bit 0x80 the run uses colour 0, which is transparent.
                                int runColor = (flags & 0x80) == 0 ? 0 : palette[buffer.readUnsignedByte()];
                                // Runs are cut at the end of the pixel array, and pixels never
                                // reached stay 0.
                                nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                                Arrays.fill(pixels, pixelIndex, nextIndex, runColor);
                            }
                            pixelIndex = nextIndex;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888);
                        Caption.Builder builder = new Caption.Builder();
                        builder.bitmap = bitmap;
                        float xOffset = state.xOffset;
                        float screenWidth = state.screenWidth;
                        // Position and size are fractions of the screen; for example, xOffset 960
                        // on a 1920-wide screen gives 0.5.
                        builder.horizontalPosition = xOffset / screenWidth;
                        builder.horizontalAnchor = 0;
                        float yOffset = state.yOffset;
                        float screenHeight = state.screenHeight;
                        builder.verticalPosition = yOffset / screenHeight;
                        builder.verticalType = 0;
                        builder.verticalAnchor = 0;
                        builder.widthFraction = state.bitmapWidth / screenWidth;
                        builder.heightFraction = state.bitmapHeight / screenHeight;
                        caption = builder.build();
                    } else {
                        caption = null;
                    }
                    // The state is cleared whether or not a caption was made, so the next display
                    // set starts empty.
                    state.screenWidth = 0;
                    state.screenHeight = 0;
                    state.xOffset = 0;
                    state.yOffset = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    buffer.reset(0);
                    state.hasPalette = false;
                }
                // Jumping to the declared end skips any bytes a handler left unread or an unknown
                // type carried.
                packet.setPosition(sectionEnd);
            }
            if (caption != null) {
                list.add(caption);
            }
        }
    }

    /**
     * Accumulates one display set across sections; zero sizes and an unset hasPalette mean that
     * part has not been received yet.
     */
    public static final class DisplayState {
        public final ParsableBytes buffer = new ParsableBytes();
        public boolean hasPalette;
        /**
         * Indexed by an unsigned byte, so 256 slots cover every colour index.
         */
        public final int[] palette = new int[256];
        public int screenWidth;
        public int screenHeight;
        public int xOffset;
        public int yOffset;
        public int bitmapWidth;
        public int bitmapHeight;
    }
}
