/*
 * One shared StickerErrorState instance stands for the error state.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public final class StickerErrorState extends com.bumptech.glide.c_2 {
    public static final StickerErrorState INSTANCE = new StickerErrorState();
}
