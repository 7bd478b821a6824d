/*
 * Binds a trim and playback layout to its view fields. The static id map gives each named view a
 * slot, the public constructor has mapBindings fill a 14-slot array from the root, and the private
 * constructor casts those slots into the superclass's fields. No variables are observed, so
 * invalidateAll only sets one dirty bit and requests a rebind, and executeBindings just clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

public final class ClipTrimBinding2 extends FragmentExcerptPlayerBinding {
   /**
    * Slot 0 is kept for the root ConstraintLayout, so the 13 mapped views take slots 1 to 13.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long dirtyFlags;

   static {
      VIEW_ID_MAP.put(R.ViewIds.trackContainer, 1);
      VIEW_ID_MAP.put(R.ViewIds.audioTrimUEView, 2);
      VIEW_ID_MAP.put(R.ViewIds.tvTimeDetail, 3);
      VIEW_ID_MAP.put(R.ViewIds.ivCover, 4);
      VIEW_ID_MAP.put(R.ViewIds.name, 5);
      VIEW_ID_MAP.put(R.ViewIds.txCurrentTime, 6);
      VIEW_ID_MAP.put(R.ViewIds.duration, 7);
      VIEW_ID_MAP.put(R.ViewIds.btn_add, 8);
      VIEW_ID_MAP.put(R.ViewIds.ivFavorite, 9);
      VIEW_ID_MAP.put(R.ViewIds.cpPlay, 10);
      VIEW_ID_MAP.put(R.ViewIds.ivPlayOrPause, 11);
      VIEW_ID_MAP.put(R.ViewIds.ivPrevious, 12);
      VIEW_ID_MAP.put(R.ViewIds.ivNext, 13);
   }

   public ClipTrimBinding2(View root) {
      // 14 covers the root in slot 0 plus the 13 mapped views, and no include table is passed.
      this(root, mapBindings(root, 14, null, VIEW_ID_MAP));
   }

   private ClipTrimBinding2(View root, Object[] bindings) {
      // Each cast index must agree with the id map. For example, slot 2 is the audioTrimUEView id
      // and is passed on as the ClipTrimUEView.
      super(null, root, (ClipTrimUEView)bindings[2], (TextView)bindings[8], (CircularProgressIndicator)bindings[10], (TextView)bindings[7], (ImageView)bindings[4], (ImageView)bindings[9], (ImageView)bindings[13], (ImageView)bindings[11], (ImageView)bindings[12], (TextView)bindings[5], (AudioTrimTrackContainer)bindings[1], (TextView)bindings[3], (TextView)bindings[6]);
      // -1 marks every bit dirty until the invalidateAll call below narrows it to 1.
      this.dirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      root.setTag(R.ViewIds.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      return false;
   }
}
