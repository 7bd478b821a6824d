package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameTextBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout flItem;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llHint;
    @NonNull
    public final TextView timeLength;
    @NonNull
    public final TextView tvHint;

    /**
     * Both TextView arguments share a type, so only their position tells them apart. The first is
     * stored as timeLength and the last as tvHint.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView secondText;
    /** The caption text (id firstText), null where a layout lacks it. */
    public final android.widget.TextView firstText;
    /** The content row (llContent in text_track_item), the same view as llHint. */
    public final LinearLayout linearContainer;
    public FrameTextBinding2(@Nullable Object bindingComponent, @NonNull View root, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView timeLengthTextView, @NonNull TextView textView) {
        super(root, 0, bindingComponent);
        this.secondText = root.findViewById(com.vidma.editor.R.id.secondText);
        this.flItem = frameLayout;
        this.ivIcon = imageView;
        this.llHint = linearLayout;
        this.timeLength = timeLengthTextView;
        this.tvHint = textView;
        this.firstText = root.findViewById(com.vidma.editor.R.id.firstText);
        this.linearContainer = linearLayout;
    }
}
