/*
 * Starts multi-select mode when a project row is long-pressed, in either ExportedVideoListFragment
 * or HistoryProjectFragment. The constructor used fixes type, and onLongClick casts owner back to
 * that fragment. It then marks the pressed VideoItem selected, turns on the fragment's selection
 * mode and calls its view model's startSelection.
 */
package com.synerix.android.mvmaker.mveditor.home;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import kotlin.jvm.internal.Intrinsics;

public final class HomeLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final VideoItem videoItem;
    public final HomeFragmentBase owner;

    public HomeLongClickListener(final VideoItem videoItem, final ExportedVideoListFragment owner) {
        this.type = 0;
        this.owner = owner;
        this.videoItem = videoItem;
    }

    public HomeLongClickListener(final VideoItem videoItem, final HistoryProjectFragment owner) {
        this.type = 1;
        this.videoItem = videoItem;
        this.owner = owner;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final int type2 = this.type;
        final VideoItem videoItem = this.videoItem;
        final HomeFragmentBase owner = this.owner;
        switch (type2) {
            case 0 -> {
                final ExportedVideoListFragment exportedFragment = (ExportedVideoListFragment) owner;
                Intrinsics.checkNotNullParameter(exportedFragment, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "$videoItem");
                exportedFragment.setSelectionMode(true);
                videoItem.isSelected = true;
                exportedFragment.getViewModel().startSelection();
                // Returning true consumes the long press, so the view does not also handle it as a
                // click.
                return true;
            }
            default -> {
                // Type is only ever 0 or 1, so reaching this cast means the HistoryProjectFragment
                // constructor was used.
                final HistoryProjectFragment historyFragment = (HistoryProjectFragment) owner;
                final int type_DEFAULT = VoiceFxViewHolder.TYPE_DEFAULT;
                Intrinsics.checkNotNullParameter(videoItem, "$videoItem");
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // Here the item is marked before selection mode is switched on, the reverse of the
                // type 0 order.
                videoItem.isSelected = true;
                historyFragment.setSelectionMode(true);
                historyFragment.getViewModel().startSelection();
                return true;
            }
        }
    }
}
