/*
 * Abstract binding holding a range seek bar container, an image view and five text views passed in
 * already found. Every view is stored in two fields under different names, so the two field sets
 * alias the same objects, and a change made through one name shows through the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer;

public abstract class RangeSeekBinding extends androidx.databinding.ViewDataBinding {
    public final ImageRangeSeekBarContainer seekBarContainer;
    public final ImageView iconView;
    public final TextView endLabel;
    public final TextView maxLabel;
    public final TextView minLabel;
    public final TextView startLabel;
    public final TextView titleText;
    /** The same views under the names the media preview's trim controls use (preview_layout ids). */
    public final ImageRangeSeekBarContainer rangeSeekBar;
    public final ImageView btnPlay;
    public final TextView btnAdd;
    public final TextView fileNameText;
    public final TextView currentTimeText;
    public final TextView totalDurationText;
    public final TextView selectedDurationText;

    public RangeSeekBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageRangeSeekBarContainer imageRangeSeekBarContainer, TextView textView4, TextView textView5) {
        super(view, 0, obj);
        this.titleText = textView;
        this.iconView = imageView;
        this.startLabel = textView2;
        this.endLabel = textView3;
        this.seekBarContainer = imageRangeSeekBarContainer;
        this.minLabel = textView4;
        this.maxLabel = textView5;
        this.rangeSeekBar = imageRangeSeekBarContainer;
        this.btnPlay = imageView;
        // The aliasing goes by argument position: textView becomes both titleText and btnAdd,
        // textView2 both startLabel and totalDurationText, and textView3 both endLabel and
        // fileNameText.
        this.btnAdd = textView;
        this.fileNameText = textView3;
        this.currentTimeText = textView5;
        this.totalDurationText = textView2;
        this.selectedDurationText = textView4;
    }
}
