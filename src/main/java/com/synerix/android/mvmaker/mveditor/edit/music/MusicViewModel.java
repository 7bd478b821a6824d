package com.synerix.android.mvmaker.mveditor.edit.music;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.p0_2;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import reporting.ErrorReporter;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Holds the music list, the selected item and the playback state for the music screen.
 */
public final class MusicViewModel extends androidx.lifecycle.ViewModel {
    public AudioItemComponent selectedAudio;
    public final p0_2 progressLiveData;

    public String audioName;
    public final p0_2 durationLiveData;
    public final p0_2 stateLiveData;
    public long playPosition;
    public int playbackState;
    public boolean hasPrepared;

    public final MutableSharedFlow eventFlow;
    public final SharedFlow eventFlowReadOnly;

    public final ArrayList audioList;
    public final p0_2 selectedLiveData;
    public final MutableSharedFlow uiEventFlow;
    public final SharedFlow uiEvents;

    public MusicViewModel() {
        progressLiveData = new p0_2();

        audioName = "";
        durationLiveData = new p0_2();
        stateLiveData = new p0_2();
        // -1 is the starting value for both the position and the playback state, before any
        // playback.
        playPosition = -1L;
        playbackState = -1;

        // 创建事件流
        MutableSharedFlow mutableFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        eventFlow = mutableFlow;
        eventFlowReadOnly = FlowKt.asSharedFlow(mutableFlow);

        audioList = new ArrayList();
        selectedLiveData = new p0_2();
        MutableSharedFlow uiFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        uiEventFlow = uiFlow;
        uiEvents = FlowKt.asSharedFlow(uiFlow);
    }

    /** Where a chosen song goes on the timeline (ms); negative until the screen sets it. */
    public long startPointMs = -1L;

    /** The index of the audio clip a chosen song replaces; -1: the song is added, not replacing. */
    public int replaceIndex = -1;

    /** The id of the song the player is on: [audioName], which the lists find their selected row by. */
    public final String getPlayingId() {
        return audioName;
    }

    public final void setPlayingId(String id) {
        audioName = id;
    }

    /** A song was marked or unmarked as favorite (value: when, in ms). */
    public final p0_2 favoriteChanged = new p0_2();

    /** A song was chosen for the project (the screen applies it). */
    public final p0_2 editEvent = new p0_2();

    /** Loading progress of an extracted audio, in percent. */
    public final p0_2 progress = new p0_2();

    /** True when the player shows the "added" toast. */
    public final p0_2 toastFlow = new p0_2();

    /** Whether the player's song is downloading. */
    public final p0_2 downloading = new p0_2();

    public final p0_2 downloadingState = downloading;
    public final p0_2 downloadingData = downloading;
    public final p0_2 downloadProgress = progress;

    /** [replaceIndex] as the preview page reads it. */
    /** The search text the music pages share; cleared when the local list enters edit mode. */
    public String keyword = "";

    /** The song to play and its player settings (a Pair), as the music page sets it ([selectedLiveData]). */
    public final p0_2 getPlayingMusic() {
        return selectedLiveData;
    }
    /** Replaces the playlist (audioList) that the next and previous song are taken from. */
    public final void setPlaylist(java.util.List list) {
        audioList.clear();
        audioList.addAll(list);
    }

    /** Moves the kept play position (playPosition) to positionMs. */
    public final void resetPosition(long positionMs) {
        this.playPosition = positionMs;
    }

    public final int getSelectedIndex() {
        return replaceIndex;
    }

    /** [startPointMs] as the preview page reads it. */
    public final long getInsertTimeMs() {
        return startPointMs;
    }

    /** Whether the shared player is playing the selected song (its id is the one the player is on). */
    public final boolean getSelectedAudioPlaying() {
        String id = getSelectedAudioId();
        return id != null && id.equals(audioName) && ((AudioPlayer) AudioPlayer.sharedInstance.getValue()).isPlaying();
    }

    /** The player's events ([eventFlowReadOnly]) as the category page collects them. */
    public final SharedFlow getEvents() {
        return eventFlowReadOnly;
    }

    /** The selected song's id (getSelectedAudioId), as the search list reads it. */
    public final String getSelectedItem() {
        return getSelectedAudioId();
    }

    /** The selected song's id (getSelectedAudioId), as the search list's selection refresh reads it. */
    public final String getCurrentMusicId() {
        return getSelectedAudioId();
    }
    /** Whether the selected song is prepared in the player ([hasPrepared]); the lists expand its row then. */
    public final boolean isPlaying() {
        return hasPrepared;
    }
    /** The selected song's id (null when none is selected). */
    public final String getSelectedAudioId() {
        return selectedAudio == null ? null : selectedAudio.audio.audioId();
    }

    /** The player's position (ms) from a new start: kept and posted as progress. */
    public final void updatePlayPosition(long positionMs) {
        playPosition = positionMs;
        progressLiveData.i(positionMs);
    }

    /** A favorite was added or removed in a list: the screen reloads its favorites at once. */
    public static void refreshFavorites(MusicViewModel viewModel) {
        viewModel.notifyFavoriteChanged(0L);
    }

    /** Tells the screen that favorites changed, [delayMs] from now (0: at once). */
    public final void notifyFavoriteChanged(long delayMs) {
        favoriteChanged.i(System.currentTimeMillis() + delayMs);
    }

    /** The song after [item] in the list (see findNext). */
    public final AudioItemComponent nextAudio(AudioItemComponent item) {
        return findNext(item);
    }

    /** The song before [item] in the list (see findPrevious). */
    public final AudioItemComponent previousAudio(AudioItemComponent item) {
        return findPrevious(item);
    }

    public static void resetPlayback(MusicViewModel viewModel) {
        viewModel.seekTo(0L);
    }

    /**
     * Returns the item after the one whose audio id matches, wrapping from last to first. An empty
     * list returns the argument, and no match returns the first item. For example, a match at
     * index 2 of 3 gives index 0.
     */
    public final AudioItemComponent findNext(AudioItemComponent item) {
        if (audioList.isEmpty()) {
            return item;
        }
        int index = 0;
        for (Object obj : audioList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(((AudioItemComponent) obj).audio.getId(), item != null ? item.audio.getId() : null)) {
                return (AudioItemComponent) audioList.get(nextIndex % audioList.size());
            }
            index = nextIndex;
        }
        return (AudioItemComponent) audioList.get(0);
    }

    public final AudioItemComponent findPrevious(AudioItemComponent item) {
        if (audioList.isEmpty()) {
            return item;
        }
        int index = 0;
        for (Object obj : audioList) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (Intrinsics.areEqual(((AudioItemComponent) obj).audio.getId(), item != null ? item.audio.getId() : null)) {
                // Adding the size before subtracting keeps the result non-negative. For example,
                // index 0 in a list of 4 gives (4 + 0 - 1) % 4 = 3, the last item.
                int previous = (audioList.size() + index - 1) % audioList.size();
                return (AudioItemComponent) audioList.get(previous);
            }
            index = nextIndex;
        }
        return (AudioItemComponent) audioList.get(0);
    }

    public final void seekTo(long time) {
        ErrorReporter.launch(com.bumptech.glide.c_2.Z(this), null, new DelayedFlowEmitter(time, this, true, null), 3);
    }

    /**
     * Replaces the whole list. Each stored entry is the result of copy() on the given item, and
     * every element must be an AudioItemComponent.
     */
    public final void setAudioList(List list) {
        audioList.clear();
        for (AudioItemComponent next : (List<AudioItemComponent>) list) {
            audioList.add(next.copy());
        }
    }

    /** The player's list as the pages hand it over (setAudioList). */
    public final void setList(List list) {
        setAudioList(list);
    }

    /** Whether the selected audio is the one playing (getSelectedAudioPlaying), as the sound page reads it. */
    public final boolean isSelectedPlaying() {
        return getSelectedAudioPlaying();
    }

    /** The selected audio's id (getSelectedAudioId), as the favorite page matches its rows. */
    public final String getSelectedId() {
        return getSelectedAudioId();
    }

    /** The state the selected row shows: expanded once the player has prepared the audio. */
    public final boolean getSelectedState() {
        return hasPrepared;
    }

    /** The holder of the player's events (this view model; its events are getEvents()). */
    public final MusicViewModel getEventHub() {
        return this;
    }
}
