/*
 * Handles values from two flows for a PipEffectViewController, with the kind fixed at construction
 * deciding how each value is read. For kind 0, a true value performs the Pip menu action through
 * the edit model. Otherwise each PipAction subtype drives picture-in-picture editing: activating
 * puts media into the draw component's pip frame and selects it, and confirming hands the media to
 * the controller's add routine. Showing and dismissing hide and restore the draw rectangle around
 * an edit session, an album page request replaces any open album panel with a material picker, and
 * seeking is deferred to the track container's queue.
 */
package com.synerix.android.mvmaker.mveditor.edit.controller;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.menu.EditMenuItem;
import com.synerix.android.mvmaker.mveditor.edit.pip.AlbumPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipAction;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipActivate;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipAlbumPage;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipConfirm;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipDismiss;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipSeek;
import com.synerix.android.mvmaker.mveditor.edit.pip.PipShow;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.ui.video.QuickSelectMaterialActivity;
import effects.ClipEffectHelper;
import core.UnitValue;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One class serves both flows; kind must match the flow, since emit casts the value to Boolean or
 * PipAction accordingly.
 */
public final class PipEventCollector implements FlowCollector {
    /**
     * 0 selects the menu trigger; any other value takes the pip action branch.
     */
    public final int kind;
    public final PipEffectViewController controller;

    public PipEventCollector(PipEffectViewController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    // kind 0: pip menu trigger, else: pip actions
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The continuation is never used; both branches finish synchronously and return this
        // instance.
        UnitValue unitValue = UnitValue.INSTANCE;
        PipEffectViewController pipEffectViewController = this.controller;
        switch (this.kind) {
            case 0:
                // Unboxing assumes a non-null Boolean; false does nothing.
                if ((Boolean) obj) {
                    pipEffectViewController.getEditModel().performMenuAction(EditMenuItem.Pip);
                }
                return unitValue;
            default:
                PipAction pipAction = (PipAction) obj;
                // Subtypes are checked in order and at most one branch runs; an action of another
                // subtype is ignored.
                if (pipAction instanceof PipActivate) {
                    VideoClipFrame videoClipFrame = pipEffectViewController.drawComponent.pipClip;
                    // Without a pip frame on the draw component the activation is dropped.
                    if (videoClipFrame != null) {
                        videoClipFrame.setMedia(((PipActivate) pipAction).mediaInfo);
                        pipEffectViewController.drawComponent.selectObject(videoClipFrame);
                    }
                } else if (pipAction instanceof PipConfirm) {
                    PipEffectViewController.onPipAdded(pipEffectViewController, ((PipConfirm) pipAction).mediaInfo);
                } else if (pipAction instanceof PipShow) {
                    coil.fetch.d_2.B(true, pipEffectViewController.getEditModel());
                    DrawRectHandler2 drawRectHandler = pipEffectViewController.drawComponent;
                    // PipDismiss undoes these steps: it makes the rectangle visible again, clears
                    // the selected object and resets the edit state.
                    pipEffectViewController.applyDrawState(drawRectHandler, true);
                    ClipEffectHelper.setProcessing(pipEffectViewController.binding, false, true);
                    DrawRect drawRect = drawRectHandler.mDrawRect;
                    drawRect.setVisible(false);
                    drawRectHandler.setMode(8);
                } else if (pipAction instanceof PipDismiss) {
                    DrawRect drawRect2 = pipEffectViewController.drawComponent.mDrawRect;
                    drawRect2.setVisible(true);
                    DrawRectHandler2 drawRectHandler2 = pipEffectViewController.drawComponent;
                    drawRectHandler2.refreshForObject(null);
                    pipEffectViewController.resetEditState(drawRectHandler2);
                } else if (pipAction instanceof PipAlbumPage) {
                    androidx.fragment.app.FragmentActivity editActivity = pipEffectViewController.activity;
                    // An album panel still attached under this tag is removed before the picker
                    // starts; commitAllowingStateLoss lets the removal go through even after the
                    // activity has saved its state.
                    Fragment fragment = editActivity.getSupportFragmentManager().findFragmentByTag("AlbumPanel::");
                    AlbumPanelFragment albumPanelFragment = fragment instanceof AlbumPanelFragment ? (AlbumPanelFragment) fragment : null;
                    if (albumPanelFragment != null) {
                        androidx.fragment.app.FragmentManager supportFragmentManager = editActivity.getSupportFragmentManager();
                        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.remove(albumPanelFragment);
                        transaction.commitAllowingStateLoss();
                    }
                    // The requested page index becomes the picker's initial tab.
                    int index = ((PipAlbumPage) pipAction).index;
                    long startPointMs = pipEffectViewController.getStartPointMs();
                    EditViewModel editViewModel = pipEffectViewController.binding.viewModel;
                    // A missing view model counts as a new project.
                    String projectType = editViewModel != null && editViewModel.isOldProject() ? "old_proj" : "new_proj";
                    // The picker is started through the controller's album launcher with the
                    // timeline start point, track type 4, the pip source, the project type and the
                    // tab index as extras.
                    pipEffectViewController.getAlbumLauncher()
                            .launch(new Intent(editActivity, QuickSelectMaterialActivity.class).putExtra("start_point_ms", startPointMs)
                            .putExtra("track_type", 4).putExtra("from", "pip").putExtra("project_type", projectType)
                            .putExtra("init_tab_index", index));
                } else if (pipAction instanceof PipSeek) {
                    // Seeking is posted to the track container instead of running here, so it runs
                    // after the work already queued on the UI thread.
                    pipEffectViewController.pipTrackContainer.post(new com.applovin.impl.sdk.DeferredAction(3, pipEffectViewController, pipAction));
                }
                return unitValue;
        }
    }
}
