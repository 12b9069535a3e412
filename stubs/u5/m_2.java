// Stand-in for the media player library's track selector (a renderer, not rebuilt): the stand-in
// player plays one item and selects no tracks.
package u5;

import android.content.Context;

public final class m_2 {
    public m_2(Context context) {
    }
}
