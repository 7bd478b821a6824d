package com.google.gson.internal;

import android.graphics.Bitmap;

/**
 * The image a TensorImage holds (TensorFlow Lite support's BitmapContainer) by the program's short
 * name: setting it as an imageprocess.ImageTensor's container loads the bitmap into the image.
 */
public final class e_2 {
    public final Bitmap bitmap;

    public e_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
