/*
 * Click handler for the two bottom-bar buttons of the local music delete mode, chosen by the
 * action code. Action 0 toggles select-all: it flips the clicked view's selected flag, marks or
 * unmarks the extracted items in a copy of the view model's music list, enables delete to match,
 * and gives the copy back to the music list. Any other action only opens a confirmation dialog.
 */
package com.synerix.android.mvmaker.mveditor.edit.music.fragment;

import android.view.View;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.edit.controller.DismissDialogListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustDialogClickListener;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.util.Collection;
import java.util.List;

import app.databinding.RecyclerProgressBinding2;
import dialog.AlertDialogBuilder;
import kotlin.collections.EmptyList;

public final class MusicDeleteClickListener implements View.OnClickListener {

    public final int action;

    public final LocalMusicFragment2 fragment;

    public MusicDeleteClickListener(LocalMusicFragment2 fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                onSelectAllClick(fragment, view);
                break;
            default:
                onDeleteClick(fragment, view);
                break;
        }
    }

    private static void onDeleteClick(LocalMusicFragment2 localMusicFragment, View view) {
        int defaultPosition = LocalMusicFragment2.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(localMusicFragment, "this$0");
        AlertDialogBuilder builder = new AlertDialogBuilder(localMusicFragment.requireContext(), R.style.AlertDialogStyle);
        builder.setMessage(R.string.vidma_delete_music_tips);
        // This method deletes nothing itself; removal is left to the OK listener bound to the
        // fragment with code 2, and cancel only dismisses the dialog.
        builder.setPositiveButton(R.string.ok, new AdjustDialogClickListener(localMusicFragment, 2));
        builder.setNegativeButton(R.string.vidma_cancel, new DismissDialogListener(2));
        builder.show();
    }

    private static void onSelectAllClick(LocalMusicFragment2 localMusicFragment, View view) {
        int defaultPosition = LocalMusicFragment2.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(localMusicFragment, "this$0");
        // The view's own selected flag holds the select-all state; toggling it first means the
        // loop and the delete button below both use the new value.
        view.setSelected(!view.isSelected());
        List list = (List) localMusicFragment.getLocalMusicViewModel().musicList.d();
        Object items;
        // A new list is built rather than changing the shown one in place, so the value given back
        // is a different list object holding the same items. With no list yet, an empty list is
        // used and nothing gets marked.
        if (list != null) {
            items = new java.util.ArrayList<>((Collection) list);
        } else {
            items = EmptyList.INSTANCE;
        }
        // Only extracted audio (type 103) follows the select-all toggle
        for (AudioItemComponent audioItemComponent : (Iterable<AudioItemComponent>) items) {
            if (audioItemComponent.audio.getAudioType() == 103) {
                audioItemComponent.selected = view.isSelected();
            }
        }
        RecyclerProgressBinding2 recyclerProgressBinding2 = localMusicFragment.binding;
        if (recyclerProgressBinding2 != null) {
            TextView textView = recyclerProgressBinding2.tvDelete;
            Intrinsics.checkNotNullExpressionValue(textView, "tvDelete");
            // Delete is enabled from the toggle state itself, not from a count of the items marked
            // in the loop above.
            ViewUtils.setEnabledWithDimming(textView, view.isSelected());
            localMusicFragment.pendingCancel = new NotifyAdapterLambda(localMusicFragment);
            localMusicFragment.getLocalMusicViewModel().musicList.i(items);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
