// Stand-in for the media player library's default data source factory (a renderer, not rebuilt):
// its data source opens a Uri through the ContentResolver (file, content and android.resource Uris)
// and reads the length of an MP4 file from its movie header box (mvhd).
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import transfer.TransferObserver;

public final class DefaultDataSourceFactory {
    private final Context context;

    /** The user agent and listener are not used: the stand-in reads no network and reports no transfers. */
    public DefaultDataSourceFactory(Context context, String userAgent, TransferObserver listener) {
        this.context = context;
    }

    /**
     * Opens the Uri and walks its boxes into moov to mvhd: the length in ms that its timescale and
     * duration give (version 0 or 1), or C.TIME_UNSET when the file holds none. Throws when the Uri
     * can't be opened or is empty.
     */
    public long open(Uri uri) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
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
                        return timescale == 0 ? C.TIME_UNSET : duration * 1000 / timescale;
                    }
                    if (type != 0x6D6F6F76) { // moov holds mvhd: read on into it, skip other boxes
                        if (size < header) {
                            return C.TIME_UNSET;
                        }
                        in.skipNBytes(size - header);
                    }
                    size = in.readInt() & 0xFFFFFFFFL;
                }
            } catch (EOFException e) {
                return C.TIME_UNSET;
            }
        }
    }
}
