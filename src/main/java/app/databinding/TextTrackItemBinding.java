package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout text_track_item (EffectItemBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class TextTrackItemBinding extends FrameTextBinding2 {
    public final android.widget.TextView firstText;
    public final FrameLayout flKeyframe;
    public final ImageView ivCaptionAnimation;
    public final android.widget.TextView secondText;
    public final LinearLayout llContent;
    public final TextView tvEffectDuration;
    public final TextView tvName;

    public TextTrackItemBinding(Object bindingComponent, View root, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout, TextView timeLengthTextView, TextView textView) {
        super(bindingComponent, root, frameLayout, imageView, linearLayout, timeLengthTextView, textView);
        this.firstText = root.findViewById(R.id.firstText);
        this.flKeyframe = flItem;
        this.ivCaptionAnimation = ivIcon;
        this.secondText = root.findViewById(R.id.secondText);
        this.llContent = llHint;
        this.tvEffectDuration = timeLength;
        this.tvName = tvHint;
    }
}
