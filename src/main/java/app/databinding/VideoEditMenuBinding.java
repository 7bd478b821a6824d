/*
 * Binds a template edit menu with a ConstraintLayout root: tab texts and their views for edit,
 * caption, music and customize, two RecyclerViews, a music section, crop, trim, replace and sound
 * texts, dividers, three Groups, and a customize button with its background. The public
 * constructor fills 32 slots by id under the root. The private one casts them into the superclass,
 * tags the root and invalidates once. With no variables, executeBindings() only resets the dirty
 * flag and r() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

public final class VideoEditMenuBinding extends FragmentTemplateEditBinding {
   /**
    * Each entry maps a view id to its slot; slot 0 is the root and ids outside this map are not
    * collected.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * -1 makes hasPendingBindings() true from construction until the first executeBindings().
    */
   public long mDirtyFlags = -1L;

   static {
      // Slot numbers must stay unique, or two views would compete for one array entry.
      sViewsWithIds.put(com.vidma.editor.R.id.tvEdit, 1);
      sViewsWithIds.put(com.vidma.editor.R.id.vEdit, 2);
      sViewsWithIds.put(com.vidma.editor.R.id.tvCaption, 3);
      sViewsWithIds.put(com.vidma.editor.R.id.vCaption, 4);
      sViewsWithIds.put(com.vidma.editor.R.id.tvMusic, 5);
      sViewsWithIds.put(com.vidma.editor.R.id.vMusic, 6);
      sViewsWithIds.put(com.vidma.editor.R.id.tvCustomize, 7);
      sViewsWithIds.put(com.vidma.editor.R.id.vCustomize, 8);
      sViewsWithIds.put(com.vidma.editor.R.id.videoRv, 9);
      sViewsWithIds.put(com.vidma.editor.R.id.captionRv, 10);
      sViewsWithIds.put(com.vidma.editor.R.id.tvSwap, 11);
      sViewsWithIds.put(com.vidma.editor.R.id.vBottomMenu, 12);
      sViewsWithIds.put(com.vidma.editor.R.id.divider1, 13);
      sViewsWithIds.put(com.vidma.editor.R.id.divider2, 14);
      sViewsWithIds.put(com.vidma.editor.R.id.tvCrop, 15);
      sViewsWithIds.put(com.vidma.editor.R.id.tvTrim, 16);
      sViewsWithIds.put(com.vidma.editor.R.id.tvReplace, 17);
      sViewsWithIds.put(com.vidma.editor.R.id.gVideos, 18);
      sViewsWithIds.put(com.vidma.editor.R.id.tvOriginSound, 19);
      sViewsWithIds.put(com.vidma.editor.R.id.tvReplaceSound, 20);
      sViewsWithIds.put(com.vidma.editor.R.id.clMusic, 21);
      sViewsWithIds.put(com.vidma.editor.R.id.tvMusicLibrary, 22);
      sViewsWithIds.put(com.vidma.editor.R.id.tvExcerpt, 23);
      sViewsWithIds.put(com.vidma.editor.R.id.tvReplaceMusic, 24);
      sViewsWithIds.put(com.vidma.editor.R.id.gMusicLibrary, 25);
      sViewsWithIds.put(com.vidma.editor.R.id.tvCustomizeTitle, 26);
      sViewsWithIds.put(com.vidma.editor.R.id.tvEditable, 27);
      sViewsWithIds.put(com.vidma.editor.R.id.tvCustomContent, 28);
      sViewsWithIds.put(com.vidma.editor.R.id.bgBtnCustomize, 29);
      sViewsWithIds.put(com.vidma.editor.R.id.btnCustomize, 30);
      sViewsWithIds.put(com.vidma.editor.R.id.gCustomize, 31);
   }

   public VideoEditMenuBinding(View view) {
      // A mapped id missing from the tree leaves its slot null, and casting null succeeds, so the
      // matching superclass field is simply null.
      this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 32, null, sViewsWithIds));
   }

   private VideoEditMenuBinding(View view, Object[] bindings) {
      // Size 32 is slot 0 plus the 31 mapped slots, so adding an id to the map requires raising
      // this size.
      // The superclass argument order differs from slot order. After the first twelve views come text
      // slots 23, 5, 22, 19, 17, 24, 20, 11 and 16, then View slots 12, 4, 8, 2 and 6, then the
      // RecyclerView in slot 9. A cast that does not match its slot throws ClassCastException.
      super(null, view, (View) bindings[29], (AppCompatTextView) bindings[30], (RecyclerView) bindings[10], (ConstraintLayout) bindings[21], (Group) bindings[31], (Group) bindings[25], (Group) bindings[18], (TextView) bindings[3], (TextView) bindings[15], (TextView) bindings[28], (TextView) bindings[7], (TextView) bindings[1],
            (TextView) bindings[23], (TextView) bindings[5], (TextView) bindings[22], (TextView) bindings[19], (TextView) bindings[17],
            (TextView) bindings[24], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[16], (View) bindings[12], (View) bindings[4],
            (View) bindings[8], (View) bindings[2], (View) bindings[6], (RecyclerView) bindings[9]);
      View customizeButtonBg = (View) bindings[29];
      AppCompatTextView customizeButton = (AppCompatTextView) bindings[30];
      RecyclerView captionList = (RecyclerView) bindings[10];
      ConstraintLayout musicLayout = (ConstraintLayout) bindings[21];
      // Slots 13 and 14 are cast to MaterialDivider, so those ids must name MaterialDivider
      // widgets or construction throws ClassCastException.
      MaterialDivider divider1 = (MaterialDivider) bindings[13];
      MaterialDivider divider2 = (MaterialDivider) bindings[14];
      Group customizeGroup = (Group) bindings[31];
      Group musicLibraryGroup = (Group) bindings[25];
      Group videosGroup = (Group) bindings[18];
      TextView captionText = (TextView) bindings[3];
      TextView cropText = (TextView) bindings[15];
      TextView customContentText = (TextView) bindings[28];
      TextView customizeText = (TextView) bindings[7];
      // Slots 26 and 27 are cast to TextView here, so those ids must name TextView subclasses.
      TextView customizeTitleText = (TextView) bindings[26];
      TextView editText = (TextView) bindings[1];
      TextView editableText = (TextView) bindings[27];
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Keying the binding under dataBinding lets the library find it again from the root view.
      view.setTag(com.vidma.editor.R.id.dataBinding, this);
      // Sets the pending flag to 1 before calling requestRebind(); executeBindings() later clears it back to 0 without
      // updating any view.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No view depends on a variable, so clearing the flag is the whole rebind.
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Read under the same lock that invalidateAll() and executeBindings() use to write the
         // flag.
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
      // Called after the lock is released, so only the flag write is synchronized.
      this.requestRebind();
   }

   @Override
   public final boolean r(int localFieldId, int fieldId, Object object) {
      // No observable field is registered, so no field change ever requests a rebind.
      return false;
   }
}
