package collection;

import android.graphics.Bitmap;

import java.util.Stack;

/**
 * The bitmaps of the undo or redo history, newest on top; peek and pop throw when it is empty.
 */
public class BitmapStack extends Stack<Bitmap> {
}
