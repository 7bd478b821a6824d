package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that pairs an icon with its text. Both are AppCompat views, and neither is bound to
 * a variable.
 */
public abstract class IconTextBinding6 extends ViewDataBinding {
	public final AppCompatImageView ivIcon;
	public final AppCompatTextView tvText;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivKeyframe;
	public IconTextBinding6(final Object bindingComponent, final View view, final AppCompatImageView ivIcon,
			final AppCompatTextView tvText) {
		super(view, 0, bindingComponent);
        this.ivKeyframe = view.findViewById(com.vidma.editor.R.id.ivKeyframe);
		this.ivIcon = ivIcon;
		this.tvText = tvText;
	}
}
