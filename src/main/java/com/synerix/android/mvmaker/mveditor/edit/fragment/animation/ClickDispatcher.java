/*
 * Routes the clicks of many editor views through one View.OnClickListener. onClick switches on
 * kind, casts target and data to the types that case expects, and runs its handler. Kinds 0 and 1
 * go to onAnimationClick and onCategoryClick; the other cases are handled inline. They cover
 * speed-curve picks, apply-to-all taps from several bottom panels, notice popups on audio rows,
 * timeline clip and transition taps, undo-history jumps, home item menus, social links, music
 * previews, template category scrolling and album selection. An instance holds only its three
 * final fields, so kind must match the runtime types of target and data, or the casts throw
 * ClassCastException.
 */
package com.synerix.android.mvmaker.mveditor.edit.fragment.animation;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.lib.log.LogHelper;
import com.synerix.android.media.editorbase.EditorFileFilter;
import com.synerix.android.media.editorbase.base.BackgroundInfo;
import com.synerix.android.media.editorbase.base.BlendingInfo;
import com.synerix.android.media.editorbase.base.ClipInfo;
import com.synerix.android.media.editorbase.base.MediaInfo;
import com.synerix.android.media.editorbase.base.SpeedCurveInfo;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.media.editorbase.meishe.MediaEditProject;
import com.synerix.android.media.editorbase.meishe.StreamingContextController;
import com.synerix.android.media.editorbase.meishe.StreamingProjectManager;
import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.synerix.android.mvmaker.mveditor.bean.VideoItem;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.UndoItemUpdateCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.controller.ApplyAllEventLogger;
import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager;
import com.synerix.android.mvmaker.mveditor.edit.controller.EditViewControllerManager2;
import com.synerix.android.mvmaker.mveditor.edit.controller.MediaInfoDialogListener;
import com.synerix.android.mvmaker.mveditor.edit.controller.MultiCallbackAdapter;
import com.synerix.android.mvmaker.mveditor.edit.controller.PipEditController;
import com.synerix.android.mvmaker.mveditor.edit.controller.TransitionDialogController;
import com.synerix.android.mvmaker.mveditor.edit.controller.TransitionEventLambda;
import com.synerix.android.mvmaker.mveditor.edit.controller.ClipEditController;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.DrawRectBackgroundListener;
import com.synerix.android.mvmaker.mveditor.edit.controller.module.merge.MergeController;
import com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.MultiFragmentCallback;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.ImageBackgroundFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.MergedBottomDialogFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.VideoClipFrame;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.bean.BackgroundCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.blending.BlendingBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.duration.DurationBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterCategoryAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItemState;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterPanelFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.VfxCategoryItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.opacity.OpacityBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.CurveSpeedAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedFragmentListener;
import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.NormalSpeedFragment;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.board.Idle;
import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voicefx.VoiceFxBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeBottomDialog;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.AudioListAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.adapter.SearchAudioAdapter;
import com.synerix.android.mvmaker.mveditor.edit.music.auto.SearchMusicAdapter;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationAssetItem;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationState;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationWrapper;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.ClearDirectoryCoroutine;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.handler.DrawRectHandler2;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.component.ClipFrameListManager;
import com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MediaFrame;
import com.synerix.android.mvmaker.mveditor.edit.undo.SnapshotManager;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoAction;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoType;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoHistoryAdapter;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoStepViewHolder;
import com.synerix.android.mvmaker.mveditor.edit.undo.UndoTargetType;
import com.synerix.android.mvmaker.mveditor.history.DraftRepositoryFacade;
import com.synerix.android.mvmaker.mveditor.home.CreateProjectFragment;
import com.synerix.android.mvmaker.mveditor.home.HomeFragmentBase;
import com.synerix.android.mvmaker.mveditor.home.HomeItemViewHolder;
import com.synerix.android.mvmaker.mveditor.specialevent.MusicAdapter;
import com.synerix.android.mvmaker.mveditor.specialevent.MusicPreviewFragment;
import com.synerix.android.mvmaker.mveditor.template.swap.MissingCategoryMessage;
import com.synerix.android.mvmaker.mveditor.template.swap.ScrollToTemplateCoroutine;
import com.synerix.android.mvmaker.mveditor.template.swap.SpeedyLinearLayoutManager;
import com.synerix.android.mvmaker.mveditor.template.swap.TemplateBottomFragment;
import com.synerix.android.mvmaker.mveditor.ui.video.AlbumPopupWindow;
import com.synerix.android.mvmaker.mveditor.ui.video.CancelMaterialEvent;
import com.synerix.android.mvmaker.mveditor.ui.video.MaterialSelectAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.MediaItemSelectAdapter;
import com.synerix.android.mvmaker.mveditor.ui.video.StockMaterialBaseActivity;
import com.google.common.base.m_2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

import java.io.File;
import java.text.Format;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.project.MediaGroup;
import listener.OnClipListener;
import app.databinding.AmplifyBinding;
import app.databinding.AmplifyItemBinding;
import app.databinding.BackgroundColorBinding;
import app.databinding.ExpandTabBinding;
import app.databinding.IconThumbBinding;
import app.databinding.MediaItemBinding2;
import app.databinding.SeekExpandBinding;
import app.databinding.SpeedCurveBinding;
import app.databinding.SpeedPanelBinding3;
import app.databinding.TabContainerBinding;
import app.databinding.TimelineBinding4;
import app.databinding.TitleBinding;
import app.databinding.VfxCategoryBinding;
import lazy.LazyValue;
import expand.ExpandItem;
import expand.ExpandViewListener;
import functions.Block0;
import functions.Block1;
import format.LogMessages;
import app.util.CommonUtils;
import app.editor.persist.MmkvSyncTask;
import projectedits.ProjectChangeNotifier;
import reporting.ErrorReporter;
import app.template.TemplateCategory;
import app.template.TemplateCollection;
import toolkit.TimelineUtils;
import app.template2.TemplateCategoryCache;
import app.template2.TemplateCache;
import transitions.TransitionSync;
import undodata.ClipIdSet;
import app.history.ActionEntry;
import app.history.UndoEntry;
import history.UndoRecord;

/**
 * Shared click listener; {@code kind} selects which of the wired-up views handles the click.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Picks the case in onClick; each case fixes what target and data must hold, and a kind with
     * no case does nothing.
     */
    public final int kind;
    /**
     * First captured object, cast per kind: a view holder, adapter, fragment, binding, view or
     * button depending on the case.
     */
    public final Object target;
    /**
     * Second captured object, also cast per kind; for kind 3 it is the tapped ExpandItem, for
     * kinds 0 and 11 the owning adapter.
     */
    public final Object data;

    /**
     * Stores the values without checking them, so a wrong pairing of kind and objects only fails
     * when a click arrives and a cast throws.
     */
    public ClickDispatcher(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    /**
     * Handles a tap on an animation row; target is the row's view holder and data its
     * AnimationAdapter. It works out the duration for the picked animation and writes it, with the
     * position, name and flags, into the AnimationEffectStatus for the adapter's category. Then it
     * clears any selection that conflicts with this pick, hands the edited config back, and
     * previews, rejects or prepares the animation's files. Category 0 writes the in duration text
     * and caps against the out effect, category 1 does the reverse, and category 2 works on the
     * loop or combo slot.
     */
    private void onAnimationClick() {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
        AnimationAdapter adapter = (AnimationAdapter) this.data;
        // Kotlin's parameter checks throw NullPointerException when a captured object is null;
        // they do nothing else.
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // -1 means the holder is no longer bound to an adapter position, for example while it is
        // being removed; the whole tap is ignored then.
        int bindingAdapterPosition = ((AnimationBindingViewHolder) holder).getBindingAdapterPosition();
        if (bindingAdapterPosition != -1) {
            SubtitleAnimationViewModel viewModel = adapter.viewModel;
            int category = adapter.categoryId;
            // The previously selected row is redrawn using the status's selectPos; when the
            // category has no status yet, row 0 is redrawn instead.
            AnimationEffectStatus oldInfo = SubtitleAnimationViewModel.currentInfo(viewModel, category);
            adapter.notifyItemChanged(oldInfo != null ? oldInfo.selectPos : 0);
            // Animations are grouped per category; a category with no list, or a position past the
            // list's end (getOrNull), leaves newAnimation null rather than throwing.
            List animations = (List) viewModel.animationsByType.get(category);
            AnimationWrapper newAnimation;
            if (animations != null) {
                newAnimation = (AnimationWrapper) kotlin.collections.CollectionsKt.getOrNull(animations, bindingAdapterPosition);
            } else {
                newAnimation = null;
            }
            // Looked up again after the redraw; every field write below goes into whatever status
            // currentInfo now returns, and a null status skips the duration logic entirely.
            AnimationEffectStatus newInfo = SubtitleAnimationViewModel.currentInfo(viewModel, category);
            androidx.lifecycle.p0_2 configLiveData = viewModel.config;
            // durationOverrides remembers a duration per category slot (0, 1, 2), with -1 as the
            // empty marker; it is filled when a conflicting selection is cleared further down.
            SparseIntArray durationOverrides = viewModel.durationOverrides;
            if (newInfo != null) {
                // Any stored value below 0 counts as no override, so both the -1 default and a
                // missing key take the default path.
                int storedDuration = durationOverrides.get(category, -1);
                Number overrideDuration;
                if (storedDuration < 0) {
                    overrideDuration = null;
                } else {
                    overrideDuration = storedDuration;
                }
                androidx.lifecycle.p0_2 inDurationText = viewModel.inDurationText;
                androidx.lifecycle.p0_2 outDurationText = viewModel.outDurationText;
                Format durationFormat = viewModel.durationFormat;
                int durationToApply;
                // A remembered duration is used once: its slot is reset to -1 right away, so the
                // next pick in this category falls back to the default or current duration.
                if (overrideDuration != null) {
                    durationToApply = overrideDuration.intValue();
                    durationOverrides.put(category, -1);
                    // For category 2 a stored override is applied as it is, with no cap and no
                    // duration text update; only categories 0 and 1 are capped here.
                    if (category != 0) {
                        if (category == 1) {
                            Object config = configLiveData.d();
                            Intrinsics.checkNotNull(config);
                            int totalDuration = ((AnimationConfig) config).captionDurationMs;
                            Object config2 = configLiveData.d();
                            Intrinsics.checkNotNull(config2);
                            // The out duration may use only what the in effect leaves of the
                            // caption: with captionDurationMs 3000 and an in effect of 1200, the
                            // cap is 1800, so a stored 2500 becomes 1800.
                            int maxDuration = totalDuration - ((AnimationConfig) config2).inEffect.durationMs;
                            if (durationToApply > maxDuration) {
                                durationToApply = maxDuration;
                            }
                            // The text is the duration in seconds as a float, formatted by
                            // durationFormat with "s" appended; 1800 ms is passed as 1.8.
                            outDurationText.i(durationFormat.format(Float.valueOf(durationToApply / 1000.0F)) + "s");
                        }
                    } else {
                        Object config = configLiveData.d();
                        Intrinsics.checkNotNull(config);
                        int totalDuration = ((AnimationConfig) config).captionDurationMs;
                        Object config2 = configLiveData.d();
                        Intrinsics.checkNotNull(config2);
                        // Mirror of the out case: the in duration is capped by the caption length
                        // minus the out effect's durationMs, and the result goes to
                        // inDurationText.
                        int maxDuration = totalDuration - ((AnimationConfig) config2).outEffect.durationMs;
                        if (durationToApply > maxDuration) {
                            durationToApply = maxDuration;
                        }
                        inDurationText.i(durationFormat.format(Float.valueOf(durationToApply / 1000.0F)) + "s");
                    }
                } else {
                    // Tapping again while the category's status is already selected keeps its
                    // current duration rather than resetting it to a default.
                    AnimationEffectStatus animationInfo = SubtitleAnimationViewModel.currentInfo(viewModel, category);
                    if (animationInfo != null && animationInfo.selectStatus) {
                        durationToApply = animationInfo.durationMs;
                    } else {
                        // A fresh pick starts from 1000 ms and is then narrowed per category: in
                        // and out by the space left in the caption, loop by the caption length.
                        durationToApply = 1000;
                        if (category != 0) {
                            if (category != 2) {
                                Object config = configLiveData.d();
                                Intrinsics.checkNotNull(config);
                                int totalDuration = ((AnimationConfig) config).captionDurationMs;
                                Object config2 = configLiveData.d();
                                Intrinsics.checkNotNull(config2);
                                int maxDuration = totalDuration - ((AnimationConfig) config2).inEffect.durationMs;
                                // The room left replaces the 1000 ms default only when it is at
                                // most 1000: a 5000 ms caption with a 1500 ms in effect leaves
                                // 3500, so 1000 stays; 1800 with 1200 leaves 600, so 600 is used.
                                if (maxDuration <= 1000) {
                                    durationToApply = maxDuration;
                                }
                                outDurationText.i(durationFormat.format(Float.valueOf(durationToApply / 1000.0F)) + "s");
                            } else {
                                // A missing config falls back to a 5000 ms caption length for the
                                // loop calculation, and no NullPointerException is thrown.
                                AnimationConfig loopConfig = (AnimationConfig) configLiveData.d();
                                int loopDuration;
                                if (loopConfig != null) {
                                    loopDuration = loopConfig.captionDurationMs;
                                } else {
                                    loopDuration = 5000;
                                }
                                // Captions keep the 1s limit, other sources allow up to 3s
                                if (!Intrinsics.areEqual(viewModel.currentType, "caption")) {
                                    durationToApply = 3000;
                                }
                                // The loop runs for the whole caption unless that exceeds the
                                // limit: a 2000 ms caption gives 2000; an 8000 ms caption gives
                                // 1000 for type caption and 3000 for other types.
                                if (loopDuration > durationToApply) {
                                    loopDuration = durationToApply;
                                }
                                viewModel.loopDurationText.i(durationFormat.format(Float.valueOf(loopDuration / 1000.0F)) + "s");
                                // The status gets the capped loop length, the same value shown in
                                // loopDurationText, not the 1000 or 3000 limit.
                                durationToApply = loopDuration;
                            }
                        } else {
                            Object config = configLiveData.d();
                            Intrinsics.checkNotNull(config);
                            int totalDuration = ((AnimationConfig) config).captionDurationMs;
                            Object config2 = configLiveData.d();
                            Intrinsics.checkNotNull(config2);
                            // Same formula as the capped override above; unlike that path, this
                            // cap only replaces the 1000 ms default when it is smaller.
                            int maxDuration = totalDuration - ((AnimationConfig) config2).outEffect.durationMs;
                            if (maxDuration <= 1000) {
                                durationToApply = maxDuration;
                            }
                            inDurationText.i(durationFormat.format(Float.valueOf(durationToApply / 1000.0F)) + "s");
                        }
                    }
                }
                newInfo.durationMs = durationToApply;
                newInfo.selectPos = bindingAdapterPosition;
                String name;
                // An unresolved animation or a null name leaves effectId empty; cleared effects
                // further down use "None" instead.
                if (newAnimation == null || (name = newAnimation.animation.getName()) == null) {
                    name = "";
                }
                newInfo.effectId = name;
                // Row 0 stands for no effect: it is stored as selectPos 0 but with selectStatus
                // false, which also makes the next pick in this category use the default duration.
                newInfo.selectStatus = bindingAdapterPosition != 0;
                // isVipResource takes newAnimation.isReady(), and false when no animation was
                // resolved for the position.
                newInfo.isVipResource = newAnimation != null ? newAnimation.isReady() : false;
            }
            // A loop pick (category 2) clears the in and out effects when either is selected, and
            // an in or out pick clears an existing loop effect, so the two kinds do not stay
            // selected together.
            if (category == 2) {
                if (viewModel.isInOrOutSelected()) {
                    AnimationConfig config = (AnimationConfig) configLiveData.d();
                    AnimationEffectStatus inInfo;
                    int inDuration;
                    // A missing config or in effect gives -1, which is stored as is and reads as
                    // no override later.
                    if (config != null && (inInfo = config.inEffect) != null) {
                        inDuration = inInfo.durationMs;
                    } else {
                        inDuration = -1;
                    }
                    // The cleared in duration goes to slot 0 (and out to slot 1) so that
                    // re-picking an in or out effect restores it through the override path; a
                    // duration of exactly 0 is not stored.
                    if (inDuration != 0) {
                        durationOverrides.put(0, inDuration);
                    }
                    AnimationConfig config2 = (AnimationConfig) configLiveData.d();
                    AnimationEffectStatus outInfo;
                    int outDuration;
                    if (config2 != null && (outInfo = config2.outEffect) != null) {
                        outDuration = outInfo.durationMs;
                    } else {
                        outDuration = -1;
                    }
                    if (outDuration != 0) {
                        durationOverrides.put(1, outDuration);
                    }
                    AnimationConfig config3 = (AnimationConfig) configLiveData.d();
                    if (config3 != null) {
                        AnimationEffectStatus inAnimation = config3.inEffect;
                        if (inAnimation != null) {
                            // The callback receives the position held before the reset, so it has
                            // to run before selectPos is set to 0 below.
                            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onInReset = viewModel.inAnimCallback;
                            if (onInReset != null) {
                                onInReset.invoke(inAnimation.selectPos);
                            }
                            inAnimation.selectPos = 0;
                            inAnimation.selectStatus = false;
                            // After this the effect reads as unselected: position 0, selectStatus
                            // false, effectId "None", not VIP.
                            inAnimation.effectId = "None";
                            inAnimation.isVipResource = false;
                        }
                    }
                    AnimationConfig config4 = (AnimationConfig) configLiveData.d();
                    if (config4 != null) {
                        AnimationEffectStatus outAnimation = config4.outEffect;
                        if (outAnimation != null) {
                            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onOutReset = viewModel.outAnimCallback;
                            if (onOutReset != null) {
                                onOutReset.invoke(outAnimation.selectPos);
                            }
                            outAnimation.selectPos = 0;
                            outAnimation.selectStatus = false;
                            outAnimation.effectId = "None";
                            outAnimation.isVipResource = false;
                        }
                    }
                    // Runs only after both effects are cleared, so it sees the reset statuses.
                    viewModel.refreshAnimation();
                }
            } else if (viewModel.hasLoopAnimation()) {
                // Same clearing for the loop or combo effect when an in or out effect was just
                // picked; its duration goes to slot 2.
                AnimationConfig config = (AnimationConfig) configLiveData.d();
                AnimationEffectStatus loopInfo;
                int loopDuration;
                if (config != null && (loopInfo = config.loopOrComboEffect) != null) {
                    loopDuration = loopInfo.durationMs;
                } else {
                    loopDuration = -1;
                }
                // Like the in and out slots, a duration of 0 is skipped, while -1 from a missing
                // effect is stored and reads as empty.
                if (loopDuration != 0) {
                    durationOverrides.put(2, loopDuration);
                }
                AnimationConfig config2 = (AnimationConfig) configLiveData.d();
                if (config2 != null) {
                    AnimationEffectStatus loopAnimation = config2.loopOrComboEffect;
                    if (loopAnimation != null) {
                        kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onLoopReset = viewModel.loopAnimCallback;
                        if (onLoopReset != null) {
                            onLoopReset.invoke(loopAnimation.selectPos);
                        }
                        loopAnimation.selectPos = 0;
                        loopAnimation.selectStatus = false;
                        loopAnimation.effectId = "None";
                        loopAnimation.isVipResource = false;
                    }
                }
                viewModel.refreshAnimation();
            }
            // Runs after every in-place status edit above, so the config handed back to
            // viewModel.config carries all of them.
            configLiveData.i(configLiveData.d());
            // Scroll and redraw target the new row; the old row was already redrawn at the start.
            adapter.recyclerView.smoothScrollToPosition(bindingAdapterPosition);
            adapter.notifyItemChanged(bindingAdapterPosition, null);
            if (newAnimation != null) {
                // pendingPath is set for every resolved pick, before any file check, including row
                // 0 and animations still to be prepared.
                viewModel.pendingPath = newAnimation.getPath();
                AnimationInfo resource = newAnimation.animation;
                // Row 0 is previewed at once with an empty path and a duration of 0 L, with no
                // file check, download or selectItem call.
                if (bindingAdapterPosition == 0) {
                    AnimationAssetItem assetItem = new AnimationAssetItem("",
                            resource.getName(), resource.getId(), 0L, newAnimation.isReady());
                    AnimationState loadState = adapter.pendingItem;
                    if (loadState != null) {
                        loadState.onAnimationPreview(assetItem);
                    }
                } else if (newAnimation.isFxDownloaded()) {
                    // Downloaded animation: it is selected first, and its path is then checked for
                    // a usable file before preview.
                    adapter.selectItem(newAnimation);
                    String animationPath = newAnimation.getPath();
                    File animationDir = new File(animationPath);
                    // A path that is itself a file skips the listing and falls through to onFail;
                    // only a directory can pass.
                    if (!animationDir.isFile()) {
                        File[] files = animationDir.listFiles(new EditorFileFilter(21));
                        // At least one entry must match EditorFileFilter(21), and only the first
                        // listed entry's length is checked for being above 0 bytes.
                        if (files != null && files.length != 0 && files[0].length() > 0L) {
                            // A negative duration from getDuration is clamped to 0 before being
                            // reported.
                            int position = Math.max(0, adapter.getDuration(newAnimation));
                            // The duration is clamped to 0 or more before it is widened to the
                            // long argument; onItemReady runs before the pending state receives
                            // the preview.
                            AnimationAssetItem assetItem = new AnimationAssetItem(newAnimation.getPath(),
                                    resource.getName(), resource.getId(), position, newAnimation.isReady());
                            adapter.onItemReady(newAnimation);
                            AnimationState loadState = adapter.pendingItem;
                            if (loadState != null) {
                                loadState.onAnimationPreview(assetItem);
                            }
                            // Returning here is what skips the failure path below; any path that
                            // does not reach it is treated as an invalid download.
                            return;
                        }
                    }
                    // Failure path: the pending state gets onFail with a fixed message, if one is
                    // set.
                    AnimationState loadState = adapter.pendingItem;
                    if (loadState != null) {
                        loadState.onFail("invalid animation file");
                    }
                    // A ClearDirectoryCoroutine is then launched for the same path on
                    // Dispatchers.IO.
                    String invalidPath = newAnimation.getPath();
                    ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel), kotlinx.coroutines.Dispatchers.getIO(),
                            new ClearDirectoryCoroutine(invalidPath, null), 2);
                } else {
                    // Not yet downloaded: the row is selected, its download state reset to Idle,
                    // and an AnimationPrepareCoroutine is launched with the adapter, animation and
                    // position.
                    adapter.selectItem(newAnimation);
                    newAnimation.curDownloadState = Idle.INSTANCE;
                    ErrorReporter.launch(com.bumptech.glide.c_2.Z(viewModel), null,
                            new AnimationPrepareCoroutine(adapter, newAnimation, bindingAdapterPosition, null), 3);
                }
            }
        }
    }

    /**
     * Handles a tap on a category chip; target is the chip's VfxCategoryBinding and data its
     * FilterCategoryAdapter, whose host is a MultiFragmentCallback. The host's kind chooses the
     * fragment: 0 ImageBackgroundFragment, 1 FilterPanelFragment, any other
     * TransitionBottomDialog. Each branch selects the category in the fragment's category list and
     * scrolls to it, then scrolls the item list to the first item of that category. A chip with no
     * bound item does nothing.
     */
    private void onCategoryClick() {
        VfxCategoryBinding binding = (VfxCategoryBinding) this.target;
        FilterCategoryAdapter adapter = (FilterCategoryAdapter) this.data;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        VfxCategoryItem item = binding.item;
        if (item != null) {
            // Only the transition host clears the category's "new" mark here. Kinds 0 and 1 skip it.
            switch (((MultiFragmentCallback) adapter.host).kind) {
                case 0:
                case 1:
                    break;
                default: {
                    LazyValue lazyTracker = TemplateCache.lazyCategoryPrefs;
                    String subtype = item.getId();
                    Intrinsics.checkNotNullParameter(subtype, "subtype");
                    TemplateCache.getCategoryPrefs().getClass();
                    // The category prefs are read through TemplateCache before the subtype is
                    // removed under "transition"; getClass only forces a null check.
                    TemplateCategoryCache.removeSubtype("transition", subtype);
                    break;
                }
            }
            MultiFragmentCallback callback = (MultiFragmentCallback) adapter.host;
            int callbackKind = callback.kind;
            Number position = null;
            int foundIndex = -1;
            int counter = 0;
            switch (callbackKind) {
                case 0: {
                    // Background host: the category list is the fragment's lazily created adapter,
                    // and it may be null, in which case only the item list scrolls.
                    ImageBackgroundFragment backgroundFragment = (ImageBackgroundFragment) callback.fragment;
                    int defaultIndex = ImageBackgroundFragment.DEFAULT_INDEX;
                    FilterCategoryAdapter categoryAdapter = (FilterCategoryAdapter) backgroundFragment.getLazyAdapter().getValue();
                    if (categoryAdapter != null) {
                        // An item not found in the current list gives -1, which is turned into
                        // null so the category is neither selected nor scrolled to.
                        Number categoryIndex = categoryAdapter.getCurrentList().indexOf(item);
                        if (categoryIndex.intValue() < 0) {
                            categoryIndex = null;
                        }
                        if (categoryIndex != null) {
                            int intValue = categoryIndex.intValue();
                            categoryAdapter.selectCategory(item.getId());
                            BackgroundColorBinding categoryBinding = backgroundFragment.binding;
                            if (categoryBinding == null) {
                                // An unset lateinit binding throws
                                // UninitializedPropertyAccessException here; the following throw
                                // null is never reached.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            categoryBinding.secondList.smoothScrollToPosition(intValue);
                        }
                    }
                    // Finds the first background archive whose bean's category id equals the
                    // tapped id; archives with no category never match, and foundIndex stays -1.
                    int archiveIndex = 0;
                    for (BackgroundArchive archive : (ArrayList<BackgroundArchive>) backgroundFragment.items) {
                        VfxCategoryItem categoryItem = archive.bean.category;
                        if (Intrinsics.areEqual(categoryItem != null ? categoryItem.getId() : null, item.getId())) {
                            foundIndex = archiveIndex;
                            break;
                        }
                        archiveIndex++;
                    }
                    // The position log is built only at log level 2 and written only when debug
                    // logging is on.
                    if (CommonUtils.isLevelEnabled(2)) {
                        String logString = coil.fetch.d_2.g("pos = ", foundIndex, "ImageBackgroundFragment");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("ImageBackgroundFragment", logString);
                        }
                    }
                    BackgroundColorBinding categoryBinding2 = backgroundFragment.binding;
                    if (categoryBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Math.max turns a missing match into 0, so the color list scrolls to its top
                    // instead of receiving -1.
                    categoryBinding2.colorList.smoothScrollToPosition(Math.max(foundIndex, 0));
                    break;
                }
                case 1: {
                    FilterPanelFragment filterFragment = (FilterPanelFragment) callback.fragment;
                    boolean firstLoad = FilterPanelFragment.sFirstLoad;
                    // Filter host: same rule as the background branch, with position left null
                    // when the item is not in the current list.
                    Number categoryIndex = filterFragment.getAdapter().getCurrentList().indexOf(item);
                    if (categoryIndex.intValue() >= 0) {
                        position = categoryIndex;
                    }
                    if (position != null) {
                        int intValue = position.intValue();
                        filterFragment.getAdapter().selectCategory(item.getId());
                        SeekExpandBinding fragmentBinding = filterFragment.binding;
                        if (fragmentBinding != null) {
                            RecyclerView rvCategory = fragmentBinding.primaryList;
                            if (rvCategory != null) {
                                rvCategory.smoothScrollToPosition(intValue);
                            }
                        }
                    }
                    // foundIndex comes from the filter adapter's current list, with counter as the
                    // running position; the loop stops at the first filter whose item's category
                    // id matches.
                    androidx.recyclerview.widget.ListAdapter filterAdapter = filterFragment.filterAdapter;
                    if (filterAdapter != null) {
                        List snapshotList = filterAdapter.getCurrentList();
                        if (snapshotList != null) {
                            for (FilterItemState itemState : (List<FilterItemState>) snapshotList) {
                                if (Intrinsics.areEqual(itemState.item.category.getId(), item.getId())) {
                                    if (CommonUtils.isLevelEnabled(2)) {
                                        String message = coil.fetch.d_2.D("performCategoryClick() clickCategory: ",
                                                item.getId(), "filter");
                                        if (CommonUtils.debugEnabled) {
                                            LogHelper.verbose("filter", message);
                                        }
                                    }
                                    foundIndex = counter;
                                    break;
                                }
                                counter++;
                            }
                        }
                    }
                    if (CommonUtils.isLevelEnabled(2)) {
                        String message = coil.fetch.d_2.g("performCategoryClick() pos: ", foundIndex, "filter");
                        if (CommonUtils.debugEnabled) {
                            LogHelper.verbose("filter", message);
                        }
                    }
                    // No match leaves the filter list where it is, unlike the background and
                    // transition branches, which scroll to 0.
                    if (foundIndex >= 0) {
                        // When the tapped category is second to last in the category list, the
                        // scroll target moves back by 2: a first match at 10 scrolls to 8.
                        if (filterFragment.getAdapter().getCurrentList().indexOf(item) == filterFragment.getAdapter().getCurrentList().size() - 2) {
                            foundIndex -= 2;
                        }
                        SeekExpandBinding fragmentBinding = filterFragment.binding;
                        if (fragmentBinding != null) {
                            RecyclerView rvFilter = fragmentBinding.rvFilters;
                            if (rvFilter != null) {
                                rvFilter.smoothScrollToPosition(foundIndex);
                            }
                        }
                    }
                    break;
                }
                default: {
                    // Any other host kind is treated as the transition dialog; its category list
                    // comes from getFilterViewModel.
                    TransitionBottomDialog transitionDialog = (TransitionBottomDialog) callback.fragment;
                    int defaultPosition = TransitionBottomDialog.DEFAULT_POSITION;
                    Number categoryIndex = transitionDialog.getFilterViewModel().getCurrentList().indexOf(item);
                    if (categoryIndex.intValue() >= 0) {
                        position = categoryIndex;
                    }
                    if (position != null) {
                        int intValue = position.intValue();
                        transitionDialog.getFilterViewModel().selectCategory(item.getId());
                        SpeedPanelBinding3 speedBinding = transitionDialog.binding;
                        if (speedBinding != null) {
                            RecyclerView rvCategory = speedBinding.recyclerStart;
                            if (rvCategory != null) {
                                rvCategory.smoothScrollToPosition(intValue);
                            }
                        }
                    }
                    // Transitions are matched by their TransitionInfo's category id; like the
                    // background branch, no match scrolls to 0.
                    int archiveIndex = 0;
                    for (TransitionArchive archive : (ArrayList<TransitionArchive>) transitionDialog.items) {
                        if (Intrinsics.areEqual(archive.transitionInfo.getCategoryId(), item.getId())) {
                            foundIndex = archiveIndex;
                            break;
                        }
                        archiveIndex++;
                    }
                    SpeedPanelBinding3 allDataBinding = transitionDialog.binding;
                    if (allDataBinding != null) {
                        RecyclerView rvTransition = allDataBinding.rvTransition;
                        if (rvTransition != null) {
                            rvTransition.smoothScrollToPosition(Math.max(foundIndex, 0));
                        }
                    }
                    break;
                }
            }
            // Runs for every host after its scrolling: the chip's iconView is hidden and the
            // chip's own adapter marks the category selected.
            binding.iconView.setVisibility(View.INVISIBLE);
            adapter.selectCategory(item.getId());
        }
    }

    /**
     * Dispatches on kind. The locals declared first are shared across cases: foundIndex starts at
     * -1 until a match, minDistance 2 is the floor for the divisor in kind 17, index is the
     * running list position in loops and the 0 passed to setVisibility in kind 8, and matched
     * stays null unless kind 12 finds an item, and it is still null when read in kind 16.
     */
    @Override
    public final void onClick(View view) {
        int foundIndex = -1;
        int minDistance = 2;
        int index = 0;
        Object matched = null;
        switch (this.kind) {
            case 0:
                onAnimationClick();
                return;
            case 1:
                onCategoryClick();
                return;
            // Speed-curve row: the curve is selected in the adapter before the optional click
            // listener receives it; a null binding or curve does nothing.
            case 2: {
                SpeedCurveBinding binding = (SpeedCurveBinding) this.target;
                CurveSpeedAdapter adapter = (CurveSpeedAdapter) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (binding != null) {
                    SpeedCurveInfo speedCurve = binding.speedCurve;
                    if (speedCurve != null) {
                        adapter.selectItem(speedCurve);
                        Block1 onItemClick = adapter.itemClickListener;
                        if (onItemClick != null) {
                            onItemClick.invoke(speedCurve);
                        }
                    }
                }
                return;
            }
            // Apply-to-all tap on an ExpandAnimationView. With no listener set nothing happens. A
            // listener that is a MultiCallbackAdapter is switched on its kind, one per panel, and
            // each case checks that tag is non-null but does not otherwise use it.
            case 3: {
                ExpandAnimationView expandView = (ExpandAnimationView) this.target;
                ExpandItem expandItem = (ExpandItem) this.data;
                int expandState = ExpandAnimationView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(expandView, "this$0");
                Intrinsics.checkNotNullParameter(expandItem, "$item");
                ExpandViewListener expandClickListener = expandView.onExpandViewClickListener;
                if (expandClickListener != null) {
                    String tag = expandItem.tag;
                    // A listener other than the panels' MultiCallbackAdapter handles the tap itself.
                    if (!(expandClickListener instanceof MultiCallbackAdapter)) {
                        expandClickListener.onExpandViewClick(tag);
                        return;
                    }
                    // Each kind below casts callback.owner to its panel type; a listener built
                    // with a kind that does not match its owner fails with ClassCastException.
                    MultiCallbackAdapter callback = (MultiCallbackAdapter) expandClickListener;
                    switch (callback.kind) {
                        // Merged background panel: the pager's current page decides everything
                        // below. Page 2 uses the editor_background string and sets fitApplied;
                        // page 1 uses the scale string and sets applyAll; any other page shows no
                        // toast.
                        case 0: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            MergedBottomDialogFragment fragment = (MergedBottomDialogFragment) callback.owner;
                            ExpandTabBinding tabBinding = fragment.binding;
                            if (tabBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String featureName;
                            if (tabBinding.pager.getCurrentItem() == 2) {
                                fragment.setFitApplied(true);
                                featureName = fragment.getResources().getString(R.string.editor_background);
                            } else {
                                ExpandTabBinding tabBinding2 = fragment.binding;
                                if (tabBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                if (tabBinding2.pager.getCurrentItem() == 1) {
                                    fragment.setApplyAll(true);
                                    featureName = fragment.getResources().getString(R.string.vidma_scale);
                                } else {
                                    featureName = "";
                                }
                            }
                            Intrinsics.checkNotNull(featureName);
                            if (!TextUtils.isEmpty(featureName)) {
                                // The feature name fills the apply-to-all template; Arrays.copyOf
                                // with length 1 only builds the one-element argument array for
                                // String.format.
                                String template = fragment.getResources()
                                        .getString(R.string.vidma_features_apply_to_all);
                                Intrinsics.checkNotNullExpressionValue(template, "getString(...)");
                                String message = String.format(template, Arrays.copyOf(new Object[]{featureName}, 1));
                                Intrinsics.checkNotNullExpressionValue(message, "format(...)");
                                Toast toast = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT);
                                Intrinsics.checkNotNullExpressionValue(toast, "makeText(...)");
                                toast.show();
                            }
                            // The binding is checked again at each use, so an unset binding throws
                            // at whichever read comes first.
                            ExpandTabBinding tabBinding3 = fragment.binding;
                            if (tabBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Page 1 copies backgroundInfo's scale fields into editingInfo and
                            // zeroes its translation and rotation; page 2 works the other way
                            // round, merging editingInfo into backgroundInfo.
                            if (tabBinding3.pager.getCurrentItem() == 1) {
                                fragment.editingInfo.setScaleX(fragment.backgroundInfo.getScaleX());
                                fragment.editingInfo.setLastScaleX(fragment.backgroundInfo.getScaleX());
                                fragment.editingInfo.setScaleY(fragment.backgroundInfo.getScaleY());
                                fragment.editingInfo.setLastScaleY(fragment.backgroundInfo.getScaleY());
                                fragment.editingInfo.setScaleMode(fragment.backgroundInfo.getScaleMode());
                                fragment.editingInfo.setTranslationX(0.0F);
                                fragment.editingInfo.setTranslationY(0.0F);
                                fragment.editingInfo.setRotation(0.0F);
                            } else {
                                ExpandTabBinding tabBinding4 = fragment.binding;
                                if (tabBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                if (tabBinding4.pager.getCurrentItem() == 2) {
                                    fragment.backgroundInfo.mergeFrom(fragment.editingInfo);
                                }
                            }
                            // The merge controller holds the project, the current clip index and
                            // the MergeController used by the scale path; getClass only forces a
                            // null check.
                            DrawRectBackgroundListener applyListener = fragment.mergeController;
                            BackgroundInfo backgroundInfo = fragment.backgroundInfo;
                            ExpandTabBinding tabBinding5 = fragment.binding;
                            if (tabBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            int currentItem = tabBinding5.pager.getCurrentItem();
                            DrawRectBackgroundListener mergeHandler = applyListener;
                            mergeHandler.getClass();
                            Intrinsics.checkNotNullParameter(backgroundInfo, "backgroundInfo");
                            // The page picks the path: 2 copies the background to all clips, 1
                            // copies the scale mode with a recomputed scale, and any other page
                            // applies nothing and sends no notification.
                            if (currentItem != 1) {
                                if (currentItem == 2) {
                                    MediaEditProject project = mergeHandler.project;
                                    int clipIndex = mergeHandler.index;
                                    // A null result from checkEnabled skips the clip loop, yet the
                                    // background notification and undo step below still run.
                                    Boolean ready = project.checkEnabled();
                                    if (ready != null) {
                                        ready.booleanValue();
                                        // Placeholder clips are skipped but still advance index,
                                        // so index always equals the position in mediaInfos and
                                        // matches mergeHandler.index.
                                        for (Object element : project.mediaInfos) {
                                            int next = index + 1;
                                            // index becomes negative only after int overflow;
                                            // throwIndexOverflow then throws, and the following
                                            // throw null is never reached.
                                            if (index < 0) {
                                                CollectionsKt.throwIndexOverflow();
                                                throw null;
                                            }
                                            ClipInfo info = (MediaInfo) element;
                                            // The current clip receives backgroundInfo itself; the
                                            // others get only type, color, image path and blur
                                            // radius copied into their own BackgroundInfo, keeping
                                            // their own scale and position.
                                            if (!info.getPlaceholder()) {
                                                if (index == clipIndex) {
                                                    info.setBackgroundInfo(backgroundInfo);
                                                } else {
                                                    info.getBackgroundInfo().setType(backgroundInfo.getType());
                                                    info.getBackgroundInfo().setColor(backgroundInfo.getColor());
                                                    info.getBackgroundInfo().setImagePath(backgroundInfo.getImagePath());
                                                    info.getBackgroundInfo().setBlurRadius(backgroundInfo.getBlurRadius());
                                                }
                                                project.refreshClip(index);
                                            }
                                            index = next;
                                        }
                                    }
                                    ProjectChangeNotifier.notifyBackgroundChanged();
                                    m_2.G0(UndoAction.VideoBackgroundChange);
                                }
                            } else if (backgroundInfo.getScaleMode() != 0) {
                                MergeController scaleHandler = mergeHandler.controller;
                                int clipIndex = mergeHandler.index;
                                scaleHandler.getClass();
                                // The scale path reads the global
                                // StreamingProjectManager.currentProject, not mergeHandler.project
                                // as the background path does, and a null project skips the loop
                                // but not the notification.
                                MediaEditProject project = StreamingProjectManager.currentProject;
                                if (project != null) {
                                    for (Object element : project.mediaInfos) {
                                        int next = index + 1;
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                            throw null;
                                        }
                                        MediaInfo info = (MediaInfo) element;
                                        if (!info.getPlaceholder()) {
                                            // As in the background path, the current clip receives
                                            // backgroundInfo itself and the others get a
                                            // recomputed scale.
                                            if (index == clipIndex) {
                                                info.setBackgroundInfo(backgroundInfo);
                                            } else {
                                                info.getBackgroundInfo().setScaleMode(backgroundInfo.getScaleMode());
                                                int scaleMode = backgroundInfo.getScaleMode();
                                                DrawRectHandler2 shotHandler = scaleHandler.drawRectController;
                                                float scale;
                                                // Each other clip's scale is computed for its own
                                                // media: mode 1 uses fitScale and mode 2 fillScale,
                                                // each after prepare(info). Without a
                                                // VideoClipFrame, or in any other mode, the scale is
                                                // 1.0.
                                                if (scaleMode == 1) {
                                                    VideoClipFrame calculator = shotHandler.videoClip;
                                                    if (calculator != null) {
                                                        calculator.prepare(info);
                                                        scale = calculator.fitScale(info);
                                                    } else {
                                                        scale = 1.0F;
                                                    }
                                                } else if (backgroundInfo.getScaleMode() == 2) {
                                                    VideoClipFrame calculator = shotHandler.videoClip;
                                                    if (calculator != null) {
                                                        calculator.prepare(info);
                                                        scale = calculator.fillScale(info);
                                                    } else {
                                                        scale = 1.0F;
                                                    }
                                                } else {
                                                    scale = 1.0F;
                                                }
                                                // The same scale goes to X, Y and both last values,
                                                // and translation and rotation are reset to zero for
                                                // every other clip.
                                                info.getBackgroundInfo().setScaleX(scale);
                                                info.getBackgroundInfo().setLastScaleX(scale);
                                                info.getBackgroundInfo().setScaleY(scale);
                                                info.getBackgroundInfo().setLastScaleY(scale);
                                                info.getBackgroundInfo().setTranslationX(0.0F);
                                                info.getBackgroundInfo().setTranslationY(0.0F);
                                                info.getBackgroundInfo().setRotation(0.0F);
                                            }
                                            project.refreshClip(index);
                                        }
                                        index = next;
                                    }
                                }
                                // Notification and undo step run once after the loop, not once per
                                // clip.
                                ProjectChangeNotifier.notifyBackgroundChanged();
                                m_2.G0(UndoAction.VideoBackgroundChange);
                            } else if (CommonUtils.isLevelEnabled(4)) {
                                String message = LogMessages.build("method->onApplyAll no apply to all when scaleMode is :",
                                        backgroundInfo.getScaleMode(), "RatioBgScaleMergedEvent");
                                if (CommonUtils.debugEnabled) {
                                    LogHelper.info("RatioBgScaleMergedEvent", message);
                                }
                            }
                            // Runs on every page, including those that applied nothing, so the
                            // apply-all button always collapses after a tap.
                            ExpandTabBinding tabBinding6 = ((MergedBottomDialogFragment) callback.owner).binding;
                            if (tabBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tabBinding6.tvApplyAll.collapse();
                            break;
                        }
                        // Blending: the dialog closes first. Then each picture-in-picture clip
                        // gets the result of its own deepCopy call on the dialog's blendingInfo
                        // and is reapplied one by one.
                        case 1: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            BlendingBottomDialog blendingDialog = (BlendingBottomDialog) callback.owner;
                            int blendingState = BlendingBottomDialog.DEFAULT_STATE;
                            blendingDialog.dismissAllowingStateLoss();
                            PipEditController pipController = blendingDialog.controller;
                            pipController.getClass();
                            BlendingInfo blendingInfo = blendingDialog.blendingInfo;
                            Intrinsics.checkNotNullParameter(blendingInfo, "blendingInfo");
                            MediaEditProject project = pipController.editor;
                            for (MediaInfo info : (List<MediaInfo>) project.getPipClipList()) {
                                info.setBlendingInfo(blendingInfo.deepCopy());
                                project.applyPipBlending(info);
                            }
                            // One notification with the whole PIP list, followed by a
                            // PIPBlendingChange undo step.
                            ProjectChangeNotifier.notifyPipChanged(project.getPipClipList());
                            m_2.G0(UndoAction.PIPBlendingChange);
                            break;
                        }
                        // Duration: applies the dialog's duration to every clip that is not a
                        // placeholder, not video and not missing its file, and lists the changed
                        // clips for notification and resizing.
                        case 2: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            DurationBottomDialog durationDialog = (DurationBottomDialog) callback.owner;
                            int durationState = DurationBottomDialog.DEFAULT_STATE;
                            durationDialog.dismissAllowingStateLoss();
                            // The dialog value is in microseconds and is divided by 1000 for the
                            // millisecond trim values: 3,000,000 becomes 3000 ms.
                            long durationUs = durationDialog.duration;
                            MediaInfoDialogListener controller = durationDialog.getListener();
                            controller.getClass();
                            ArrayList changedClips = new ArrayList<>();
                            MediaEditProject project = controller.timeline;
                            for (Object element : project.mediaInfos) {
                                int next = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                MediaInfo info = (MediaInfo) element;
                                // Clips that fail the filter still advance index, so updateClip
                                // receives positions in mediaInfos.
                                if (!info.getPlaceholder() && !info.isVideo() && !info.isMissingFile()) {
                                    // The old trim points are kept before any change; keyframes
                                    // and trim history are then adjusted from them.
                                    long trimInMs = info.getTrimInMs();
                                    long trimOutMs = info.getTrimOutMs();
                                    long currentTrimInMs = info.getTrimInMs();
                                    long durationMs = durationUs / 1000;
                                    info.setTrimOutMs(currentTrimInMs + durationMs);
                                    // If the new out point passes the media's end, the window is
                                    // shifted back instead: trim in 2000, duration 3000, media
                                    // 4000 gives out 5000, so out becomes 4000 and in 1000,
                                    // keeping 3000.
                                    if (info.getTrimOutMs() > info.getDurationMs()) {
                                        info.setTrimOutMs(info.getDurationMs());
                                        info.setTrimInMs(info.getDurationMs() - durationMs);
                                    }
                                    info.updateKeyframeListAfterTrim(trimInMs);
                                    app.timeline.TimelineUtils.updateTrimHistory(info, trimInMs, trimOutMs);
                                    project.updateClip(index);
                                    changedClips.add(info);
                                }
                                index = next;
                            }
                            // Runs once after all clips are trimmed, then one notification goes
                            // out with every changed clip.
                            project.updateEmptyVideoClip("update_image_durations");
                            ProjectChangeNotifier.notifyClipsChanged(changedClips);
                            UndoType action = UndoAction.VideoDurationChange;
                            Intrinsics.checkNotNullParameter(action, "action");
                            // The undo record lists the uuids of the clips matched by the same
                            // filter, read from the global current project; a null project records
                            // no undo step.
                            MediaEditProject currentProject = StreamingProjectManager.currentProject;
                            if (currentProject != null) {
                                ClipIdSet clipIds = new ClipIdSet();
                                // For a PIP-typed action the PIP list is walked, otherwise
                                // mediaInfos; VideoDurationChange takes whichever list its type
                                // selects.
                                for (Iterator iterator = (action.getType()
                                        == UndoTargetType.PIP ? currentProject.getPipClipList() : currentProject.mediaInfos)
                                        .iterator(); iterator.hasNext();) {
                                    MediaInfo info = (MediaInfo) iterator.next();
                                    if (!info.isMissingFile() && !info.isVideo() && !info.getPlaceholder()) {
                                        String uuid = info.getUuid();
                                        clipIds.ids.add(uuid);
                                    }
                                }
                                SnapshotManager.push(new UndoRecord(action, clipIds, true));
                            }
                            // The timeline views of exactly the changed clips are resized after
                            // the undo record is pushed.
                            ClipEditController videoController = controller.controller;
                            videoController.trackContainer.resizeVideoClips(changedClips);
                            m_2.l0("ve_3_21_video_duration_change", new ApplyAllEventLogger(videoController, durationUs));
                            break;
                        }
                        // Opacity: the dialog closes, then its controller applies the current
                        // opacity to all clips.
                        case 3: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            OpacityBottomDialog opacityDialog = (OpacityBottomDialog) callback.owner;
                            int opacityState = OpacityBottomDialog.DEFAULT_STATE;
                            opacityDialog.dismissAllowingStateLoss();
                            opacityDialog.controller.applyOpacityToAll(opacityDialog.opacity);
                            break;
                        }
                        // Speed: unlike the dialog cases, the panel is not dismissed here; the
                        // optional presenter receives the current speedInfo.
                        case 4: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            NormalSpeedFragment speedPanel = (NormalSpeedFragment) callback.owner;
                            SpeedFragmentListener speedListener = speedPanel.speedPresenter;
                            if (speedListener != null) {
                                speedListener.onApplyAll(speedPanel.speedInfo);
                            }
                            break;
                        }
                        case 5: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            TransitionBottomDialog transitionDialog = (TransitionBottomDialog) callback.owner;
                            int transitionPosition = TransitionBottomDialog.DEFAULT_POSITION;
                            // While the picked transition is locked (its reward is shown), apply-to-all
                            // does nothing and the dialog stays open.
                            if (transitionDialog.showRewardIfLocked()) {
                                break;
                            }
                            // isApplied is set before the dialog is dismissed and the preview is
                            // stopped.
                            transitionDialog.isApplied = true;
                            transitionDialog.dismissAllowingStateLoss();
                            transitionDialog.stopPreview();
                            // The selected item's transition is read after stopPreview; the apply
                            // itself goes through the edit controller's fragment.
                            TransitionInfo transitionInfo = transitionDialog.getSelectedItem().transitionInfo;
                            TransitionDialogController transitionController = transitionDialog.editController;
                            transitionController.getClass();
                            Intrinsics.checkNotNullParameter(transitionInfo, "info");
                            EditViewControllerManager2 clipController = transitionController.fragment;
                            clipController.getClass();
                            // A null current project skips the clip loop and the layout request,
                            // but the event, the draft update check and the undo step still
                            // follow.
                            MediaEditProject project = StreamingProjectManager.currentProject;
                            if (project != null) {
                                ArrayList clips = project.mediaInfos;
                                for (Object element : clips) {
                                    int next = index + 1;
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    MediaInfo info = (MediaInfo) element;
                                    // A clip gets a transition only when a next clip exists and is
                                    // not a placeholder: for clips A, B and placeholder P, only A
                                    // receives one, since B's next is P and P is last.
                                    if (index < clips.size() - 1 && !((MediaInfo) clips.get(next)).getPlaceholder()) {
                                        info.setTransitionInfo(transitionInfo.deepCopy());
                                        project.applyTransition(clipController.activity, info);
                                        Object nextClip = clips.get(next);
                                        Intrinsics.checkNotNullExpressionValue(nextClip, "get(...)");
                                        // Each clip gets its own deepCopy of the transition; after
                                        // it is applied, the following clip is synced with the
                                        // project.
                                        TransitionSync.syncTransition((MediaInfo) nextClip, project);
                                    }
                                    index = next;
                                }
                                // One layout request after the loop so the transition icons are
                                // placed again.
                                clipController.timelineBinding.transitionContainer.requestLayout();
                            }
                            m_2.l0("ve_3_11_transition_change", new TransitionEventLambda(transitionInfo));
                            List notifierListeners = app.editor.persist.ClipStore.allClipKeys;
                            MediaEditProject currentProject = StreamingProjectManager.currentProject;
                            // As ClipStore does: nothing for a single-track project; the clips are
                            // synced only for a draft that is not a file draft.
                            if (currentProject != null && !currentProject.isSingleTrackMode()) {
                                DraftRepositoryFacade history = DraftRepositoryFacade.instance;
                                // A draft that is not a file draft is updated with an MmkvSyncTask
                                // over the project's clips; otherwise the project is updated with
                                // no task.
                                if (history.isNotFileDraft()) {
                                    history.updateProjectIfEditable(currentProject, new MmkvSyncTask(currentProject, currentProject.mediaInfos, 4));
                                } else {
                                    history.updateProjectIfEditable(currentProject, null);
                                }
                            }
                            m_2.G0(UndoAction.TransitionChange);
                            break;
                        }
                        // Generic owner: the owner is a no-argument Kotlin function and is simply
                        // run.
                        case 6: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            ((Block0) callback.owner).invoke();
                            break;
                        }
                        case 7: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            VoiceFxBottomDialog voiceFxDialog = (VoiceFxBottomDialog) callback.owner;
                            int voiceFxFlag = VoiceFxBottomDialog.DEFAULT_FLAG;
                            // While the picked effect is locked (its reward is shown), apply-to-all
                            // does nothing and the dialog stays open.
                            if (voiceFxDialog.isApplying()) {
                                break;
                            }
                            // The dialog closes before its controller applies the selected voice
                            // effect to all clips.
                            voiceFxDialog.dismissAllowingStateLoss();
                            voiceFxDialog.controller.applyVoiceFxToAll(voiceFxDialog.getSelectedVoiceFx());
                            break;
                        }
                        // Any other MultiCallbackAdapter kind is treated as the volume dialog; an
                        // owner of another type reaching this case fails on the cast.
                        default: {
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            VolumeBottomDialog volumeDialog = (VolumeBottomDialog) callback.owner;
                            int volumeState = VolumeBottomDialog.DEFAULT_STATE;
                            volumeDialog.dismissAllowingStateLoss();
                            volumeDialog.listener.applyVolumeToAll(volumeDialog.volumeInfo);
                            break;
                        }
                    }
                }
                return;
            }
            // Non-commercial notice for an audio row: a popup is built only when none is showing,
            // so taps while it is visible do nothing. A dismissed popup is replaced by a new one
            // on the next tap.
            case 5: {
                AudioListAdapter adapter = (AudioListAdapter) this.target;
                AmplifyItemBinding binding = (AmplifyItemBinding) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow == null || !popupWindow.isShowing()) {
                    View root = binding.getRoot();
                    TitleBinding popupBinding = (TitleBinding) DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                            R.layout.popup_text, null, false);
                    popupBinding.tvContent.setText(root.getContext().getString(R.string.vidma_noncommercial));
                    View contentView = popupBinding.getRoot();
                    // Both sizes are -2, WRAP_CONTENT; the window starts unfocusable and is made
                    // focusable and outside-touchable before showing.
                    adapter.popupWindow = new PopupWindow(contentView, -2, -2, false);
                    adapter.popupWindow.setOutsideTouchable(true);
                    PopupWindow createdWindow = adapter.popupWindow;
                    if (createdWindow != null) {
                        createdWindow.setFocusable(true);
                    }
                    // Mode 0 is UNSPECIFIED, so measure gives the content's natural size, which
                    // the offsets below need before the window is shown.
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    contentView.measure(measureSpec, measureSpec);
                    PopupWindow shownWindow = adapter.popupWindow;
                    if (shownWindow != null) {
                        View rightIcon = binding.rightIcon;
                        // showAsDropDown anchors below the icon, so y lifts the popup by its
                        // height plus the icon's height; x centres on the icon, then shifts left
                        // by 65% of the popup width. An icon of 48x48 with a popup of 200x80 gives
                        // x = 24 - 130 = -106 and y = -128.
                        shownWindow.showAsDropDown(rightIcon, (int) (rightIcon.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() * 0.65),
                                -contentView.getMeasuredHeight() - rightIcon.getMeasuredHeight());
                    }
                }
                return;
            }
            // Same notice popup as kind 5, for a SearchAudioAdapter row; the popup is held on that
            // adapter.
            case 6: {
                SearchAudioAdapter adapter = (SearchAudioAdapter) this.target;
                AmplifyItemBinding binding = (AmplifyItemBinding) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow == null || !popupWindow.isShowing()) {
                    View root = binding.getRoot();
                    TitleBinding popupBinding = (TitleBinding) DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                            R.layout.popup_text, null, false);
                    popupBinding.tvContent.setText(root.getContext().getString(R.string.vidma_noncommercial));
                    View contentView = popupBinding.getRoot();
                    adapter.popupWindow = new PopupWindow(contentView, -2, -2, false);
                    adapter.popupWindow.setOutsideTouchable(true);
                    PopupWindow createdWindow = adapter.popupWindow;
                    if (createdWindow != null) {
                        createdWindow.setFocusable(true);
                    }
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    contentView.measure(measureSpec, measureSpec);
                    PopupWindow shownWindow = adapter.popupWindow;
                    if (shownWindow != null) {
                        View rightIcon = binding.rightIcon;
                        shownWindow.showAsDropDown(rightIcon, (int) (rightIcon.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() * 0.65),
                                -contentView.getMeasuredHeight() - rightIcon.getMeasuredHeight());
                    }
                }
                return;
            }
            // Same notice popup for a SearchMusicAdapter row, anchored to shareIcon instead of
            // rightIcon.
            case 7: {
                SearchMusicAdapter adapter = (SearchMusicAdapter) this.target;
                AmplifyBinding binding = (AmplifyBinding) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow == null || !popupWindow.isShowing()) {
                    View root = binding.getRoot();
                    TitleBinding popupBinding = (TitleBinding) DataBindingUtil.inflate(LayoutInflater.from(root.getContext()),
                            R.layout.popup_text, null, false);
                    popupBinding.tvContent.setText(root.getContext().getString(R.string.vidma_noncommercial));
                    View contentView = popupBinding.getRoot();
                    adapter.popupWindow = new PopupWindow(contentView, -2, -2, false);
                    adapter.popupWindow.setOutsideTouchable(true);
                    PopupWindow createdWindow = adapter.popupWindow;
                    if (createdWindow != null) {
                        createdWindow.setFocusable(true);
                    }
                    int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                    contentView.measure(measureSpec, measureSpec);
                    PopupWindow shownWindow = adapter.popupWindow;
                    if (shownWindow != null) {
                        View shareIcon = binding.shareIcon;
                        shownWindow.showAsDropDown(shareIcon, (int) (shareIcon.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() * 0.65),
                                -contentView.getMeasuredHeight() - shareIcon.getMeasuredHeight());
                    }
                }
                return;
            }
            // Timeline clip tap: a tap on the clip already attached to the selector deselects it,
            // and a tap on any other clip selects it through the track view.
            case 8: {
                ClipFrameListManager manager = (ClipFrameListManager) this.target;
                TimelineBinding4 clipBinding = (TimelineBinding4) this.data;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // The position is the clip view's index in frameContainer; a view no longer in the
                // container gives -1 and the tap is ignored.
                int videoClipIndex = manager.childrenBinding.frameContainer.indexOfChild(clipBinding.rootLayout);
                if (videoClipIndex >= 0) {
                    if (manager.childrenBinding.clipSelector.isAttached()
                            && manager.childrenBinding.clipSelector.getAttachedPosition() == videoClipIndex) {
                        manager.clearSelection();
                        manager.childrenBinding.clipSelector.setChecked(false);
                        // Only a log line, written when a clip listener is set and log level 2 is
                        // on; no listener method is called here.
                        if (manager.trackView.getOnClipListener() != null && CommonUtils.isLevelEnabled(2)) {
                            Log.v("EditViewControllerManager", "onClipCancel");
                            if (CommonUtils.debugEnabled) {
                                LogHelper.verbose("EditViewControllerManager", "onClipCancel");
                            }
                        }
                        // clipList may be shorter than the container's child views, so the icon
                        // update runs only when the index is valid in clipList.
                        if (videoClipIndex < manager.clipList.size()) {
                            Object element = manager.clipList.get(videoClipIndex);
                            Intrinsics.checkNotNullExpressionValue(element, "get(...)");
                            MediaFrame currentFrame = (MediaFrame) element;
                            // The transition icon is looked up with the frame's hashCode as its
                            // view id.
                            int notLast = manager.clipList.indexOf(currentFrame) != manager.clipList.size() - 1 ? 1 : 0;
                            ImageView transitionIcon = (ImageView) manager.childrenBinding.transitionContainer.findViewById(currentFrame.hashCode());
                            if (transitionIcon != null) {
                                // Set to GONE (8) when the frame is last in clipList, otherwise to
                                // index, which is still 0 here, VISIBLE.
                                transitionIcon.setVisibility(notLast == 0 ? 8 : index);
                            }
                        }
                        coil.fetch.d_2.B(true, manager.getEditState());
                    } else {
                        // Selecting another clip is handed entirely to TrackView.selectClip.
                        manager.trackView.selectClip(videoClipIndex, false, true, false, true);
                    }
                }
                return;
            }
            // Transition tap: opens the transition dialog for the clip, but only if that clip is
            // still among the project's non-placeholder clips. view must not be null here.
            case 9: {
                ClipFrameListManager manager = (ClipFrameListManager) this.target;
                MediaFrame clipInfo = (MediaFrame) this.data;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                Intrinsics.checkNotNullParameter(clipInfo, "$clipInfo");
                Intrinsics.checkNotNull(view);
                MediaEditProject project = StreamingProjectManager.currentProject;
                if (project != null) {
                    ArrayList clips = project.mediaInfos;
                    if (clips != null) {
                        ArrayList realClips = new ArrayList<>();
                        for (Object element : clips) {
                            // Only non-placeholder clips count; membership is decided by indexOf,
                            // so it relies on MediaInfo's equals.
                            if (!((MediaInfo) element).getPlaceholder()) {
                                realClips.add(element);
                            }
                        }
                        MediaInfo mediaInfo = clipInfo.mediaInfo;
                        // A clip not found means the thumbnails and the project disagree: the list
                        // and container sizes are reported through ErrorReporter as an
                        // ArrayIndexOutOfBoundsException, and the track is rolled back.
                        if (realClips.indexOf(mediaInfo) == -1) {
                            int realVideoClipSize = realClips.size();
                            int thumbnailVideoClipSize = manager.clipList.size();
                            int videoClipViewSize = manager.childrenBinding.frameContainer.getChildCount();
                            int transitionViewSize = manager.childrenBinding.transitionContainer.getChildCount();
                            int thumbnailClipInfoIndex = manager.clipList.indexOf(clipInfo);
                            String viewIdPart = "transitionViewId: " + view.getId() + ",";
                            String realSizePart = "realVideoClipSize: " + realVideoClipSize + ",";
                            String thumbnailSizePart = "thumbnailVideoClipSize: " + thumbnailVideoClipSize + ",";
                            String clipViewPart = "videoClipViewSize: " + videoClipViewSize + ",";
                            String transitionViewPart = "transitionViewSize: " + transitionViewSize + ",";
                            String indexPart = "thumbnailClipInfoIndex: " + thumbnailClipInfoIndex;
                            ErrorReporter.report(new ArrayIndexOutOfBoundsException(viewIdPart + realSizePart
                                    + thumbnailSizePart + clipViewPart + transitionViewPart + indexPart));
                            List records = SnapshotManager.snapshots;
                            // The rollback runs only when SnapshotManager can produce a restore
                            // state; otherwise the mismatch is only reported.
                            UndoEntry undoEntry = SnapshotManager.createRestoreState();
                            if (undoEntry != null) {
                                manager.trackView.rollbackVideo(undoEntry);
                            }
                        } else {
                            // The clip listener must be an EditViewControllerManager, or the cast
                            // throws; with no listener the tap does nothing.
                            OnClipListener clipListener = manager.trackView.getOnClipListener();
                            if (clipListener != null) {
                                EditViewControllerManager editViewControllerManager = (EditViewControllerManager) clipListener;
                                Intrinsics.checkNotNullParameter(mediaInfo, "mediaInfo");
                                if (CommonUtils.isLevelEnabled(2)) {
                                    Log.v("EditViewControllerManager", "onTransitionClick");
                                    if (CommonUtils.debugEnabled) {
                                        LogHelper.verbose("EditViewControllerManager",
                                                "onTransitionClick");
                                    }
                                }
                                editViewControllerManager.editController.openTransitionDialog(mediaInfo);
                            }
                        }
                    }
                }
                return;
            }
            // Scrolls the track so the tapped transition view's centre lines up with the scroll
            // position: the view's x plus half its layout width, plus the clip view's x.
            case 10: {
                View videoClipView = (View) this.target;
                ClipFrameListManager manager = (ClipFrameListManager) this.data;
                Intrinsics.checkNotNullParameter(videoClipView, "$videoClipView");
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // width / 2 is integer division before the float add: a view at x 30 with width 41
                // inside a clip view at x 500 gives 30 + 20 = 50, so scrollX 550.
                float center = view.getX() + view.getLayoutParams().width / 2;
                int scrollX = (int) (videoClipView.getX() + center);
                TrackView.parentViewOf(manager.trackView).smoothScrollTo(scrollX, 0);
                return;
            }
            // Undo-history row: jumps to the tapped step. It is ignored when the holder is unbound
            // or the row is already selected.
            case 11: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                UndoHistoryAdapter adapter = (UndoHistoryAdapter) this.data;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                UndoStepViewHolder undoStepViewHolder = (UndoStepViewHolder) holder;
                int pos = undoStepViewHolder.getBindingAdapterPosition();
                if (pos != -1 && adapter.selectedPosition != pos && pos >= 0) {
                    ((ActionEntry) adapter.getEntry(pos)).applied = true;
                    ((ActionEntry) adapter.getEntry(adapter.selectedPosition)).applied = false;
                    undoStepViewHolder.binding.getRoot().setSelected(true);
                    // onSelect and the redraw receive the previous index, because selectedPosition
                    // changes only after them.
                    Integer previousIndex = adapter.selectedPosition;
                    adapter.onSelect.invoke(previousIndex);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.recyclerView.smoothScrollToPosition(pos);
                    adapter.selectedPosition = pos;
                    StreamingContextController streamingController = StreamingContextController.instance;
                    // Sync is stopped before UndoItemUpdateCoroutine is launched with pos - 1:
                    // tapping row 3 passes 2.
                    StreamingContextController.stopSync();
                    EditViewModel editViewModel = adapter.editViewModel;
                    if (editViewModel != null) {
                        // With no EditViewModel, the entries and selection still change but no
                        // coroutine runs.
                        ErrorReporter.launch(com.bumptech.glide.c_2.Z(editViewModel), null,
                                new UndoItemUpdateCoroutine(pos - 1, editViewModel,
                                false, null), 3);
                    }
                }
                return;
            }
            // Home item menu: the menu shows the item from the view model's projectItems with the
            // same id, or the bound videoItem when no id matches.
            case 12: {
                HomeFragmentBase fragment = (CreateProjectFragment) this.target;
                VideoItem videoItem = (VideoItem) this.data;
                int viewType = HomeItemViewHolder.viewType;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "$videoItem");
                // Stops at the first id match; matched stays null if none matches.
                for (Object element : fragment.getHomeViewModel().projectItems) {
                    if (Intrinsics.areEqual(((VideoItem) element).getId(), videoItem.getId())) {
                        matched = element;
                        break;
                    }
                }
                VideoItem storedItem = (VideoItem) matched;
                // Prefers the list's instance so the menu works on the item the view model holds,
                // not the one captured when the row was bound.
                VideoItem shownItem = storedItem != null ? storedItem : videoItem;
                Intrinsics.checkNotNull(view);
                fragment.showItemMenu(view, shownItem);
                return;
            }
            // Unchecks the captured button and dismisses the captured dialog, in that order.
            case 14: {
                CompoundButton buttonView = (CompoundButton) this.target;
                android.app.Dialog dialog = (android.app.Dialog) this.data;
                Intrinsics.checkNotNullParameter(buttonView, "$buttonView");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                buttonView.setChecked(false);
                dialog.dismiss();
                return;
            }
            case 15: {
                // A social link row: opens the link of SocialLink at the row's position.
                RecyclerView.ViewHolder holder = (com.synerix.android.mvmaker.mveditor.setting.SocialViewHolder) this.target;
                com.synerix.android.mvmaker.mveditor.setting.SocialItemFragment fragment = (com.synerix.android.mvmaker.mveditor.setting.SocialItemFragment) this.data;
                // An unbound holder (-1) does nothing, and the dialog stays open.
                int position = holder.getBindingAdapterPosition();
                if (position != -1) {
                    fragment.dismissAllowingStateLoss();
                    // The row position indexes SocialLink.values() directly, so the rows must
                    // follow the enum's declaration order.
                    com.synerix.android.mvmaker.mveditor.setting.SocialLink socialItem = com.synerix.android.mvmaker.mveditor.setting.SocialLink.values()[position];
                    // A failure to start the activity, such as no app for the link, is logged and
                    // swallowed; the dialog is already dismissed by then.
                    try {
                        android.content.Intent intent = new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(socialItem.getUrl()));
                        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                        fragment.startActivity(intent);
                    } catch (Throwable throwable) {
                        Log.w("ClickDispatcher", "open social link failed", throwable);
                    }
                }
                return;
            }
            // Music preview: the first tap adds a player fragment; later taps toggle or switch
            // what it plays.
            case 16: {
                MusicAdapter adapter = (MusicAdapter) this.target;
                AudioItemComponent musicInfo = (AudioItemComponent) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(musicInfo, "$musicInfo");
                Fragment fragment = adapter.fragment;
                // The player is found by its tag; a fragment of another type under that tag counts
                // as absent, and a new one replaces it.
                Fragment fragmentByTag = fragment.getChildFragmentManager().findFragmentByTag("SimplePlayerFragment");
                MusicPreviewFragment playerFragment;
                if (fragmentByTag instanceof MusicPreviewFragment) {
                    playerFragment = (MusicPreviewFragment) fragmentByTag;
                } else {
                    playerFragment = null;
                }
                // No player yet: a MusicPreviewFragment is created with this item, placed in
                // R.id.flPlayer under the same tag, and committed allowing state loss.
                if (playerFragment == null) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    MusicPreviewFragment newPlayerFragment = new MusicPreviewFragment();
                    newPlayerFragment.previewItem = musicInfo;
                    // The playlist is built from two empty lists, so the new player's
                    // selectedItems ends up empty.
                    ArrayList playlist = new ArrayList<>();
                    kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                    playlist.addAll(emptyList);
                    playlist.addAll(emptyList);
                    ArrayList musicList = newPlayerFragment.selectedItems;
                    musicList.clear();
                    musicList.addAll(playlist);
                    transaction.replace(R.id.flPlayer, newPlayerFragment, "SimplePlayerFragment");
                    transaction.commitAllowingStateLoss();
                } else {
                    // A player exists: the same media id toggles playback, and a different one
                    // becomes the preview item and is bound.
                    String mediaId = musicInfo.audio.getMediaId();
                    AudioItemComponent currentMusic = playerFragment.previewItem;
                    // matched is always null in this case, so a player with no preview item
                    // compares the id to null.
                    if (Intrinsics.areEqual(mediaId, currentMusic != null ? currentMusic.audio.getMediaId() : matched)) {
                        playerFragment.togglePlay();
                    } else {
                        playerFragment.previewItem = musicInfo;
                        playerFragment.bindPreview();
                    }
                }
                return;
            }
            // Template category tap: finds the collection whose categoryName equals the category's
            // name and scrolls the list to it; a missing category is only logged.
            case 17: {
                TemplateBottomFragment fragment = (TemplateBottomFragment) this.target;
                TemplateCategory category = (TemplateCategory) this.data;
                int defaultIndex = TemplateBottomFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");
                // index counts collections in order and the loop stops at the first name match, so
                // duplicate names resolve to the first.
                for (TemplateCollection collection : (List<TemplateCollection>) fragment.getSwapViewModel().getCategories()) {
                    if (Intrinsics.areEqual(collection.categoryName, category.name)) {
                        foundIndex = index;
                        break;
                    }
                    index++;
                }
                if (foundIndex < 0) {
                    CommonUtils.logError("TemplateBottomFragment",
                            new MissingCategoryMessage(category));
                } else {
                    TabContainerBinding tabContainerBinding = fragment.binding;
                    if (tabContainerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A layout manager other than SpeedyLinearLayoutManager gets a plain smooth
                    // scroll with the default speed.
                    RecyclerView.LayoutManager layoutManager = tabContainerBinding.list.getLayoutManager();
                    SpeedyLinearLayoutManager speedyManager;
                    if (layoutManager instanceof SpeedyLinearLayoutManager) {
                        speedyManager = (SpeedyLinearLayoutManager) layoutManager;
                    } else {
                        speedyManager = null;
                    }
                    if (speedyManager == null) {
                        TabContainerBinding tabContainerBinding2 = fragment.binding;
                        if (tabContainerBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        tabContainerBinding2.list.smoothScrollToPosition(foundIndex);
                    } else {
                        // The distance is measured from the first visible item to the target
                        // position.
                        int distance = Math.abs(foundIndex - speedyManager.findFirstVisibleItemPosition());
                        // The speed factor is 600 over the distance, with a floor of 2, then
                        // passed through clampValue with 10: distance 30 gives 20, and distance 1
                        // or 0 gives 300.
                        speedyManager.speedFactor = TimelineUtils.clampValue(600.0F / (distance >= 2 ? distance : minDistance), 10.0F);
                        // Far targets jump first, then finish with a short animated scroll
                        if (distance > 40) {
                            TabContainerBinding tabContainerBinding3 = fragment.binding;
                            if (tabContainerBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A jump over more than 40 items lands instantly, then
                            // ScrollToTemplateCoroutine runs for the target on the view
                            // lifecycle's scope.
                            tabContainerBinding3.list.scrollToPosition(foundIndex);
                            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                            ErrorReporter.launch(kotlinx.coroutines.f0_2.i(viewLifecycleOwner), null,
                                    new ScrollToTemplateCoroutine(fragment, foundIndex, null), 3);
                        } else {
                            TabContainerBinding tabContainerBinding4 = fragment.binding;
                            if (tabContainerBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            tabContainerBinding4.list.smoothScrollToPosition(foundIndex);
                        }
                    }
                }
                return;
            }
            // Album group tap: marks only the tapped group as changed, hands the same list back to
            // groups, and dismisses the album popup.
            case 18: {
                IconThumbBinding binding = (IconThumbBinding) this.target;
                com.synerix.android.mvmaker.mveditor.ui.video.SelectAlbumAdapter adapter = (com.synerix.android.mvmaker.mveditor.ui.video.SelectAlbumAdapter) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaGroup handler = binding.mHandler;
                if (handler != null) {
                    StockMaterialBaseActivity albumActivity = (StockMaterialBaseActivity) adapter.listener;
                    albumActivity.getClass();
                    androidx.lifecycle.p0_2 liveData = albumActivity.getAlbumViewModel().groups;
                    List groups = (List) liveData.d();
                    if (groups != null) {
                        // Every group is set, so only one group can be marked changed after this;
                        // equality uses MediaGroup's equals.
                        for (MediaGroup group : (List<MediaGroup>) groups) {
                            group.changed = Intrinsics.areEqual(group, handler);
                        }
                    }
                    // The list is read again and handed back to groups only when it is not null;
                    // an empty list is still handed back.
                    List currentGroups = (List) liveData.d();
                    if (currentGroups != null) {
                        liveData.i(currentGroups);
                    }
                    // The popup is dismissed even when there is no group list.
                    AlbumPopupWindow albumPopup = albumActivity.albumPopup;
                    if (albumPopup != null) {
                        albumPopup.dismiss();
                    }
                }
                return;
            }
            // Media item tap: posts a CancelMaterialEvent for the bound media to the album view
            // model; a binding with no media does nothing.
            case 19: {
                MediaItemBinding2 binding = (MediaItemBinding2) this.target;
                MediaItemSelectAdapter adapter = (MediaItemSelectAdapter) this.data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                MediaInfo mediaInfo = binding.mediaInfo;
                if (mediaInfo != null) {
                    CancelMaterialEvent event = new CancelMaterialEvent(mediaInfo);
                    adapter.albumViewModel.post(event);
                }
                return;
            }
            // Kinds with no case, such as 13, are ignored.
            default:
                return;
        }
    }
}
