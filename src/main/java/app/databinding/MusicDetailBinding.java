/*
 * Binds an AudioItemComponent to three text views of a music detail row. setAmplifyItem() stores
 * the item, ORs bit 0 into the flags, notifies property 6 and requests a rebind; invalidateAll()
 * assigns bit 1. executeBindings() takes and clears the flags under the lock. When either bit is
 * set, it reads the author and two duration strings from the item and passes them to
 * ViewExtensions.bindText. Every view comes in through the constructor and goes unchanged to
 * AmplifyItemBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.vidma.editor.R;

import app.reflect.ViewExtensions;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MusicDetailBinding extends AmplifyItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Pending change bits, read and cleared together under the instance lock: setAmplifyItem ORs
     * in 1, invalidateAll() assigns 2.
     */
    public long dirtyFlags = 0L;

    static {
        viewIdMap.put(R.id.music_image, 4);
        viewIdMap.put(R.id.loadingView, 5);
        viewIdMap.put(R.id.music_name_fl, 6);
        viewIdMap.put(R.id.ivNewLabel, 7);
        viewIdMap.put(R.id.ivCopyright, 8);
        viewIdMap.put(R.id.ivFavorite, 9);
        viewIdMap.put(R.id.extendLayout, 10);
        viewIdMap.put(R.id.tvCopyrightTips, 11);
        viewIdMap.put(R.id.tvMusic, 12);
        viewIdMap.put(R.id.tvArtist, 13);
        viewIdMap.put(R.id.tvLink, 14);
        viewIdMap.put(R.id.ivCopy, 15);
    }

    public MusicDetailBinding(Object _bindingComponent, View _root, ConstraintLayout clRootLayout, ConstraintLayout fixedLayout, AppCompatImageView ivFavorite, AppCompatImageView ivFavorite2, ImageView musicImage, AppCompatImageView ivNewLabel, CircularProgressIndicator loadingView, TextView titleText, TextView subtitleText, CircleImageView musicImage2, TextView durationText, TextView tvCopyrightTips, TextView tvMusic, TextView tvArtist) {
        super(_bindingComponent, _root, clRootLayout, fixedLayout, ivFavorite, ivFavorite2, musicImage, ivNewLabel, loadingView, titleText, subtitleText, musicImage2, durationText, tvCopyrightTips, tvMusic, tvArtist);
    }

    @Override
    public final void executeBindings() {
        AudioItemComponent bean;
        long dirtyFlags;
        String artistName = null;
        String duration = null;
        String bpmDesc = null;
        synchronized (this) {
            // Copying and zeroing the flags in one synchronized block keeps a bit set by a
            // concurrent setAmplifyItem() for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once into a local, so the null check and the three getters below all
        // see the same object.
        bean = this.amplifyItem;

        // bit 0: item changed, bit 1: full rebind requested
        if (((dirtyFlags & 3) != 0) && bean != null) {
            {
                artistName = bean.getAuthor();
            }
            {
                // Requires bean.audio to be non-null whenever the item itself is.
                duration = bean.audio.getDurationText();
            }
            {
                bpmDesc = bean.getDisplayDuration();
            }
        }

        // With flags set but a null item, all three strings stay null and null is passed to each
        // view. Example: setAmplifyItem(null) leaves flags at 1, 1 & 3 = 1, so all three texts
        // receive null.
        if ((dirtyFlags & 3) != 0) {
            // The author goes to titleText, the display duration to subtitleText, and the audio's
            // duration text to durationText.
            ViewExtensions.bindText(this.titleText, artistName);
            ViewExtensions.bindText(this.subtitleText, bpmDesc);
            ViewExtensions.bindText(this.durationText, duration);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bit 0 is dropped; bit 1 alone still passes the mask
            // 3 in executeBindings().
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setAmplifyItem(AudioItemComponent amplifyItem) {
        this.amplifyItem = amplifyItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
