/*
 * Empty abstract base for the values passed to BeatViewModel.emitBeat.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.beat;

public abstract class BeatType {
}
