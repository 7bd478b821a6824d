/*
 * Abstract base for sticker UI actions; it declares no members of its own.
 */
package com.synerix.android.mvmaker.mveditor.edit.stick;

public abstract class StickerUiEvent implements com.synerix.android.mvmaker.base.viewmodel.UiAction {
}
