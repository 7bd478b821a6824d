package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

/**
 * Declares no methods; implementing it adds no behavior.
 */
public interface OnAudioItemActionListener {
}
