/*
 * Binds an audio row: from the AudioItemComponent in itemComponent it writes the display duration
 * into detailText and the audio's display text into countText. setViewModel stores the item and
 * sets dirty bit 1, invalidateAll sets bit 2, and either one requests a rebind. executeBindings
 * takes and clears the bits under the lock and writes both texts when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

import app.reflect.ViewExtensions;
import de.hdodenhof.circleimageview.CircleImageView;

public final class CoverItemBinding3 extends AmplifyItemBinding2 {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        // Slots start at 3, leaving 0 to 2 for tagged views.
        sparseIntArray.put(R.id.ivCover, 3);
        viewIdIndex.put(R.id.loadingView, 4);
        viewIdIndex.put(R.id.llName, 5);
        viewIdIndex.put(R.id.ivFavorite, 6);
        viewIdIndex.put(R.id.tvAdd, 7);
    }

    public CoverItemBinding3(Object obj, View view, ConstraintLayout constraintLayout, CircleImageView circleImageView, CircularProgressIndicator circularProgressIndicator, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, constraintLayout, circleImageView, circularProgressIndicator, textView, textView2, textView3);
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AudioItemComponent audioItemComponent = this.itemComponent;
        // With a null item both strings stay null, so a dirty pass writes null through
        // ViewExtensions.setText rather than skipping the views; e.g. invalidateAll before
        // setViewModel gives j = 2, 2 & 3 != 0, and both views get null.
        if ((j & 3L) == 0L || audioItemComponent == null) {
            str = null;
            str2 = null;
        } else {
            str = audioItemComponent.getDisplayDuration();
            str2 = audioItemComponent.audio.getDisplayText();
        }
        if ((j & 3L) != 0L) {
            ViewExtensions.setText(this.detailText, str);
            ViewExtensions.setText(this.countText, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /** The row's item (the layout's viewModel variable): kept in itemComponent and rebound. */
    public final void setViewModel(AudioItemComponent viewModel) {
        this.itemComponent = viewModel;
        synchronized (this) {
            // OR keeps a bit 2 already set by invalidateAll, so one pass serves both requests.
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i2, Object obj) {
        return false;
    }
}
