/*
 * Lets the user reorder the selected media by dragging items in MaterialSelectActivity's select
 * adapter. Each accepted move swaps the two entries in that adapter's list and notifies the
 * adapter. It then posts a reindexed copy of the list to the album view model's selectedMediaList
 * and passes a SwapSelectMaterialsEvent for the pair to applyEdit. Swipe callbacks do nothing.
 */
package com.synerix.android.mvmaker.mveditor.ui.video;

import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.media.editorbase.base.MediaInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;

public final class MaterialDragCallback extends androidx.recyclerview.widget.ItemTouchHelper.Callback {
    public final MaterialSelectActivity activity;

    public MaterialDragCallback(MaterialSelectActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag to the left or right; swiping is disabled.
        return 786444;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        MaterialSelectActivity selectActivity = this.activity;
        ArrayList videoList = selectActivity.getMediaItemSelectAdapter().dataList;
        int fromPosition = viewHolder.getBindingAdapterPosition();
        int toPosition = target.getBindingAdapterPosition();
        // getBindingAdapterPosition gives -1 when a holder is no longer bound to the adapter. Such
        // a move is refused by returning false, and no list, view model or edit is touched.
        if (fromPosition != -1 && toPosition != -1) {
            // The dragged item and the target trade places in the adapter's own list, and
            // notifyItemMoved lets RecyclerView show the change without a full refresh.
            Collections.swap(videoList, fromPosition, toPosition);
            selectActivity.getMediaItemSelectAdapter().notifyItemMoved(fromPosition, toPosition);
            AlbumViewModel albumViewModel = selectActivity.getAlbumViewModel();
            // The view model gets a separate copy, so later swaps on the adapter's list don't
            // alter the list already posted.
            ArrayList reorderedList = new ArrayList<>(videoList);
            // reindexSelection runs on the copied list before that list is posted to
            // selectedMediaList.
            AlbumViewModel.reindexSelection(reorderedList);
            albumViewModel.selectedMediaList.i(reorderedList);
            // These reads come after the swap, so fromPosition now holds the former target and
            // toPosition the dragged item. The event's first argument is therefore the item that
            // was at the target.
            Object fromItem = videoList.get(fromPosition);
            Intrinsics.checkNotNullExpressionValue(fromItem, "get(...)");
            MediaInfo fromMedia = (MediaInfo) fromItem;
            Object toItem = videoList.get(toPosition);
            Intrinsics.checkNotNullExpressionValue(toItem, "get(...)");
            MediaInfo toMedia = (MediaInfo) toItem;
            SwapSelectMaterialsEvent swapEvent = new SwapSelectMaterialsEvent(fromMedia, toMedia);
            selectActivity.getAlbumViewModel().applyEdit(swapEvent);
            // Returning true tells ItemTouchHelper that the move was applied.
            return true;
        } else {
            return false;
        }
    }

    /**
     * Left empty because the movement flags allow no swipe direction.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
