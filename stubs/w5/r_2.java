// Stand-in for the media player library's default data source factory (a renderer, not rebuilt):
// its data source opens a Uri through the ContentResolver (file, content and android.resource Uris)
// and reads the length of an MP4 file from its movie header box (mvhd).
package w5;

import android.content.Context;
import android.net.Uri;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import transfer.TransferObserver;

public final class r_2 {
    /** The length of a file that holds no mvhd box (the library's "time unset"). */
    public static final long TIME_UNSET = -9223372036854775807L;

    private final Context a;

    /** The user agent and listener are not used: the stand-in reads no network and reports no transfers. */
    public r_2(Context context, String userAgent, TransferObserver listener) {
        a = context;
    }

    /**
     * Opens the Uri and walks its boxes into moov to mvhd: the length in ms that its timescale and
     * duration give (version 0 or 1), or TIME_UNSET when the file holds none. Throws when the Uri
     * can't be opened or is empty.
     */
    public long open(Uri uri) throws IOException {
        InputStream stream = a.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try (DataInputStream in = new DataInputStream(stream)) {
            long size = in.readInt() & 0xFFFFFFFFL;
            try {
                while (true) {
                    int type = in.readInt();
                    long header = 8;
                    if (size == 1) {
                        size = in.readLong();
                        header = 16;
                    }
                    if (type == 0x6D766864) { // mvhd
                        int version = in.readInt() >>> 24;
                        in.skipNBytes(version == 1 ? 16 : 8);
                        long timescale = in.readInt() & 0xFFFFFFFFL;
                        long duration = version == 1 ? in.readLong() : in.readInt() & 0xFFFFFFFFL;
                        return timescale == 0 ? TIME_UNSET : duration * 1000 / timescale;
                    }
                    if (type != 0x6D6F6F76) { // moov holds mvhd: read on into it, skip other boxes
                        if (size < header) {
                            return TIME_UNSET;
                        }
                        in.skipNBytes(size - header);
                    }
                    size = in.readInt() & 0xFFFFFFFFL;
                }
            } catch (EOFException e) {
                return TIME_UNSET;
            }
        }
    }
}
