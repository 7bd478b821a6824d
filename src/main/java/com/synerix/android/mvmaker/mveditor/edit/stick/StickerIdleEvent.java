/*
 * One shared instance serves as the idle StickerUiEvent; it carries no data.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public final class StickerIdleEvent extends StickerUiEvent {
    public static final StickerIdleEvent INSTANCE = new StickerIdleEvent();
}
