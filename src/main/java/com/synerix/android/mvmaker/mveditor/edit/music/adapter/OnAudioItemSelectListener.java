package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

/**
 * selectItem casts this to MusicItemClickListener; other implementations throw ClassCastException.
 */
public interface OnAudioItemSelectListener {
    /** A row tapped; shouldDelayPlay keeps the player's list as it was. */
    void onClickAudioItem(com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent item, boolean shouldDelayPlay);
}
