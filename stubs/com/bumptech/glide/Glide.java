// Stand-in for Glide: with(activity).load(path).into(imageView) decodes the image file and shows it
// in the view (at once, on the calling thread).
package com.bumptech.glide;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public final class Glide {

    /** Requests made for one activity. */
    public static final class Requests {
        public Request load(String path) {
            return new Request(path);
        }
    }

    /** One image file to show. */
    public static final class Request {
        private final String path;

        Request(String path) {
            this.path = path;
        }

        public void into(ImageView view) {
            view.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    public static Requests with(Activity activity) {
        return new Requests();
    }
}
