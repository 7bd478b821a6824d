package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.ImageRangeSeekBarContainer;

public abstract class RangeSeekBinding extends androidx.databinding.q_2 {
    public final ImageRangeSeekBarContainer seekBarContainer;
    public final ImageView iconView;
    public final TextView endLabel;
    public final TextView maxLabel;
    public final TextView minLabel;
    public final TextView startLabel;
    public final TextView titleText;

    /**
     * Five TextViews are matched by position: title first, then start and end labels around the
     * icon, and min and max last.
     */
    public RangeSeekBinding(Object obj, View view, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ImageRangeSeekBarContainer imageRangeSeekBarContainer, TextView textView4, TextView textView5) {
        super(view, 0, obj);
        this.titleText = textView;
        this.iconView = imageView;
        this.startLabel = textView2;
        this.endLabel = textView3;
        this.seekBarContainer = imageRangeSeekBarContainer;
        this.minLabel = textView4;
        this.maxLabel = textView5;
    }
}
