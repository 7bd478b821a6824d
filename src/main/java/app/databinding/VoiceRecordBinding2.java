/*
 * Binds the voice recording panel's time label to the VoiceViewModel held in mController.
 * executeBindings reads the model's timeText data, registers it as observed local field 0 and
 * writes its value into tvTime. When that data reports a change, r sets dirty bit 1 so the next
 * pass re-reads it, and invalidateAll sets bit 4 to force a full pass. The constructor does no
 * view mapping of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.p0_2;

import app.reflect.ViewExtensions;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceViewModel;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton;
import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackContainer;
import com.vidma.editor.R;

public final class VoiceRecordBinding2 extends VoiceRecordBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * There is no initializer, so the field reads 0 until invalidateAll or r sets a bit.
    */
   public long mDirtyFlags;

   static {
      sViewsWithIds.put(R.id.iv_cancel, 2);
      sViewsWithIds.put(R.id.iv_confirm, 3);
      sViewsWithIds.put(R.id.trackContainer, 4);
      sViewsWithIds.put(R.id.viewMiddle, 5);
      sViewsWithIds.put(R.id.btRecord, 6);
   }

   public VoiceRecordBinding2(Object bindingComponent, View root, VoiceRecordButton recordButton, ImageView imageView, ConstraintLayout layout, VoiceRecordTrackContainer trackContainer, TextView textView, View middleView) {
      super(bindingComponent, root, recordButton, imageView, layout, trackContainer, textView, middleView);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      VoiceViewModel viewModel = this.mController;
      // Mask 7 accepts bit 1 from r, bit 4 from invalidateAll, and bit 2. With none of them set,
      // the label is left as it is.
      long changed = dirtyFlags & 7L;
      String time = null;
      if (changed != 0L) {
         p0_2 timeData;
         if (viewModel != null) {
            timeData = viewModel.timeText;
         } else {
            timeData = null;
         }
         // This runs even with a null model, so a null model also replaces any earlier
         // registration for field 0.
         this.updateLiveDataRegistration(0, timeData);
         if (timeData != null) {
            time = (String)timeData.d();
         }
      }
      if (changed != 0L) {
         ViewExtensions.setText(this.tvTime, time);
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
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object value) {
      boolean changed = false;
      // Only local field 0, the time text data, is observed
      if (localFieldId != 0) {
         return false;
      }
      p0_2 timeData = (p0_2)value;
      if (fieldId == 0) {
         synchronized(this) {
            // Bit 1 falls inside the mask 7 in executeBindings, so the next pass re-reads the time
            // text.
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }
}
