/*
 * Binds one transition choice to its icon, VIP label view, animation view and name text.
 * executeBindings() takes and clears the dirty flags under a lock; when either low bit is set, it
 * reads the item's info, selection and animation state and pushes them into the views.
 * invalidateAll() sets bit 2 and requests a rebind; r() never reports an observable change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.synerix.android.media.editorbase.base.TransitionInfo;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;
import com.vidma.editor.R;
import android.graphics.drawable.Drawable;

public final class TransitionItemBinding extends ItemMediaTransitionSubviewBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Starts at 0 and the constructor does not invalidate, so nothing is pending until a bit is
    * set.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.flPreview, 5);
      sViewsWithIds.put(R.id.ivDot, 6);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying then clearing under the lock means bits set by a concurrent invalidate during
         // the pass stay for the next one.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionItem item = this.transitionItem;
      // Mask 3 covers bits 1 and 2; invalidateAll() sets 2, so a full refresh passes this test.
      long itemChanged = dirtyFlags & 3L;
      String defaultName = null;
      TransitionInfo info = null;
      boolean selected;
      boolean nameSelected;
      int animationVisibility;
      String name;
      if (itemChanged != 0L) {
         boolean showsAnimation;
         // A null item yields no info, no selection and a hidden animation.
         if (item != null) {
            info = item.info;
            selected = item.selected;
            showsAnimation = item.showsAnimation();
            nameSelected = item.selected;
         } else {
            info = null;
            nameSelected = false;
            selected = false;
            showsAnimation = false;
         }
         if (itemChanged != 0L) {
            dirtyFlags |= showsAnimation ? 8L : 4L;
         }
         name = info != null ? info.getName() : defaultName;
         // 0 is View.VISIBLE and 8 is View.GONE.
         animationVisibility = showsAnimation ? 0 : 8;
      } else {
         name = null;
         nameSelected = false;
         animationVisibility = 0;
         selected = false;
      }
      if ((dirtyFlags & 3L) != 0L) {
         View iconView = this.transitionImage;
         // checkNotNullParameter throws a NullPointerException when its value is null, so these
         // views must exist in the layout.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconView, "view");
         iconView.setSelected(selected);
         AppCompatImageView imageView = this.transitionImage;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "view");
         // info must be non-null whenever this block runs, or this check throws.
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "transitionInfo");
         // The "none" transition uses its bundled icon; others load from a resource, an asset or a path
         if (kotlin.jvm.internal.Intrinsics.areEqual(info.getType(), "none")) {
            imageView.setImageResource(info.getIconResId());
         } else {
            Object source = info.getIconResId() > 0 ? Integer.valueOf(info.getIconResId())
                  : info.isAssetIcon() ? textutil.TextConcat.concat("file:///android_asset/", info.getIconPath()) : info.getIconPath();
            com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(imageView.getContext()).load(source);
            request.into(new imageload.ImageTarget(imageView, 0));
         }
         View labelView = this.vipLabel;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(labelView, "view");
         labelView.setSelected(selected);
         this.animationView.setVisibility(animationVisibility);
         View nameView = this.nameText;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameView, "view");
         nameView.setSelected(nameSelected);
         viewutil.ViewBindingAdapters.setText(this.nameText, name);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 2 lies inside mask 3, so the next pass refreshes every view.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }

   public TransitionItemBinding(Object bindingComponent, View view, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary, VipLabelImageView vipLabel,
         ConstraintLayout layout, LottieAnimationView animationView, TextView nameText) {
      super(bindingComponent, view, iconPrimary, iconSecondary, vipLabel, layout, animationView, nameText);
   }
}
