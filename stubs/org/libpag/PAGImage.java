// Stand-in for libpag's PAGImage (org.libpag): an image to put into a PAG animation. The
// stand-in keeps the size and the matrix it is given; it draws nothing.
package org.libpag;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PAGImage {
    private final int width;
    private final int height;
    private final Matrix matrix = new Matrix();
    private boolean released;

    private PAGImage(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Null for a missing bitmap, as in the real library. */
    public static PAGImage FromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        return new PAGImage(bitmap.getWidth(), bitmap.getHeight());
    }

    public static PAGImage FromTexture(int textureID, int textureTarget, int width, int height,
            boolean flipY) {
        return new PAGImage(width, height);
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public Matrix matrix() {
        return new Matrix(matrix);
    }

    public void release() {
        released = true;
    }
}
