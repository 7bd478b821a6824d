/*
 * Empty base type for the add, play and stop music actions.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

public abstract class MusicAction {
}
