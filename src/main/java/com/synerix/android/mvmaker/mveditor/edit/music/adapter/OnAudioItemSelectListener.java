package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

/**
 * selectItem casts this to MusicItemClickListener; other implementations throw ClassCastException.
 */
public interface OnAudioItemSelectListener {
}
