/*
 * Combines Player.Listener, FragmentViewModelStoreProducer and AdjustFragment into one type that
 * declares no members of its own.
 */
package app.playback.events;

import com.google.android.exoplayer2.Player;

import drm.AdjustFragment;
import mediasource.FragmentViewModelStoreProducer;

public interface PlayerEventListener extends Player.Listener, FragmentViewModelStoreProducer, AdjustFragment {}
