/*
 * Binds a subtitle animation page to a SubtitleAnimationViewModel and one included layout,
 * animation_effect in slot 6. Each observed value has a local id that r maps to a dirty bit:
 * outDurationText (id 0) sets 1, the include (id 1) sets 2, config (id 2) sets 4 and
 * inDurationText (id 3) sets 8, while invalidateAll sets 32. executeBindings snapshots the bits,
 * reads only the values whose mask is hit, then updates visibility, the seek bar and the two
 * texts, and runs the include last.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.p0_2;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationConfig;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.AnimationEffectStatus;
import com.synerix.android.mvmaker.mveditor.edit.subtitle.animation.SubtitleAnimationViewModel;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleSeekBar;
import com.bumptech.glide.c_2;
import com.vidma.editor.R;

import app.reflect.ViewExtensions;

public final class SubtitleAnimationBinding extends AnimationInOutPageBinding {
   public static final IncludedLayouts INCLUDES;
   /**
    * Filled from slot 5 in the private constructor. It is shown only when neither effect is
    * selected.
    */
   public final FrameLayout animationContainer;
   public long dirtyFlags;

   static {
      // 7 slots: the root in 0, rootLayout in 1, the two text views in 2 and 3, rangeSeekBar in 4,
      // animationContainer in 5 and the include in 6.
      IncludedLayouts includes = new IncludedLayouts(7);
      INCLUDES = includes;
      String[] layouts = new String[]{"animation_effect"};
      INCLUDES.setIncludes(0, new int[]{6}, new int[]{R.layout.animation_effect}, layouts);
   }

   public SubtitleAnimationBinding(View root) {
      this(root, mapBindings(root, 7, INCLUDES, null));
   }

   private SubtitleAnimationBinding(View root, Object[] bindings) {
      super(null, root, (ConstraintLayout)bindings[1], (RecyclerBinding10)bindings[6], (DoubleSeekBar)bindings[4], (TextView)bindings[2], (TextView)bindings[3]);
      this.dirtyFlags = -1L;
      this.rootLayout.setTag(null);
      ViewDataBinding included = this.includedBinding;
      // Linking the include back to this binding routes its rebind requests through this one. The
      // null check skips the link if the include slot was empty.
      if(included != null) {
         included.mContainingBinding = this;
      }

      ((ConstraintLayout)bindings[0]).setTag(null);
      this.animationContainer = (FrameLayout)bindings[5];
      this.animationContainer.setTag(null);
      this.rangeSeekBar.setTag(null);
      this.minValueText.setTag(null);
      this.maxValueText.setTag(null);
      root.setTag(R.ViewIds.dataBinding, this);
      // Replaces the -1 set above with 32, the bit that every update mask in executeBindings
      // contains.
      this.invalidateAll();
   }

   /**
    * Each change handler below reacts only to field id 0 and ORs in its own bit. Any other id
    * returns false.
    */
   private boolean onChangeAnimInclude(RecyclerBinding10 binding, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      }
   }

   private boolean onChangeAnimationModelConfigLiveData(p0_2 liveData, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      }
   }

   private boolean onChangeAnimationModelLabelLiveData(p0_2 liveData, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      }
   }

   private boolean onChangeAnimationModelNameLiveData(p0_2 liveData, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         // The flags are snapshotted and then cleared under the lock, so a change arriving during
         // this pass sets a new bit for the next pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      SubtitleAnimationViewModel model = this.animationModel;
      String nameText;
      boolean inVisible;
      boolean outVisible;
      String labelText;
      AnimationConfig config;
      // The masks are 61 = 1|4|8|16|32 (any value to read), 49 = 1|16|32 for outDurationText, 52 =
      // 4|16|32 for config and 56 = 8|16|32 for inDurationText.
      if((61L & dirty) != 0L) {
         if((49L & dirty) != 0L) {
            p0_2 nameLiveData;
            if(model != null) {
               nameLiveData = model.outDurationText;
            } else {
               nameLiveData = null;
            }

            // Registration is redone on every read so the observed object follows the current
            // model. With a null model, null is passed.
            this.updateLiveDataRegistration(0, nameLiveData);
            if(nameLiveData != null) {
               nameText = (String)nameLiveData.d();
            } else {
               nameText = null;
            }
         } else {
            nameText = null;
         }

         long configDirty = 52L & dirty;
         if(configDirty != 0L) {
            p0_2 configLiveData;
            if(model != null) {
               configLiveData = model.config;
            } else {
               configLiveData = null;
            }

            this.updateLiveDataRegistration(2, configLiveData);
            if(configLiveData != null) {
               config = (AnimationConfig)configLiveData.d();
            } else {
               config = null;
            }

            AnimationEffectStatus inAnimation;
            AnimationEffectStatus outAnimation;
            // A null config or a null effect counts as not selected, so both flags stay false.
            if(config != null) {
               inAnimation = config.inEffect;
               outAnimation = config.outEffect;
            } else {
               outAnimation = null;
               inAnimation = null;
            }

            if(inAnimation != null) {
               inVisible = inAnimation.selectStatus;
            } else {
               inVisible = false;
            }

            if(configDirty != 0L) {
               dirty |= inVisible ? 512L : 256L;
            }

            if(outAnimation != null) {
               outVisible = outAnimation.selectStatus;
            } else {
               outVisible = false;
            }
         } else {
            outVisible = false;
            inVisible = false;
            config = null;
         }

         if((56L & dirty) != 0L) {
            p0_2 labelLiveData;
            if(model != null) {
               labelLiveData = model.inDurationText;
            } else {
               labelLiveData = null;
            }

            this.updateLiveDataRegistration(3, labelLiveData);
            if(labelLiveData != null) {
               labelText = (String)labelLiveData.d();
            } else {
               labelText = null;
            }
         } else {
            labelText = null;
         }
      } else {
         labelText = null;
         nameText = null;
         outVisible = false;
         inVisible = false;
         config = null;
      }

      long configDirty = 52L & dirty;
      int containerVisibility;
      int rootVisibility;
      if(configDirty != 0L) {
         boolean anyVisible;
         // Example: with the in effect selected and the out effect not, anyVisible is true, so
         // rootLayout gets 0 (VISIBLE) and animationContainer gets 8 (GONE). With neither
         // selected, the two values swap.
         if(inVisible) {
            anyVisible = true;
         } else {
            anyVisible = outVisible;
         }

         if(configDirty != 0L) {
            dirty |= anyVisible ? 2176L : 1088L;
         }

         containerVisibility = anyVisible ? 8 : 0;
         rootVisibility = anyVisible ? 0 : 8;
      } else {
         rootVisibility = 0;
         containerVisibility = 0;
      }

      // Worked trace: a config change sets only bit 4, so this block runs. But 56 & 4 and 49 & 4
      // are both 0, so the null label and name values skip bindText and the existing texts stay.
      if((52L & dirty) != 0L) {
         this.rootLayout.setVisibility(rootVisibility);
         this.animationContainer.setVisibility(containerVisibility);
         c_2.E0(this.rangeSeekBar, config);
         c_2.G0(this.minValueText, inVisible);
         c_2.G0(this.maxValueText, outVisible);
      }

      if((56L & dirty) != 0L) {
         ViewExtensions.bindText(this.minValueText, labelText);
      }

      if((49L & dirty) != 0L) {
         ViewExtensions.bindText(this.maxValueText, nameText);
      }

      // Runs last on every pass, whether or not this binding had dirty bits.
      this.includedBinding.executeBindingsInternal();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      // A clean binding still counts as pending when the include has work.
      if(this.includedBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 32 hits all three update masks, so the next pass re-reads every value.
         this.dirtyFlags = 32L;
      }

      this.includedBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      // Local ids match the updateLiveDataRegistration calls: 0 is outDurationText, 2 is config
      // and 3 is inDurationText. Id 1 is the include.
      switch(localFieldId) {
      case 0:
         return this.onChangeAnimationModelNameLiveData((p0_2)object, fieldId);
      case 1:
         return this.onChangeAnimInclude((RecyclerBinding10)object, fieldId);
      case 2:
         return this.onChangeAnimationModelConfigLiveData((p0_2)object, fieldId);
      case 3:
         return this.onChangeAnimationModelLabelLiveData((p0_2)object, fieldId);
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // The include gets the same owner, so its observed values follow the same lifecycle.
      super.setLifecycleOwner(owner);
      this.includedBinding.setLifecycleOwner(owner);
   }
}
