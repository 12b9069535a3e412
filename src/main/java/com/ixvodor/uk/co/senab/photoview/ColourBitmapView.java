package com.ixvodor.uk.co.senab.photoview;

import android.graphics.Bitmap;

/**
 * Attaches a loaded picture to the colouring view: from then on taps colour that bitmap.
 */
public class ColourBitmapView {
    public final ColourImageView imageView;
    public final Bitmap bitmap;

    public ColourBitmapView(ColourImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
        imageView.setImageBT(bitmap);
    }
}
