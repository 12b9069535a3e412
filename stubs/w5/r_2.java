// Stand-in for the media player library's default data source factory (a renderer, not rebuilt):
// its data source opens a Uri through the ContentResolver (file, content and android.resource Uris).
package w5;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import transfer.TransferObserver;

public final class r_2 {
    private final Context a;

    /** The user agent and listener are not used: the stand-in reads no network and reports no transfers. */
    public r_2(Context context, String userAgent, TransferObserver listener) {
        a = context;
    }

    /** Opens the Uri and reads its first byte: true when that works. */
    public boolean open(Uri uri) {
        try (InputStream in = a.getContentResolver().openInputStream(uri)) {
            return in != null && in.read() != -1;
        } catch (IOException e) {
            return false;
        }
    }
}
