/*
 * Empty base type shared by the clip actions and clip commands.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

public abstract class AutoMusicAction {
}
