/*
 * Mutable crop settings: rotation, scale and base scale, pivot, flip flag and selected ratio
 * index.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.crop;

public final class CropState {
    public int rotation;
    public float scale;
    public float baseScale;
    public float pivotX;
    public float pivotY;
    public boolean flipped;
    public int ratioIndex;
}
