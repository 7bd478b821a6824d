package com.synerix.android.mvmaker.mveditor.edit.music.adapter;

/**
 * Told when a song of a music list is picked (MultiFragmentCallback is one).
 */
public interface OnAudioItemActionListener {
    /** [selected]: the tap was on the row already selected. */
    void onMusicSelected(com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent item, boolean selected);
}
