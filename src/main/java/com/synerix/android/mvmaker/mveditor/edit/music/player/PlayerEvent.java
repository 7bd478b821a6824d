/*
 * Abstract base with no members for the player events that PlayerStateCollector inspects.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

public abstract class PlayerEvent {
}
