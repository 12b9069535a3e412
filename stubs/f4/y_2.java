// Stand-in for the media player library's player builder (a renderer, not rebuilt): holds the
// context and the track-selector supplier; s marks that the builder was used.
package f4;

import android.content.Context;

public final class y_2 {
    public final Context a;
    public r_2 e;
    public boolean s;

    public y_2(Context context) {
        a = context;
    }
}
