/*
 * Binds the loop-animation speed page to a SubtitleAnimationViewModel. executeBindings() reads the
 * model's duration text and config through two registered values. It then toggles rootLayout and
 * mboundView0 according to the selected effect's selectStatus and maps the effect's duration onto
 * durationSeekBar. Change callbacks routed through r() set dirty bits. invalidateAll(),
 * hasPendingBindings(), executeBindings() and v() each also reach the included animation_effect
 * binding, so the two bindings are invalidated and refreshed together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.vidma.editor.R;
import app.reflect.ViewExtensions;

public final class SpeedBinding2 extends AnimationLoopPageBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit values: 1 is a duration text change, 2 a change in the included binding, 4 a config
     * change and 16 a full invalidation, and 8 is also tested by executeBindings(). Starting at -1
     * sets every bit.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView0;

    static {
        String[] includes = {"animation_effect"};
        // Records that slot 0 contains one include, the animation_effect layout, whose binding
        // lands in slot 5, the slot the constructor casts to RecyclerBinding10.
        sIncludes.setIncludes(0, new int[]{5}, new int[]{R.layout.animation_effect}, includes);

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tvFast, 6);
        sViewsWithIds.put(R.id.tvSlow, 7);
    }

    public SpeedBinding2(@NonNull View root) {
        // The count 8 covers slots 0 to 7: slot 5 holds the included binding, and slots 6 and 7
        // hold tvFast and tvSlow.
        this(root, ViewDataBinding.mapBindings(root, 8, sIncludes, sViewsWithIds));
    }

    private SpeedBinding2(@NonNull View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[1], (RecyclerBinding10) bindings[5], (SeekBar) bindings[3], (TextView) bindings[2]);

        this.rootLayout.setTag((Object) null);
        // Links the included animation effect binding to this one
        ViewDataBinding effectBinding = this.animationEffect;
        if (effectBinding != null) {
            effectBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[4];
        this.mboundView0.setTag((Object) null);
        this.durationSeekBar.setTag((Object) null);
        this.valueText.setTag((Object) null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubtitleAnimationViewModel animationModel = this.animationModel;
        AnimationEffectStatus info = null;
        AnimationConfig param = null;
        int layoutVisibility = 0;
        String str = null;
        int maxDuration = 0;
        int containerVisibility = 0;

        // 29 is 1+4+8+16, the union of masks 25 and 28 below, so a change in the included binding
        // alone (value 2) skips both reads.
        if ((dirtyFlags & 29) != 0) {

            if ((dirtyFlags & 25) != 0) {
                p0_2 nameLiveData = null;

                if (animationModel != null) {
                    nameLiveData = animationModel.loopDurationText;
                }

                // Registering under local field 0 on each pass keeps the observed object in step
                // with the current model, and it matches case 0 in r().
                updateLiveDataRegistration(0, nameLiveData);

                if (nameLiveData != null) {
                    str = (String) nameLiveData.d();
                }
            }

            // 28 is 4+8+16, so the config is reread on its own change, on bit 8 or on a full
            // invalidation.
            if ((dirtyFlags & 28) != 0) {
                p0_2 paramLiveData = null;

                if (animationModel != null) {
                    paramLiveData = animationModel.config;
                }

                updateLiveDataRegistration(2, paramLiveData);

                if (paramLiveData != null) {
                    param = (AnimationConfig) paramLiveData.d();
                }

                // With no config or no effect, maxDuration stays 0 and adjustable stays false, so
                // rootLayout is hidden, mboundView0 is shown and the seek bar's progress is left
                // unchanged.
                if (param != null) {
                    maxDuration = param.loopMaxDurationMs;
                    info = param.loopOrComboEffect;
                }

                boolean adjustable = false;
                if (info != null) {
                    adjustable = info.selectStatus;
                }

                if ((dirtyFlags & 28) != 0) {
                    if (adjustable) {
                        dirtyFlags |= 320;
                    } else {
                        dirtyFlags |= 160;
                    }
                }

                // Exactly one of rootLayout and mboundView0 gets 8 (View.GONE), and the other
                // keeps 0 (View.VISIBLE).
                if (adjustable) {
                    containerVisibility = 8;
                }

                if (!adjustable) {
                    layoutVisibility = 8;
                }
            }
        }

        if ((dirtyFlags & 28) != 0) {
            this.rootLayout.setVisibility(layoutVisibility);
            this.mboundView0.setVisibility(containerVisibility);
            // setMax() must come first, because the mapping below reads getMax().
            this.durationSeekBar.setMax(maxDuration);
            ProgressBar seekBar = this.durationSeekBar;
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            // info is non-null only when param was, so the null check on param passes here.
            if (info != null) {
                Intrinsics.checkNotNullParameter(param, "param");
                // On long ranges the first half of the bar covers 0..1000, the second half the rest
                int progress = param.loopOrComboEffect.durationMs;
                // With a max of 4000, 500 ms maps to 4000*500/2000 = 1000 and 1000 ms maps to
                // 2000, the midpoint. 2500 ms maps to 4000*1500/2/3000 + 2000 = 3000, and 4000 ms
                // reaches 4000. Below a max of 2000 the duration is used directly.
                if (seekBar.getMax() >= 2000) {
                    if (progress <= 1000) {
                        progress = seekBar.getMax() * progress / 2000;
                    } else {
                        int half = seekBar.getMax() / 2;
                        progress -= 1000;
                        progress = seekBar.getMax() * progress / 2 / (seekBar.getMax() - 1000) + half;
                    }
                }
                seekBar.setProgress(progress);
            }
        }

        if ((dirtyFlags & 25) != 0) {
            ViewExtensions.setText(this.valueText, str);
        }

        // The included binding's executeBindingsInternal() runs on every pass, whatever the dirty bits.
        this.animationEffect.executeBindingsInternal();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }

        // Invalidating the include too means both bindings report pending work at the same time.
        this.animationEffect.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included binding also counts, so this returns true while the include
        // still has work, even when this binding's own flags are 0.
        if (this.animationEffect.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean r(int index, int param, Object value) {
        // index is the local field id given at registration: 0 for the duration text, 1 for the
        // included binding and 2 for the config. Each handler sets its bit and returns true only
        // when param is 0.
        switch (index) {
            case 0:
                return onChangeAnimationModelNameLiveDataValue((p0_2) value, param);
            case 1:
                return onChangeAnimationEffectBinding((RecyclerBinding10) value, param);
            case 2:
                return onChangeAnimationModelParamLiveDataValue((p0_2) value, param);
            default:
                return false;
        }
    }

    private boolean onChangeAnimationModelNameLiveDataValue(p0_2 nameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeAnimationEffectBinding(RecyclerBinding10 view, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeAnimationModelParamLiveDataValue(p0_2 paramLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            return true;
        }

        return false;
    }

    @Override
    public final void v(LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed on to the included binding as well.
        super.v(lifecycleOwner);
        this.animationEffect.v(lifecycleOwner);
    }
}
