/*
 * A speech-language settings binding that passes every view it receives to SwitchSettingsBinding
 * unchanged and keeps only a dirty flag. VIEW_IDS is filled once, when the class loads, with 18
 * view ids, each tied to a slot. invalidateAll() sets the flag and requests a rebind.
 * executeBindings() clears it without writing any view, and hasPendingBindings() tests it. Change
 * notifications are always refused.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

public final class SpeechLanguageBinding extends SwitchSettingsBinding {
    /**
     * Maps a view resource id to its slot number, 1 to 18 in the order of the puts. For example,
     * the id swClearCheck maps to 17 and tvStart to 18.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.iv_cancel, 1);
        VIEW_IDS.put(R.ViewIds.tvLanguage, 2);
        VIEW_IDS.put(R.ViewIds.ivLangInfo, 3);
        VIEW_IDS.put(R.ViewIds.spLanguage, 4);
        VIEW_IDS.put(R.ViewIds.tvSelectedLanguage, 5);
        VIEW_IDS.put(R.ViewIds.tvTranslate, 6);
        VIEW_IDS.put(R.ViewIds.spTranLanguage, 7);
        VIEW_IDS.put(R.ViewIds.tvTranslateLanguage, 8);
        VIEW_IDS.put(R.ViewIds.tvTarget, 9);
        VIEW_IDS.put(R.ViewIds.llAllVideos, 10);
        VIEW_IDS.put(R.ViewIds.tvVideoMs, 11);
        VIEW_IDS.put(R.ViewIds.llAllSongs, 12);
        VIEW_IDS.put(R.ViewIds.tvSongMs, 13);
        VIEW_IDS.put(R.ViewIds.llVoiceover, 14);
        VIEW_IDS.put(R.ViewIds.tvVoiceoverMs, 15);
        VIEW_IDS.put(R.ViewIds.tvClearRecognized, 16);
        VIEW_IDS.put(R.ViewIds.swClearCheck, 17);
        VIEW_IDS.put(R.ViewIds.tvStart, 18);
    }

    public SpeechLanguageBinding(Object obj, View view, ConstraintLayout constraintLayout,
            ImageView imageView,
            AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3,
            View view2, View view3, SwitchCompat switchCompat,
            AppCompatTextView appCompatTextView, TextView textView, TextView textView2,
            AppCompatTextView appCompatTextView2,
            TextView textView3, TextView textView4) {
        // The arguments are forwarded in the order received. Several pairs share a type
        // (LinearLayout, View, TextView, AppCompatTextView), so a swap still compiles but binds
        // the wrong views in the superclass.
        super(obj, view, constraintLayout, imageView, appCompatImageView, linearLayout, linearLayout2, linearLayout3,
                view2, view3, switchCompat, appCompatTextView, textView, textView2, appCompatTextView2, textView3,
                textView4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view value is set in this pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock the writers use, so a value written on another
            // thread is seen.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // While this is nonzero, hasPendingBindings() returns true; executeBindings() sets it back to 0.
            this.dirtyFlags = 1L;
        }
        // The flag is set first, so the rebind pass this schedules, which asks
        // hasPendingBindings(), finds work.
        requestRebind();
    }

    @Override
    public final boolean r(int i, int i1, Object obj) {
        // Returns false for every field id, so no notification can dirty this binding.
        return false;
    }
}
