/*
 * Its two shared instances act as tokens and are told apart only by reference.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.auto;

public final class ClipCommand extends AutoMusicAction {
    public static final ClipCommand CLEAR_ALL = new ClipCommand();
    public static final ClipCommand CLEAR_SELECTION = new ClipCommand();
}
