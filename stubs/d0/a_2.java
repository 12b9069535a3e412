// Stand-in for AndroidX's ContextCompat: c_2.b(context, id) gets a drawable resource.
package d0;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {

    public static final class c_2 {
        public static Drawable b(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
