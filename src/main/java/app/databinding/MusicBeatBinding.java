/*
 * Binds a beat-editing layout with a ConstraintLayout root: cancel, reset, confirm and action
 * images, title and progress texts, a horizontal scroll view with left and right spacers, a beats
 * view, an anchor, a waveform view and a center line. The public constructor fills the slot array
 * from the root by id. The private one casts the slots into the superclass, tags the root and
 * invalidates once. With no variables, executeBindings() just clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.vidma.editor.R;

public final class MusicBeatBinding extends MusicTrackBinding {
   /**
    * Key is a view id, value its slot; mapBindings puts each found view there.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 keeps the binding pending from construction until the first executeBindings().
    */
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.ivCancel, 1);
      sViewsWithIds.put(R.id.ivReset, 2);
      sViewsWithIds.put(R.id.ivConfirm, 3);
      sViewsWithIds.put(R.id.tvTitleBeat, 4);
      sViewsWithIds.put(R.id.tvProgress, 5);
      sViewsWithIds.put(R.id.ivAction, 6);
      sViewsWithIds.put(R.id.hsvAudio, 7);
      sViewsWithIds.put(R.id.clAudioTrack, 8);
      sViewsWithIds.put(R.id.sLeft, 9);
      sViewsWithIds.put(R.id.vBeats, 10);
      sViewsWithIds.put(R.id.vAnchor, 11);
      sViewsWithIds.put(R.id.vAudioTrack, 12);
      sViewsWithIds.put(R.id.sRight, 13);
      sViewsWithIds.put(R.id.vCenterLine, 14);
   }

   public MusicBeatBinding(View view) {
      this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 15, null, sViewsWithIds));
   }

   private MusicBeatBinding(View view, Object[] bindings) {
      // Size 15 is slot 0 plus the fourteen mapped slots, so a new id in the map needs this size
      // raised.
      // The superclass takes the views in its own order, from the scroll view in slot 7 to the
      // center line in slot 14. Each cast must match the view type in its slot.
      super(null, view, (HorizontalScrollView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[1], (ImageView) bindings[3],
            (ImageView) bindings[2], (Space) bindings[9], (Space) bindings[13], (TextView) bindings[5], (TextView) bindings[4], (View) bindings[11],
            (CustomWaveformView) bindings[12], (AudioBeatsView) bindings[10], (View) bindings[14]);
      // Slot 8 must hold a ConstraintLayout or this cast throws ClassCastException.
      ConstraintLayout audioTrackLayout = (ConstraintLayout) bindings[8];
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Storing this binding under the dataBinding key lets the library look it up from the root
      // view.
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
         return;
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
         this.mDirtyFlags = 1L;
      }
      // Only the flag write is locked; requestRebind() runs after the lock is released.
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
