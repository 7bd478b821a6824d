package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of an AI style row (layout item_ai_style_template; CoverItemBinding2 is its implementation):
 * its picture and the "new" badge.
 */
public abstract class IconButtonItemBinding extends TwoImageButtonBinding {
    public final AppCompatImageView ivNew;

    public IconButtonItemBinding(Object _bindingComponent, View _root, AppCompatImageView leftImageView, AppCompatImageView rightImageView) {
        super(_bindingComponent, _root, leftImageView, rightImageView);
        this.ivNew = rightImageView;
    }
}
