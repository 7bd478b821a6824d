/*
 * Binds a subtitle animation panel to a SubtitleAnimationViewModel. Four observables from the view
 * model (loop, in and out duration texts, and the animation config) are registered under local ids
 * 0 to 3. A change on any of them reaches r, which sets a matching bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, re-reads only the groups
 * whose bits are set, and pushes texts, visibility, seek bar max and progress into the views.
 * invalidateAll sets 0x20, which every group mask includes, so it forces a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.bumptech.glide.c_2;
import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;
import app.reflect.ViewExtensions;

public final class AnimationPanelBinding extends EditTabsBinding {
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark the loop text, in text, out text and config observables, and
     * 0x20 marks a full rebind. Every read and write of this field holds the lock on this binding.
     */
    public long mDirtyFlags;

    /**
     * Gives the four views that have no layout binding tag their array slots, 9 to 12, for
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Frame taken from slot 8; its visibility is the placeholder value computed in
     * executeBindings.
     */
    public final FrameLayout mboundView6;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ivCancel, 9);
        sViewsWithIds.put(R.ViewIds.ivConfirm, 10);
        sViewsWithIds.put(R.ViewIds.tlAnim, 11);
        sViewsWithIds.put(R.ViewIds.vpAnime, 12);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; 0x20 lies inside every mask tested later
            // (0x31, 0x32, 0x34, 0x38), so the next pass rebuilds all groups.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitleAnimationViewModelMidLive((p0_2) observable, fieldId);
            case 1 :
                return onChangeSubtitleAnimationViewModelStartLive((p0_2) observable, fieldId);
            case 2 :
                return onChangeSubtitleAnimationViewModelEndLive((p0_2) observable, fieldId);
            case 3 :
                return onChangeSubtitleAnimationViewModelConfig((p0_2) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSubtitleAnimationViewModelMidLive(p0_2 SubtitleAnimationViewModelMidLive, int fieldId) {
        // Only field id 0 counts as a change of the whole observable; any other field id returns
        // false and leaves the flags alone, and the three handlers below follow the same rule with
        // their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleAnimationViewModelStartLive(p0_2 SubtitleAnimationViewModelStartLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleAnimationViewModelEndLive(p0_2 SubtitleAnimationViewModelEndLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleAnimationViewModelConfig(p0_2 SubtitleAnimationViewModelConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public AnimationPanelBinding(View view) {
        // mapBindings fills a 13-slot array: slots 9 to 12 come from sViewsWithIds and the rest
        // from the layout's binding tags, which the private constructor then clears with
        // setTag(null).
        this(view, ViewDataBinding.mapBindings(view, 13, null, sViewsWithIds));
    }

    private AnimationPanelBinding(View view, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order; each index
        // must hold the view type it is cast to, or the cast throws ClassCastException.
        super(null, view, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1], (ImageView) bindings[9], (ImageView) bindings[10], (SeekBar) bindings[7], (DoubleSeekBar) bindings[4], (TabLayout) bindings[11], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[3], (ViewPager2) bindings[12]);
        // All bits are set so nothing looks clean before the first pass; the invalidateAll call at
        // the end narrows this to 0x20.
        mDirtyFlags = 0xffffffffffffffffL;
        clRoot.setTag(null);
        clPanel.setTag(null);
        clBottom.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[8];
        this.mboundView6.setTag(null);
        seekBar.setTag(null);
        seekBarRange.setTag(null);
        tvStart.setTag(null);
        tvMid.setTag(null);
        tvEnd.setTag(null);
        // Stores this binding on the root view under the dataBinding tag key, so it can be looked
        // up from that view.
        view.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a notification arriving mid-pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubtitleAnimationViewModel subtitleAnimationViewModel = viewModel;
        String midText = null;
        String startText = null;
        String endText = null;
        AnimationConfig config = null;
        // These defaults stand when the view model, an observable or the config is null: texts
        // stay null, max and progress stay 0 and all flags stay false. When the config group runs,
        // that hides clRoot and clBottom and shows the placeholder.
        int maxDuration = 0;
        int singleDuration = 0;
        boolean firstEnabled = false;
        boolean secondEnabled = false;
        boolean singleEnabled = false;
        int singleVisibility = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // The observable, or null when there is no view model, is handed to slot 0 so that
                // its later changes reach r with local id 0, and its value is then cast to String.
                // The in and out text groups below repeat this with slots 1 and 2.
                p0_2 midLive = null;
                if (subtitleAnimationViewModel != null) {
                    midLive = subtitleAnimationViewModel.loopDurationText;
                }
                updateLiveDataRegistration(0, midLive);
                if (midLive != null) {
                    midText = (String) midLive.d();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                p0_2 startLive = null;
                if (subtitleAnimationViewModel != null) {
                    startLive = subtitleAnimationViewModel.inDurationText;
                }
                updateLiveDataRegistration(1, startLive);
                if (startLive != null) {
                    startText = (String) startLive.d();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                p0_2 endLive = null;
                if (subtitleAnimationViewModel != null) {
                    endLive = subtitleAnimationViewModel.outDurationText;
                }
                updateLiveDataRegistration(2, endLive);
                if (endLive != null) {
                    endText = (String) endLive.d();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                p0_2 configLive = null;
                if (subtitleAnimationViewModel != null) {
                    configLive = subtitleAnimationViewModel.config;
                }
                // The config goes to slot 3. A null config leaves every selection false and
                // maxDuration at 0.
                updateLiveDataRegistration(3, configLive);
                if (configLive != null) {
                    config = (AnimationConfig) configLive.d();
                }
                AnimationEffectStatus singleAnimation = null;
                AnimationEffectStatus secondAnimation = null;
                AnimationEffectStatus firstAnimation = null;
                if (config != null) {
                    singleAnimation = config.loopOrComboEffect;
                    secondAnimation = config.outEffect;
                    maxDuration = config.loopMaxDurationMs;
                    firstAnimation = config.inEffect;
                }
                // The loop effect's selectStatus decides whether clRoot shows, and its durationMs
                // becomes the seek bar progress.
                if (singleAnimation != null) {
                    singleEnabled = singleAnimation.selectStatus;
                    singleDuration = singleAnimation.durationMs;
                }
                // extra dirty bits for derived values; only the low six bits are tested below
                if ((dirtyFlags & 0x38L) != 0) {
                    if (singleEnabled) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (secondAnimation != null) {
                    secondEnabled = secondAnimation.selectStatus;
                }
                if (firstAnimation != null) {
                    firstEnabled = firstAnimation.selectStatus;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (firstEnabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // Computed before singleEnabled is reused for the placeholder below, so clRoot
                // reflects only the loop effect's own selection.
                singleVisibility = singleEnabled ? View.VISIBLE : View.GONE;
            }
        }

        boolean rangeEnabled = false;
        int rangeVisibility = 0;
        if ((dirtyFlags & 0x38L) != 0) {
            // The range row shows when either the in or the out effect is selected. For example,
            // with in selected and out not, the result is true and clBottom becomes VISIBLE.
            rangeEnabled = firstEnabled ? true : secondEnabled;
            if ((dirtyFlags & 0x38L) != 0) {
                if (rangeEnabled) {
                    dirtyFlags |= 0x880L;
                } else {
                    dirtyFlags |= 0x440L;
                }
            }
            rangeVisibility = rangeEnabled ? View.VISIBLE : View.GONE;
        }

        // the placeholder is hidden as soon as any animation is enabled
        int placeholderVisibility = 0;
        if ((dirtyFlags & 0x38L) != 0) {
            if (rangeEnabled) {
                // Folds the range result into singleEnabled. With in selected and loop not, clRoot
                // stays GONE from the value taken earlier, while the placeholder turns GONE here.
                singleEnabled = true;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (singleEnabled) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            placeholderVisibility = singleEnabled ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x38L) != 0) {
            clRoot.setVisibility(singleVisibility);
            clBottom.setVisibility(rangeVisibility);
            mboundView6.setVisibility(placeholderVisibility);
            // Max is set before progress because ProgressBar clamps progress to its current max.
            // If max goes from 1000 to 5000 with a duration of 3000, the reverse order would leave
            // the progress at 1000.
            seekBar.setMax(maxDuration);
            ProgressBar progressBar = seekBar;
            // Skips setProgress when the bar already shows this duration.
            if (singleDuration != progressBar.getProgress()) {
                progressBar.setProgress(singleDuration);
            }
            // The c_2 calls receive the raw config, which may be null, and the in and out
            // selection flags.
            c_2.E0(seekBarRange, config);
            c_2.G0(tvMid, firstEnabled);
            c_2.G0(tvEnd, secondEnabled);
        }
        // Each text is written only when its own bit or a full-rebind bit is set. It receives null
        // when its observable or the view model is absent.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewExtensions.setText(tvStart, startText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewExtensions.setText(tvMid, midText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewExtensions.setText(tvEnd, endText);
        }
    }

}
