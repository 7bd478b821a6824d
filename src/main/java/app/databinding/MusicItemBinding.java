/*
 * Holds the views of a music item layout. Seven views come in through the constructor and are
 * stored as given, while flRetry and ivProcessing are looked up under the root by id. The class
 * binds no values and keeps no flags.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.GradientTextView;

public abstract class MusicItemBinding extends ViewDataBinding {

    public final FrameLayout frameFirst;

    public final FrameLayout frameSecond;

    public final FrameLayout frameThird;

    public final ImageView imageView;

    public final GradientTextView gradientTitle;

    public final TextView subtitleText;

    public final GradientTextView gradientSubtitle;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.FrameLayout flRetry;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivProcessing;
    public MusicItemBinding(Object _bindingComponent, View _root, FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird, ImageView imageView, GradientTextView gradientTitle, TextView subtitleText, GradientTextView gradientSubtitle) {
        super(_root, 0, _bindingComponent);
        // Both lookups run once, at construction, before any field is assigned. A view added under
        // the root later is not picked up by these fields.
        this.flRetry = _root.findViewById(com.vidma.editor.R.id.flRetry);
        this.ivProcessing = _root.findViewById(com.vidma.editor.R.id.ivProcessing);
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.imageView = imageView;
        this.gradientTitle = gradientTitle;
        this.subtitleText = subtitleText;
        this.gradientSubtitle = gradientSubtitle;
    }
}
