/*
 * One shared StickerLoadingState instance stands for the loading state.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public final class StickerLoadingState extends com.bumptech.glide.c_2 {
    public static final StickerLoadingState INSTANCE = new StickerLoadingState();
}
