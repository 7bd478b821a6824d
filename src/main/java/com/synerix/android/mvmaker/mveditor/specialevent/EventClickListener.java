/*
 * Click handler for a MusicPreviewFragment's controls, with the action code choosing the button: 0
 * toggles playback, 1 moves to the next audio item and any other value moves to the previous one.
 * To move, it asks the fragment's MusicViewModel for a neighbour of previewItem. If a neighbour
 * exists and has a different audio id, it is stored as previewItem and bindPreview is called.
 */
package com.synerix.android.mvmaker.mveditor.specialevent;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class EventClickListener implements View.OnClickListener {
    /**
     * Set once at construction. Every value other than 0 and 1 behaves like the previous-item
     * button.
     */
    public final int action;
    public final MusicPreviewFragment fragment;

    public EventClickListener(MusicPreviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AudioItemComponent candidate = null;
        String candidateId = null;
        MusicPreviewFragment fragment = this.fragment;
        switch (action) {
            case 0:
                action = MusicPreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.togglePlay();
                break;
            case 1:
                action = MusicPreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MusicViewModel nextViewModel = fragment.musicViewModel;
                if (nextViewModel != null) {
                    // findNext receives the current previewItem, which may be null. A null result
                    // or a missing view model leaves the fragment unchanged.
                    candidate = nextViewModel.findNext(fragment.previewItem);
                    if (candidate != null) {
                        AudioItemComponent current = fragment.previewItem;
                        String currentId;
                        // With no current item the id is null, so any candidate with a non-null id
                        // counts as different and gets bound.
                        if (current != null) {
                            currentId = current.audio.getId();
                        } else {
                            currentId = null;
                        }

                        candidateId = candidate.audio.getId();
                        // Ids are compared rather than objects, so a different object holding the
                        // same audio id also skips the rebind.
                        if (!Intrinsics.areEqual(currentId, candidateId)) {
                            fragment.previewItem = candidate;
                            fragment.bindPreview();
                        }
                    }
                }
                break;
            default:
                action = MusicPreviewFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MusicViewModel previousViewModel = fragment.musicViewModel;
                if (previousViewModel != null) {
                    // Same as the next branch but uses findPrevious, with the same null and
                    // same-id rules.
                    candidate = previousViewModel.findPrevious(fragment.previewItem);
                    if (candidate != null) {
                        AudioItemComponent current = fragment.previewItem;
                        String currentId;
                        if (current != null) {
                            currentId = current.audio.getId();
                        } else {
                            currentId = null;
                        }

                        candidateId = candidate.audio.getId();
                        if (!Intrinsics.areEqual(currentId, candidateId)) {
                            fragment.previewItem = candidate;
                            fragment.bindPreview();
                        }
                    }
                }
                break;
        }
    }
}
