/*
 * Carries out the positive choice of several confirmation dialogs. The mode picks the action, and
 * target and param hold the objects it needs, cast to the types that action expects. Mode 0 starts
 * an export from the live preview controller, 1 deletes one home-screen project, 2 deletes a list
 * of exported videos, and any other value deletes a single exported video. Every branch dismisses
 * the dialog once its work has started.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.DialogInterface;

import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.SwitchPredicate;
import com.synerix.android.mvmaker.mveditor.edit.ai.VideoMattingHelper;
import com.synerix.android.mvmaker.mveditor.export.ExportParam;
import com.synerix.android.mvmaker.mveditor.home.DeleteVideoItemCoroutine;
import com.synerix.android.mvmaker.mveditor.home.ExportedVideoListFragment;
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;
import com.synerix.android.mvmaker.mveditor.home.HomeViewModel;
import com.synerix.android.mvmaker.mveditor.home.SameIdFilter;
import com.bumptech.glide.c_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import async.CoroutineUtils;
import kotlinx.coroutines.Dispatchers;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * Its meaning depends on mode: it is the controller or fragment in modes 0 to 2, but the
     * VideoItem in the default branch, where param holds the fragment instead.
     */
    public final Object target;
    public final Object param;

    public ConfirmDialogClickListener(int mode, Object target, Object param) {
        this.mode = mode;
        this.target = target;
        this.param = param;
    }

    /**
     * The Kotlin not-null checks throw on a null target or param before any work is done. Mode 2
     * checks only the fragment, so a null list is passed on to deleteVideoItems.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        Object obj = this.target;
        Object obj2 = this.param;
        switch (mode) {
            case 0:
                LiveWindowViewController liveWindowViewController = (LiveWindowViewController) obj;
                ExportParam exportParam = (ExportParam) obj2;
                Intrinsics.checkNotNullParameter(liveWindowViewController, "this$0");
                Intrinsics.checkNotNullParameter(exportParam, "$exportParam");
                VideoMattingHelper videoMattingHelper = VideoMattingHelper.INSTANCE;
                ((AtomicBoolean) VideoMattingHelper.stopFlag.getValue()).set(true);
                // Both matting flags, the stop flag above and isRunning, are set before
                // startExport runs, so the export starts with them already in place.
                VideoMattingHelper.isRunning = true;
                liveWindowViewController.startExport(exportParam);
                dialogInterface.dismiss();
                return;
            case 1:
                HomeFragmentBase homeFragmentBase = (HomeFragmentBase) obj;
                VideoItem videoItem = (VideoItem) obj2;
                int defaultValue = HomeFragmentBase.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(homeFragmentBase, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "$videoItem");
                HomeViewModel viewModel = homeFragmentBase.getViewModel();
                ArrayList<VideoItem> arrayList = viewModel.projectItems;
                SameIdFilter sameIdFilter = new SameIdFilter(videoItem);
                // The item is removed from the in-memory list and the list refreshed first, so the
                // screen stops showing it while DeleteVideoItemCoroutine removes the stored
                // project on the IO dispatcher. Matching goes through SameIdFilter, so every entry
                // that shares the item's id is removed.
                arrayList.removeIf(new SwitchPredicate(15, sameIdFilter));
                viewModel.refreshItems();
                CoroutineUtils.launch(c_2.Z(viewModel), Dispatchers.getIO(), new DeleteVideoItemCoroutine(videoItem, null), 2);
                dialogInterface.dismiss();
                return;
            case 2:
                ExportedVideoListFragment exportedVideoListFragment = (ExportedVideoListFragment) obj;
                List list = (List) obj2;
                int initialValue = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(exportedVideoListFragment, "this$0");
                exportedVideoListFragment.deleteVideoItems(list);
                dialogInterface.dismiss();
                return;
            default:
                VideoItem videoItem2 = (VideoItem) obj;
                ExportedVideoListFragment exportedVideoListFragment2 = (ExportedVideoListFragment) obj2;
                int initialValue2 = ExportedVideoListFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(videoItem2, "$videoItem");
                Intrinsics.checkNotNullParameter(exportedVideoListFragment2, "this$0");
                // Wraps the single item in a one-element list, so the same deleteVideoItems path
                // serves both delete actions.
                exportedVideoListFragment2.deleteVideoItems(CollectionsKt.arrayListOf(new VideoItem[]{videoItem2}));
                dialogInterface.dismiss();
                return;
        }
    }
}
