/*
 * Plays one song at a time for the music pages through an ExoPlayer held in player, and reports
 * pause, stop and start to an optional playCallback. setCurrentMusic stores the song, resets the
 * per-song state and calls prepareAndPlay. That method tears down any old player, builds a new one
 * wired to playerListener through a PlaybackStateListener, and loads the song's URL through a
 * cache-backed SourceFactory. startPlay resumes a prepared player and starts a 50 ms progress
 * timer, and pause, stop and release cancel that timer. A shared lazily created instance serves
 * the music pages.
 */
package com.synerix.android.mvmaker.mveditor.edit.music;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.mvmaker.mveditor.App;
import com.vidma.editor.R;

import app.util.CommonUtils;
import app.reflect.ViewExtensions;
import extractor.LockFlag;
import helpers.ClipEffectHelper;
import playback.PlayerHandler;
import source.MediaSource;
import source.SourceFactory;
import lazy.LazyValue;
import timer.NamedTimer;

import java.util.Collections;
import java.util.List;

public final class AudioPlayer {

	/**
	 * Created lazily from ROOT_PROVIDER. startPlay reads the playback position from this shared
	 * instance's player, not from the player field of the object it runs on.
	 */
	public static final LazyValue sharedInstance = ClipEffectHelper.lazyValue(MusicPageDataProvider.ROOT_PROVIDER);
	/** sharedInstance (the one player of the music pages), typed, as the auto music panel takes it. */
	@SuppressWarnings("unchecked")
	public static final LazyValue<AudioPlayer> sharedPlayer = (LazyValue<AudioPlayer>) sharedInstance;

	/**
	 * release removes every pending callback and message from it.
	 */
	public final PlayerHandler handler = new PlayerHandler(this);

	/**
	 * Optional; pause, stop and startPlay notify it only when it is set.
	 */
	public AudioPlayerListener playCallback;

	/**
	 * Replaced on each prepareAndPlay and set to null by release, so every use checks for null
	 * first.
	 */
	public com.google.android.exoplayer2.t_2 player;

	/**
	 * Set only by setCurrentMusic; prepareAndPlay and startPlay throw an uninitialized-property
	 * exception while it is still null.
	 */
	public ViewExtensions mCurrentAudio;

	/**
	 * Created by startMusicTimer; stopMusicTimer cancels it and sets it back to null.
	 */
	public NamedTimer musicTimer;

	/**
	 * setCurrentMusic resets it to false. startPlay resumes only while it is true and otherwise
	 * rebuilds the player through prepareAndPlay.
	 */
	public boolean isPrepared;

	public boolean hasEnded;

	/**
	 * elapsedRealtime milliseconds taken when setCurrentMusic last ran.
	 */
	public long startTime;

	public ProgressTimerTask progressTask;
	public int repeatMode = 1;

	public final AudioPlayerListenerAdapter playerListener = new AudioPlayerListenerAdapter(this);

	/**
	 * Rebuilds the player for mCurrentAudio. It cancels the timer, tears down the old player with
	 * N then C, builds a new player, sets one media source from the song URL, and calls J(true),
	 * B() and e(). It does not restart the progress timer.
	 */
	public final void prepareAndPlay() {
		stopMusicTimer();
		try {
			com.google.android.exoplayer2.t_2 player2 = player;
			if (player2 != null) {
				((com.google.android.exoplayer2.g0_2) player2).N();
			}
			com.google.android.exoplayer2.t_2 player3 = player;
			if (player3 != null) {
				((com.google.android.exoplayer2.g0_2) player3).C();
			}
		} catch (Exception e10) {
			e10.printStackTrace();
			CommonUtils.logError("AudioPlayer", MusicPageDataProvider.ERROR_PROVIDER);
		} finally {
			player = null;
		}
		App instance = App.instance;
		// A new PlaybackStateListener is made for each rebuild, and it forwards player events to
		// playerListener. The delegate is set before the lazy value is read, which is the read
		// that creates the player.
		App c10 = coil.request.p_2.c();
		PlaybackStateListener aVar = new PlaybackStateListener(c10);
		AudioPlayerListenerAdapter audioPlayerListenerAdapter = playerListener;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(audioPlayerListenerAdapter, "listener");
		aVar.delegate = audioPlayerListenerAdapter;
		com.google.android.exoplayer2.t_2 value = (com.google.android.exoplayer2.t_2) aVar.playerLazy.getValue();
		kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "<get-playerImpl>(...)");
		player = value;
		try {
			// Checks the newly built player; any exception here is logged and the rebuild carries
			// on.
			if (isPlaying()) {
				com.google.android.exoplayer2.t_2 player4 = player;
				if (player4 != null) {
					((com.google.android.exoplayer2.g0_2) player4).N();
				}
			}
		} catch (Exception e11) {
			e11.printStackTrace();
			CommonUtils.logError("AudioPlayer", MusicPageDataProvider.START_ERROR_PROVIDER);
		}
		ViewExtensions bVar = mCurrentAudio;
		// A null mCurrentAudio, meaning setCurrentMusic never ran, throws here. An empty URL shows
		// the long url-illegal toast and leaves the new player with no media source.
		if (bVar == null) {
			kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCurrentAudio");
			throw null;
		} else if (TextUtils.isEmpty(bVar.getUrl())) {
			Toast makeText = Toast.makeText(coil.request.p_2.c(), coil.request.p_2.c().getString(R.string.vidma_url_illegal), Toast.LENGTH_LONG);
			kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(makeText, "makeText(...)");
			makeText.show();
		} else {
			try {
				// A new LockFlag, enabled while holding its own monitor, goes to the SourceFactory
				// together with the music cache repository for this context.
				LockFlag dVar = new LockFlag();
				synchronized (dVar) {
					dVar.enabled = true;
				}
				CacheDataSourceFactory2 a = CacheDataSourceFactory2.sharedLock.getMusicRepository(coil.request.p_2.c());
				SourceFactory aVar2 = new SourceFactory(a, dVar);
				ViewExtensions bVar2 = mCurrentAudio;
				if (bVar2 == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCurrentAudio");
					throw null;
				}
				com.google.android.exoplayer2.MediaItem from = com.google.android.exoplayer2.MediaItem.fromUri(bVar2.getUrl());

				// The media source is built and set only if the new player exists, as a list of
				// exactly one source.
				com.google.android.exoplayer2.t_2 save = player;
				if (save != null) {
					MediaSource createMediaSource = aVar2.create(from);
					com.google.android.exoplayer2.g0_2 core = ((com.google.android.exoplayer2.g0_2) save);
					core.T();
					List singletonList = Collections.singletonList(createMediaSource);
					core.T();
					core.I(singletonList);
				}
				com.google.android.exoplayer2.t_2 player5 = player;
				if (player5 != null) {
					((com.google.android.exoplayer2.g0_2) player5).J(true);
				}
				com.google.android.exoplayer2.t_2 player6 = player;
				if (player6 != null) {
					((com.google.android.exoplayer2.g0_2) player6).B();
				}
				com.google.android.exoplayer2.t_2 player7 = player;
				if (player7 != null) {
					((com.google.android.exoplayer2.e_2) player7).e();
				}
			} catch (Exception e12) {
				// Any failure while loading or starting the song is wrapped in CropFragmentHolder
				// and logged, and nothing is rethrown.
				CommonUtils.logError("AudioPlayer", new CropFragmentHolder(e12));
			}
		}
	}

	/**
	 * Does nothing when there is no player. Otherwise it calls d(), cancels the progress timer and
	 * reports onPaused.
	 */
	public final void pause() {
		com.google.android.exoplayer2.t_2 bVar = player;
		if (bVar != null) {
			// Verbose logs go to Logcat only when level 2 is enabled, and also to LogHelper when
			// debugEnabled is set; the other log blocks in this class follow the same pattern.
			if (CommonUtils.isLevelEnabled(2)) {
				Log.v("AudioPlayer", "pause()");
				if (CommonUtils.debugEnabled) {
					LogHelper.verbose("AudioPlayer", "pause()");
				}
			}
			((com.google.android.exoplayer2.e_2) bVar).d();
			stopMusicTimer();
			AudioPlayerListener audioPlayerListener = playCallback;
			if (audioPlayerListener != null) {
				audioPlayerListener.onPaused();
			}
		}
	}

	/**
	 * Replaces musicTimer and progressTask with new ones and does not cancel earlier ones itself;
	 * startPlay calls stopMusicTimer just before calling it.
	 */
	public final void startMusicTimer() {
		if (CommonUtils.isLevelEnabled(2)) {
			Log.v("AudioPlayer", "startMusicTimer");
			if (CommonUtils.debugEnabled) {
				LogHelper.verbose("AudioPlayer", "startMusicTimer");
			}
		}
		musicTimer = new NamedTimer("\u200bcom.synerix.android.mvmaker.mveditor.edit.music.AudioPlayer");
		ProgressTimerTask progressTimerTask = new ProgressTimerTask(this);
		progressTask = progressTimerTask;
		NamedTimer timer = musicTimer;
		if (timer != null) {
			// The first tick runs at once (delay 0), then one tick every 50 ms, which is 20 ticks
			// a second.
			timer.schedule(progressTimerTask, 0L, 50L);
		}
	}

	/**
	 * After release the player is null, so startPlay, pause and stop do nothing until
	 * setCurrentMusic builds a new one.
	 */
	public final void release() {
		stopMusicTimer();
		com.google.android.exoplayer2.t_2 bVar = player;
		if (bVar != null) {
			com.google.android.exoplayer2.g0_2 core = (com.google.android.exoplayer2.g0_2) bVar;
			core.N();
			core.C();
		}
		player = null;
		handler.removeCallbacksAndMessages(null);
	}

	public final void setCurrentMusic(ViewExtensions bVar) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bVar, "audioInfo");
		if (CommonUtils.isLevelEnabled(4)) {
			String sb2 = "method->setCurrentMusic url: " + bVar.getUrl() + " downloadUrl: " + bVar.getDownloadUrl();
			Log.i("AudioPlayer", sb2);
			if (CommonUtils.debugEnabled) {
				LogHelper.info("AudioPlayer", sb2);
			}
		}
		// Each new song clears isPrepared and hasEnded and restamps startTime before the player is
		// rebuilt.
		mCurrentAudio = bVar;
		isPrepared = false;
		hasEnded = false;
		startTime = SystemClock.elapsedRealtime();
		prepareAndPlay();
	}

	/** stop and release under the names the event music preview calls as it closes. */
	public final void reallyStop() {
		stop();
	}

	public final void reallyRelease() {
		release();
	}

	/**
	 * Takes the same steps as pause but reports onStopped instead of onPaused.
	 */
	public final void stop() {
		com.google.android.exoplayer2.t_2 bVar = player;
		if (bVar != null) {
			((com.google.android.exoplayer2.e_2) bVar).d();
			stopMusicTimer();
			AudioPlayerListener audioPlayerListener = playCallback;
			if (audioPlayerListener != null) {
				audioPlayerListener.onStopped();
			}
		}
	}

	/** [startPlay] and [pause] under the names the players call. */
	public final void startPlay2() {
		startPlay();
	}

	public final void pause2() {
		pause();
	}

	/** The ExoPlayer playing the song (null before prepareAndPlay). */
	public final com.google.android.exoplayer2.t_2 getExoPlayer() {
		return player;
	}

	/**
	 * Does nothing without a player. When prepared, it calls f(0) if the position has reached the
	 * song's duration, then e(), restarts the timer and reports onPlayStarted(false). For example,
	 * a 30000 ms song at position 30000 takes the f(0) call. When not prepared, or when resuming
	 * throws, it falls back to prepareAndPlay.
	 */
	public final void startPlay() {
		if (CommonUtils.isLevelEnabled(2)) {
			Log.v("AudioPlayer", "startPlay()");
			if (CommonUtils.debugEnabled) {
				LogHelper.verbose("AudioPlayer", "startPlay()");
			}
		}
		stopMusicTimer();
		com.google.android.exoplayer2.t_2 bVar = player;
		if (bVar != null) {
			if (isPrepared) {
				try {
					// If the shared instance has no player, the position counts as 0, so no f(0)
					// call happens.
					com.google.android.exoplayer2.t_2 bVar2 = ((AudioPlayer) sharedInstance.getValue()).player;
					long j10 = 0;
					if (bVar2 != null) {
						j10 = ((com.google.android.exoplayer2.g0_2) bVar2).o();
					}
					ViewExtensions bVar3 = mCurrentAudio;
					if (bVar3 == null) {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mCurrentAudio");
						throw null;
					} else if (j10 >= bVar3.getDuration()) {
						if (CommonUtils.isLevelEnabled(2)) {
							Log.v("AudioPlayer", "seekTo");
							if (CommonUtils.debugEnabled) {
								LogHelper.verbose("AudioPlayer", "seekTo");
							}
						}
						((com.google.android.exoplayer2.e_2) bVar).f(0L);
					}
					((com.google.android.exoplayer2.e_2) bVar).e();
					startMusicTimer();
					AudioPlayerListener audioPlayerListener = playCallback;
					if (audioPlayerListener != null) {
						audioPlayerListener.onPlayStarted(false);
					}
				} catch (Exception e10) {
					e10.printStackTrace();
					CommonUtils.logError("AudioPlayer", MusicPageDataProvider.PLAY_ERROR_PROVIDER);
					prepareAndPlay();
				}
			} else {
				prepareAndPlay();
			}
		}
	}

	/**
	 * With nothing running it only logs, and both fields end up null either way.
	 */
	public final void stopMusicTimer() {
		if (CommonUtils.isLevelEnabled(2)) {
			Log.v("AudioPlayer", "stopMusicTimer()");
			if (CommonUtils.debugEnabled) {
				LogHelper.verbose("AudioPlayer", "stopMusicTimer()");
			}
		}
		ProgressTimerTask zVar = progressTask;
		if (zVar != null) {
			zVar.cancel();
		}
		progressTask = null;
		NamedTimer timer = musicTimer;
		if (timer != null) {
			// purge removes the cancelled tasks from the timer's queue after cancel.
			timer.cancel();
			timer.purge();
		}
		musicTimer = null;
	}

	/**
	 * Returns false when there is no player; otherwise it returns c() of the player.
	 */
	public final boolean isPlaying() {
		com.google.android.exoplayer2.t_2 bVar = player;
		if (bVar != null) {
			return ((com.google.android.exoplayer2.e_2) bVar).c();
		}
		return false;
	}
}
