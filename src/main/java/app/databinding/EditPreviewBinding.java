/*
 * Binds a layout's views to an EditViewModel by observing eight of its LiveData fields and turning
 * their values into visibilities, icons and texts. Each observed field has a registration id from
 * 0 to 7 and a dirty bit 1 << id, and r routes a change by id to a handler that sets that bit.
 * executeBindings takes and clears the bits under the lock, reads and re-registers each field
 * whose bit or the invalidateAll bit 0x200 is set, then writes only the views tied to those
 * fields. invalidateAll, called at the end of construction, forces every block to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.p0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.MaskView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.mask.ZoomView;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.widget.shotview.DrawRect;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineContainer;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.widget.ColorPickerView;
import com.synerix.android.mvmaker.mveditor.widget.CustomAppCompatTextView;
import com.synerix.android.mvmaker.mveditor.widget.CustomFrameLayout;
import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.meicam.sdk.NvsLiveWindowExt;
import com.vidma.editor.R;

import app.reflect.ViewExtensions;
import util.TimeFormatter;

public final class EditPreviewBinding extends ActivityEditBinding {
    /**
     * Maps untagged view ids to their slot in the array filled by ViewDataBinding.mapBindings. Slots 0 to 19
     * hold the tagged views and slots 20 to 44 come from this map.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Pending-change bits: 0x1 to 0x80 for infoText, isFullscreen, duration, canRedo,
     * isLiveWindowVisible, useLiveWindowExt, canUndo and playState in that order, and 0x200 for
     * invalidateAll. Methods other than the constructor change it inside synchronized (this).
     */
    public long dirtyFlags;

    static {
        viewIdIndex.put(R.id.pvVideo, 20);
        viewIdIndex.put(R.id.colorPickerView, 21);
        viewIdIndex.put(R.id.maskZoom, 22);
        viewIdIndex.put(R.id.maskView, 23);
        viewIdIndex.put(R.id.flMediaOperation, 24);
        viewIdIndex.put(R.id.lLMattingInfo, 25);
        viewIdIndex.put(R.id.tvMattingInfo, 26);
        viewIdIndex.put(R.id.tvReset, 27);
        viewIdIndex.put(R.id.flExport, 28);
        viewIdIndex.put(R.id.tvExport, 29);
        viewIdIndex.put(R.id.tvProExport, 30);
        viewIdIndex.put(R.id.ivBack, 31);
        viewIdIndex.put(R.id.tvVideoScaleRotateInfo, 32);
        viewIdIndex.put(R.id.tvGifMaker, 33);
        viewIdIndex.put(R.id.tvResolution, 34);
        viewIdIndex.put(R.id.rvHistoryAction, 35);
        viewIdIndex.put(R.id.llPopup, 36);
        viewIdIndex.put(R.id.ivPopupDuplicate, 37);
        viewIdIndex.put(R.id.ivPopupTrimExtendL, 38);
        viewIdIndex.put(R.id.ivPopupSplitMove, 39);
        viewIdIndex.put(R.id.ivPopupTrimExtendR, 40);
        viewIdIndex.put(R.id.ivPopupDelete, 41);
        viewIdIndex.put(R.id.tvAnchor, 42);
        viewIdIndex.put(R.id.down, 43);
        viewIdIndex.put(R.id.flBottomContainer, 44);
    }

    public EditPreviewBinding(View view) {
        // The count 45 must equal the highest slot in viewIdIndex plus one (44 + 1), or the last
        // lookup would fall outside the array.
        this(view, ViewDataBinding.mapBindings(view, 45, null, viewIdIndex));
    }

    private EditPreviewBinding(View view, Object[] objArr) {
        // Slots reach the superclass in its parameter order, not slot order: slot 0 is the root
        // ConstraintLayout, slot 16 the TimeLineContainer, slots 1 and 2 the two live windows; a
        // cast fails if the layout puts a different view type at a slot.
        super(null, view, (ConstraintLayout) objArr[0], (TimeLineContainer) objArr[16], (ColorPickerView) objArr[21], (CutRectLayout) objArr[3], (ImageView) objArr[43], (DrawRect) objArr[4], (FrameLayout) objArr[44], (CustomFrameLayout) objArr[28], (AppCompatImageView) objArr[31], (ImageView) objArr[38], (ImageView) objArr[39], (ImageView) objArr[40], (ImageView) objArr[5], (ImageView) objArr[41], (ImageView) objArr[6], (ImageView) objArr[37], (ImageView) objArr[10], (LinearLayout) objArr[7], (LinearLayout) objArr[25], (MSLiveWindow) objArr[1], (NvsLiveWindowExt) objArr[2], (LinearLayoutCompat) objArr[36], (MaskView) objArr[23], (ZoomView) objArr[22], (RelativeLayout) objArr[20], (AppCompatTextView) objArr[15], (ImageView) objArr[9], (RelativeLayout) objArr[14], (RecyclerView) objArr[19], (RecyclerView) objArr[35], (Space) objArr[17], (SeekBar) objArr[13], (TextView) objArr[29], (TextView) objArr[33], (TextView) objArr[26], (TextView) objArr[11], (TextView) objArr[12], (CustomAppCompatTextView) objArr[30], (TextView) objArr[27], (TextView) objArr[34], (TextView) objArr[32], (ImageView) objArr[8], (View) objArr[18]);
        // All bits set; invalidateAll below replaces this with 0x200 before any pass runs.
        this.dirtyFlags = -1L;
        // Clears the layout tags on the bound views; mapBindings has already read them to fill the
        // slots.
        this.rootLayout.setTag(null);
        this.timeLineContainer.setTag(null);
        this.cutRectLayout.setTag(null);
        this.drawRect.setTag(null);
        this.ivFullscreen.setTag(null);
        this.ivPlay.setTag(null);
        this.ivFullscreenPlay.setTag(null);
        this.llControls.setTag(null);
        this.liveWindow.setTag(null);
        this.liveWindowExt.setTag(null);
        this.tvInfo.setTag(null);
        this.ivRedo.setTag(null);
        this.rlPlayerBar.setTag(null);
        this.rvMenu.setTag(null);
        this.space.setTag(null);
        this.seekBar.setTag(null);
        this.tvFullscreenPosition.setTag(null);
        this.tvFullscreenDuration.setTag(null);
        this.ivUndo.setTag(null);
        this.spacerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Snapshot and clear under the lock: a change that arrives mid-pass sets a fresh bit
            // and is picked up by the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null viewModel every block registers null for its id, dropping any earlier
        // observer, and falls back to false, 0 or null values.
        EditViewModel editViewModel = this.viewModel;
        String infoText;
        int fullscreenIconRes;
        int redoIconRes;
        int liveWindowVisibility;
        int cutRectVisibility;
        p0_2 playState;
        int normalModeVisibility;
        int undoIconRes;
        boolean fullscreen;
        boolean notFullscreen;
        int liveWindowExtVisibility;
        int drawRectVisibility;
        long duration;
        // 0x3ff covers bits 0 to 9; with none set, all locals take defaults and no view-writing
        // block below runs, since each of their masks lies inside 0x3ff.
        if ((0x3ffL & dirtyFlags2) != 0L) {
            // Each mask is one field's bit plus 0x300, so invalidateAll's 0x200 reruns every
            // block; e.g. 0x301 runs after an infoText change (0x1) or a full invalidation.
            if ((dirtyFlags2 & 0x301L) != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.infoText;
                } else {
                    liveData = null;
                }
                // Registration id 0 must match the id r routes to onChangeInfoText; the same
                // pairing holds for ids 1 to 7 below.
                updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    infoText = (String) liveData.d();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            long fullscreenDirty = dirtyFlags2 & 0x302L;
            // Default GONE (8): it stays so on the useLiveWindowExt path when that field is false,
            // and is overwritten with 0 on the other two paths.
            liveWindowExtVisibility = 8;
            if (fullscreenDirty != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.isFullscreen;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                // safeUnbox turns a null value into false, so no viewModel or no value yet means
                // windowed mode.
                fullscreen = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.d() : null);
                if (fullscreenDirty != 0L) {
                    dirtyFlags2 |= fullscreen ? 133120L : 66560L;
                }
                fullscreenIconRes = fullscreen ? R.drawable.edit_player_fullscreen_exit
                        : R.drawable.edit_player_fullscreen;
                boolean windowed = !fullscreen;
                // Fullscreen hides space and spacerView with GONE (8); windowed shows them (0).
                if (fullscreen) {
                    normalModeVisibility = 8;
                } else {
                    normalModeVisibility = 0;
                }
                notFullscreen = ViewDataBinding.safeUnbox(windowed);
            } else {
                fullscreen = false;
                fullscreenIconRes = 0;
                notFullscreen = false;
                normalModeVisibility = 0;
            }
            if ((dirtyFlags2 & 0x304L) != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.duration;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                Long value;
                if (liveData != null) {
                    value = (Long) liveData.d();
                } else {
                    value = null;
                }
                // A null duration is shown as 0 rather than skipped.
                if (value != null) {
                    duration = value;
                } else {
                    duration = 0L;
                }
            } else {
                duration = 0L;
            }
            long redoDirty = dirtyFlags2 & 0x308L;
            if (redoDirty != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.canRedo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                boolean canRedo = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.d() : null);
                if (redoDirty != 0L) {
                    dirtyFlags2 |= canRedo ? 33554432L : 16777216L;
                }
                // With a null value canRedo is false, so the disabled redo icon is shown.
                redoIconRes = canRedo ? R.drawable.edit_player_redo
                        : R.drawable.edit_player_redo_disabled;
            } else {
                redoIconRes = 0;
            }
            long liveWindowDirty = dirtyFlags2 & 0x310L;
            if (liveWindowDirty != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.isLiveWindowVisible;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                boolean visible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.d() : null);
                if (liveWindowDirty != 0L) {
                    dirtyFlags2 |= visible ? 2097152L : 1048576L;
                }
                // Hidden uses INVISIBLE (4), which keeps the live window's place in the layout,
                // rather than GONE.
                if (!visible) {
                    liveWindowVisibility = 4;
                } else {
                    liveWindowVisibility = 0;
                }
            } else {
                liveWindowVisibility = 0;
            }
            long extDirty = dirtyFlags2 & 0x320L;
            if (extDirty != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.useLiveWindowExt;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                boolean useExt = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.d() : null);
                if (extDirty != 0L) {
                    dirtyFlags2 |= useExt ? 8945664L : 4472832L;
                }
                // Worked case: useExt true gives drawRect GONE, liveWindowExt and cutRectLayout
                // VISIBLE; false gives drawRect VISIBLE, liveWindowExt GONE and cutRectLayout
                // INVISIBLE.
                if (useExt) {
                    drawRectVisibility = 8;
                } else {
                    drawRectVisibility = 0;
                }
                if (useExt) {
                    liveWindowExtVisibility = 0;
                }
                cutRectVisibility = useExt ? 0 : 4;
            } else {
                // Defaults when only other fields changed; they are not applied because the 0x320
                // write block below is skipped then.
                drawRectVisibility = 0;
                cutRectVisibility = 0;
                liveWindowExtVisibility = 0;
            }
            long undoDirty = dirtyFlags2 & 0x340L;
            if (undoDirty != 0L) {
                p0_2 liveData;
                if (editViewModel != null) {
                    liveData = editViewModel.canUndo;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                // As with redo, a null value selects edit_player_undo_disabled.
                boolean canUndo = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.d() : null);
                if (undoDirty != 0L) {
                    dirtyFlags2 |= canUndo ? 8192L : 4096L;
                }
                undoIconRes = canUndo ? R.drawable.edit_player_undo
                        : R.drawable.edit_player_undo_disabled;
            } else {
                undoIconRes = 0;
            }
            if ((dirtyFlags2 & 0x380L) != 0L) {
                if (editViewModel != null) {
                    playState = editViewModel.playState;
                } else {
                    playState = null;
                }
                // playState is registered and kept as the object itself; the write block hands
                // that object to both play buttons rather than an unwrapped value.
                updateLiveDataRegistration(7, playState);
                if (playState != null) {
                    playState.d();
                }
            } else {
                playState = null;
            }
        } else {
            // Defaults for a pass with no bit in 0x3ff; nothing below reads them in that case.
            playState = null;
            fullscreen = false;
            normalModeVisibility = 0;
            infoText = null;
            notFullscreen = false;
            fullscreenIconRes = 0;
            drawRectVisibility = 0;
            liveWindowExtVisibility = 0;
            undoIconRes = 0;
            redoIconRes = 0;
            liveWindowVisibility = 0;
            cutRectVisibility = 0;
            duration = 0L;
        }
        // Windowed-mode views (timeline, ivPlay, controls, player bar, menu) receive notFullscreen
        // and the fullscreen-only ones (ivFullscreenPlay, seekBar, position and duration labels)
        // receive fullscreen, so the two groups always get opposite flags.
        if ((dirtyFlags2 & 0x302L) != 0L) {
            c_2.G0(this.timeLineContainer, notFullscreen);
            this.ivFullscreen.setImageResource(fullscreenIconRes);
            c_2.G0(this.ivPlay, notFullscreen);
            c_2.G0(this.ivFullscreenPlay, fullscreen);
            c_2.G0(this.llControls, notFullscreen);
            c_2.G0(this.rlPlayerBar, notFullscreen);
            c_2.G0(this.rvMenu, notFullscreen);
            this.space.setVisibility(normalModeVisibility);
            c_2.G0(this.seekBar, fullscreen);
            c_2.G0(this.tvFullscreenPosition, fullscreen);
            c_2.G0(this.tvFullscreenDuration, fullscreen);
            this.spacerView.setVisibility(normalModeVisibility);
        }
        if ((dirtyFlags2 & 0x304L) != 0L) {
            TimeLineContainer container = this.timeLineContainer;
            Intrinsics.checkNotNullParameter(container, "view");
            String formatted = TimeFormatter.formatDuration(duration);
            TimelineTrackBinding containerBinding = container.binding;
            // If the container's binding is still null this throws
            // UninitializedPropertyAccessException, so the throw null after it is never reached.
            if (containerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The label shows a slash before the formatted duration, e.g. "/" followed by whatever
            // formatDuration returns for 0 when no value is present.
            String text = "/".concat(formatted);
            containerBinding.labelThree.setText(text);
        }
        // Applies the three visibilities computed together in the useLiveWindowExt block.
        if ((0x320L & dirtyFlags2) != 0L) {
            this.cutRectLayout.setVisibility(cutRectVisibility);
            this.drawRect.setVisibility(drawRectVisibility);
            this.liveWindowExt.setVisibility(liveWindowExtVisibility);
        }
        if ((0x380L & dirtyFlags2) != 0L) {
            d_2.H(this.ivPlay, playState);
            d_2.H(this.ivFullscreenPlay, playState);
        }
        if ((0x310L & dirtyFlags2) != 0L) {
            // Only the main live window's visibility depends on isLiveWindowVisible; liveWindowExt
            // is driven by useLiveWindowExt instead.
            this.liveWindow.setVisibility(liveWindowVisibility);
        }
        // A null infoText, e.g. without a viewModel, is passed through to ViewExtensions.setText
        // as is.
        if ((dirtyFlags2 & 0x301L) != 0L) {
            ViewExtensions.setText(this.tvInfo, infoText);
        }
        // Undo and redo icons are written under separate masks, so a change to one does not reset
        // the other's image.
        if ((dirtyFlags2 & 0x308L) != 0L) {
            this.ivRedo.setImageResource(redoIconRes);
        }
        if ((dirtyFlags2 & 0x340L) != 0L) {
            this.ivUndo.setImageResource(undoIconRes);
        }
    }

    /**
     * True while any bit is set, including the 0x200 left by invalidateAll before its pass runs.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * 0x200 is the only bit set here; every block mask includes it, so the next pass rereads all
     * eight fields and rewrites every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    /**
     * i selects the handler by the registration ids used in executeBindings, 0 to 7; i2 is passed
     * on as the change code.
     */
    @Override
    public final boolean r(int i, int i2, Object obj) {
        if (i == 0) {
            return onChangeInfoText((p0_2) obj, i2);
        }
        if (i == 1) {
            return onChangeFullscreen((p0_2) obj, i2);
        }
        if (i == 2) {
            return onChangeDuration((p0_2) obj, i2);
        }
        if (i == 3) {
            return onChangeCanRedo((p0_2) obj, i2);
        }
        if (i == 4) {
            return onChangeLiveWindowVisible((p0_2) obj, i2);
        }
        if (i == 5) {
            return onChangeUseLiveWindowExt((p0_2) obj, i2);
        }
        if (i == 6) {
            return onChangeCanUndo((p0_2) obj, i2);
        }
        // Id 7 is the last registered field; any other id is not observed here and returns false.
        if (i != 7) {
            return false;
        }
        return onChangePlayState((p0_2) obj, i2);
    }

    /**
     * Only change code 0 marks the field; any other code returns false without touching the bits.
     * The seven handlers below follow the same rule with their own bit.
     */
    private boolean onChangeInfoText(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeFullscreen(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeDuration(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeCanRedo(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeLiveWindowVisible(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeUseLiveWindowExt(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeCanUndo(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangePlayState(p0_2 liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        return true;
    }
}
