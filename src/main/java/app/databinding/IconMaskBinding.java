/*
 * Binds a media-group row. The public constructor maps the root, three views in slots 1 to 3 and
 * two id-mapped views in slots 4 and 5. executeBindings copies the MediaGroup held in mHandler
 * onto them: the group's name and its combined image and video count go into two text views, and
 * the thumb is shown only for a selected group. State lives in mDirtyFlags under the instance
 * lock, and invalidateAll marks it before requestRebind schedules the copy.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.project.MediaGroup;
import app.reflect.ViewExtensions;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

public final class IconMaskBinding extends IconThumbBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final TextView mboundView2;
   public final TextView mboundView3;

   static {
      sViewsWithIds.put(R.id.ivIcon, 4);
      sViewsWithIds.put(R.id.ivMask, 5);
   }

   public IconMaskBinding(View view) {
      this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
   }

   private IconMaskBinding(View view, Object[] views) {
      super(null, view, (ImageView)views[4], (AppCompatImageView)views[1]);
      ImageView icon = (ImageView)views[4];
      AppCompatImageView mask = (AppCompatImageView)views[5];
      this.thumbView.setTag(null);
      ((ConstraintLayout)views[0]).setTag(null);
      TextView textView = (TextView)views[2];
      this.mboundView2 = textView;
      textView.setTag(null);
      textView = (TextView)views[3];
      this.mboundView3 = textView;
      textView.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      MediaGroup group = this.mHandler;
      // Mask 3 covers bit 2, which invalidateAll sets, and bit 1. With neither bit set, no view is
      // touched.
      long changed = dirtyFlags & 3L;
      int visible = 0;
      String count;
      boolean selected;
      String name;
      if (changed != 0L && group != null) {
         int size = group.videoList.size();
         // Example: 3 videos and 2 images give "5".
         count = String.valueOf(group.imageList.size() + size);
         selected = group.changed;
         name = group.name;
      } else {
         count = null;
         selected = false;
         name = null;
      }
      if (changed != 0L) {
         // The thumb is only shown while the group is selected
         View thumb = this.thumbView;
         Intrinsics.checkNotNullParameter(thumb, "view");
         // 8 is View.GONE and 0 is View.VISIBLE.
         thumb.setVisibility(!selected ? 8 : visible);
         ViewExtensions.setText(this.mboundView2, name);
         ViewExtensions.setText(this.mboundView3, count);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      return false;
   }
}
