/*
 * Collects three kinds of flow values for a BasePlayerFragment, chosen by kind: download states
 * are posted to the local music view model, UpdateAudioName events rename the current audio and
 * its title view, and Boolean signals re-sync the audio's favorite mark with the stored one. Each
 * branch returns Unit at once without suspending.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.player;

import android.widget.ImageView;
import android.widget.TextView;

import com.synerix.android.media.editorbase.download.DownloadState;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import core.UnitValue;

public final class PlayerStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    /**
     * 0 selects download states, 1 player events, any other value favorite refreshes; the
     * collected flow must emit the matching type or the cast in emit throws ClassCastException.
     */
    public final int kind;
    public final BasePlayerFragment fragment;

    public PlayerStateCollector(BasePlayerFragment basePlayerFragment, int kind) {
        this.kind = kind;
        this.fragment = basePlayerFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        Boolean audioMarked = null;
        int currentKind = this.kind;
        BasePlayerFragment basePlayerFragment = this.fragment;
        switch (currentKind) {
            case 0:
                DownloadState downloadState = (DownloadState) obj;
                int defaultFlag = BasePlayerFragment.DEFAULT_FLAG;
                basePlayerFragment.getClass();
                // postValue hands the state to the LiveData for delivery on the main thread, so
                // this branch may run on any thread.
                basePlayerFragment.getLocalMusicViewModel().getLocalAudioLiveData().postValue(downloadState);
                return unit;
            case 1:
                PlayerEvent playerEvent = (PlayerEvent) obj;
                // Any other PlayerEvent subclass is ignored.
                if (playerEvent instanceof UpdateAudioName) {
                    AudioItemComponent audioItem = basePlayerFragment.audio;
                    // With no current audio only the title view changes.
                    if (audioItem != null) {
                        String str = ((UpdateAudioName) playerEvent).aliasName;
                        Intrinsics.checkNotNullParameter(str, "name");
                        audioItem.customName = str;
                    }
                    TextView textView = basePlayerFragment.name;
                    if (textView != null) {
                        textView.setText(((UpdateAudioName) playerEvent).aliasName);
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                }
                return unit;
            // The Boolean's value is unused; each emission only triggers the comparison below, and
            // a null value would throw on unboxing.
            default:
                ((Boolean) obj).booleanValue();
                AudioItemComponent currentAudio = basePlayerFragment.audio;
                Boolean markedValue = currentAudio != null ? Boolean.valueOf(currentAudio.marked) : null;
                AudioItemComponent storedAudio = basePlayerFragment.audio;
                if (storedAudio != null) {
                    audioMarked = Boolean.valueOf(storedAudio.isMarkedInStore());
                }
                // Acts only when the in-memory mark differs from the stored one; for example
                // marked false and store true calls toggleMarked, then the icon is selected from
                // the new marked value. With no audio both sides are null and nothing changes.
                if (!Intrinsics.areEqual(markedValue, audioMarked)) {
                    AudioItemComponent audioItemComponent = basePlayerFragment.audio;
                    if (audioItemComponent != null) {
                        audioItemComponent.toggleMarked();
                    }
                    ImageView view = basePlayerFragment.getIvFavorite();
                    AudioItemComponent updatedAudio = basePlayerFragment.audio;
                    view.setSelected(updatedAudio != null ? updatedAudio.marked : false);
                    return unit;
                }
                return unit;
        }
    }
}
