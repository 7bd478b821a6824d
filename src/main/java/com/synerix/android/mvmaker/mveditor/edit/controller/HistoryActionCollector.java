/*
 * Flow collector tied to a LiveWindowViewController. Each emitted value is cast to Boolean and
 * passed to showHistoryAction, which acts according to the kind code. For kind 0 the value first
 * goes to the view model's setPreviewing. True then shows the history RecyclerView, builds its
 * adapter on first use, rebuilds the list from SnapshotManager's snapshots and current index,
 * vibrates and posts a scroll. False cancels the pending hide task and hides the list. Any other
 * kind ignores the value and toggles full screen. Both methods return UnitValue.INSTANCE.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VideoEditBinding;
import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.lib.log.LogSchedulers;
import com.synerix.android.mvmaker.mveditor.base.RVCenterLayoutManager;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoHistoryAdapter;
import com.synerix.android.mvmaker.mveditor.util.ViewUtils;
import com.vidma.editor.R;
import app.util.CommonUtils;
import core.UnitValue;
import app.ui.decoration.SpacingItemDecoration;
import app.history.ActionEntry;
import app.history.ActionInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryActionCollector implements FlowCollector {
    public final int kind;

    public final LiveWindowViewController controller;

    public HistoryActionCollector(LiveWindowViewController liveWindowViewController, int kind) {
        this.kind = kind;
        this.controller = liveWindowViewController;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                showHistoryAction((Boolean) obj);
                return unitValue;
            default:
                showHistoryAction((Boolean) obj);
                return unitValue;
        }
    }

    public final Object showHistoryAction(boolean show) {

        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.kind) {

            case 0:

                // The binding's view model can be null, and the previewing flag is only set when
                // one is bound. This runs for both true and false.
                EditViewModel viewModel = this.controller.binding3.viewModel;
                if (viewModel != null) {
                    viewModel.setPreviewing(show);
                }
                // The message is built only when logging level 4 is enabled, and it is written
                // only when debugEnabled is also set.
                if (CommonUtils.isLevelEnabled(4)) {
                    String msg = com.mbridge.msdk.dycreator.baseview.a_2.m("method->showHistoryAction value: ", show, "LiveWindowViewController");
                    if (CommonUtils.debugEnabled) {
                        LogHelper.log("LiveWindowViewController", msg);
                    }
                }

                if (show) {

                    LiveWindowViewController liveWindowViewController = this.controller;
                    VideoEditBinding videoEditBinding = liveWindowViewController.binding3;
                    RecyclerView rvHistoryAction = videoEditBinding.rvHistoryAction;

                    // Captured before setVisibility so the posted ScrollRunnable can tell whether
                    // the list was just shown. GONE and INVISIBLE both count as hidden.
                    final boolean wasHidden = !(rvHistoryAction.getVisibility() == View.VISIBLE);
                    rvHistoryAction.setVisibility(View.VISIBLE);

                    // A null adapter marks the first show. Decoration, layout manager, adapter and
                    // scroll listener are attached only then, so later shows do not stack a second
                    // SpacingItemDecoration or scroll listener.
                    if (rvHistoryAction.getAdapter() == null) {
                        int dimensionPixelSize = rvHistoryAction.getResources().getDimensionPixelSize(R.dimen.typeface_grid_horizontal_space);
                        rvHistoryAction.addItemDecoration(new SpacingItemDecoration(dimensionPixelSize, 0, 0));
                        rvHistoryAction.setLayoutManager(new RVCenterLayoutManager(0));
                        rvHistoryAction.setAdapter (new UndoHistoryAdapter (
                                videoEditBinding.viewModel,
                                rvHistoryAction,
                                new TimelineLayoutRefresher(liveWindowViewController, rvHistoryAction))
                        );
                        RecyclerView.ItemAnimator itemAnimator = rvHistoryAction.getItemAnimator();
                        androidx.recyclerview.widget.SimpleItemAnimator animator = null;

                        // Change animations are turned off only when the current animator is a
                        // SimpleItemAnimator; any other animator is left untouched.
                        if (itemAnimator instanceof androidx.recyclerview.widget.SimpleItemAnimator) {
                            animator = (androidx.recyclerview.widget.SimpleItemAnimator) itemAnimator;
                        }
                        if (animator != null) {
                            animator.setSupportsChangeAnimations(false);
                        }
                        rvHistoryAction.addOnScrollListener(new androidx.recyclerview.widget.ListScrollListener(liveWindowViewController, 1));
                    }
                    // Called on every show, not only the first.
                    liveWindowViewController.scheduleDelayedHide();
                    // Read once and used twice: to mark the matching entry as current, and to tell
                    // the posted ScrollRunnable where to scroll.
                    int currentIndex = SnapshotManager.currentIndex;
                    RecyclerView.Adapter historyAction = rvHistoryAction.getAdapter();
                    UndoHistoryAdapter undoHistoryAdapter = null;
                    if (historyAction instanceof UndoHistoryAdapter) {
                        undoHistoryAdapter = (UndoHistoryAdapter) historyAction;
                    }
                    if (undoHistoryAdapter != null) {
                        undoHistoryAdapter.currentIndex = currentIndex;
                        // header, one entry per snapshot with the current one marked, footer
                        ArrayList items = new ArrayList<>();
                        List snapshots = SnapshotManager.snapshots;
                        // An empty snapshot list submits an empty list with no header or footer.
                        // For example, three snapshots with currentIndex 1 give header, entries 0
                        // to 2 with only entry 1 marked, then footer: five items.
                        if (snapshots.isEmpty()) {
                            items.clear();
                        }
                        else {
                            items.clear();
                            items.add(undoHistoryAdapter.headerItem);
                            int i = 0;
                            for (Object next : snapshots) {
                                int nextIndex = i + 1;
                                // The running index only turns negative after an int overflow,
                                // which takes more than Integer.MAX_VALUE snapshots.
                                if (i < 0) {
                                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                items.add(new ActionEntry((ActionInfo) next, i == currentIndex, 0));
                                i = nextIndex;
                            }

                            items.add(undoHistoryAdapter.footerItem);
                        }
                        undoHistoryAdapter.submitItems(items);
                    }
                    RecyclerView rvHistoryAction2 = videoEditBinding.rvHistoryAction;
                    ViewUtils.vibrate(rvHistoryAction2);
                    // The runnable is posted to the RecyclerView's queue, so it runs after this
                    // method returns and after the visibility change and the item submission
                    // above.
                    rvHistoryAction.post(new ScrollRunnable(wasHidden, liveWindowViewController, currentIndex));
                }

                else {
                    LiveWindowViewController liveWindowViewController = this.controller;
                    // Any pending hide task is removed from the main Handler before the field is
                    // nulled, so it cannot fire after the list has been hidden here.
                    DeferredTaskRunnable hideTipTask = liveWindowViewController.hideTipTask;

                    if (hideTipTask != null) {
                        ((Handler) LogSchedulers.mainScheduler.getValue()).removeCallbacks(hideTipTask);
                    }
                    liveWindowViewController.hideTipTask = null;
                    View rvHistoryAction3 = liveWindowViewController.binding3.rvHistoryAction;
                    rvHistoryAction3.setVisibility(View.GONE);
                }
                return unitValue;

            default:

                // Kinds other than 0 ignore show entirely.
                this.controller.toggleFullScreen();
                return unitValue;
        }
    }
}
