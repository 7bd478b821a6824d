package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.synerix.android.mvmaker.mveditor.widget.BadgeCompatImageView;

import included.IncludedLayoutBinding;

/**
 * Base of the caption editor's style panel (layout fragment_subtitle_style; SubtitleEditBinding is
 * its implementation) as the caption screens read it: the tool panels (alignment, animation,
 * colour, compound text, font) are view stubs inflated when first shown, and the animation button
 * is also read as animationImageView. The views are the ones ImageEditBinding keeps by position.
 */
public abstract class CaptionBoardsBinding extends ImageEditBinding {
    public final BadgeCompatImageView animationImageView;
    public final cd.b_2 alignView;
    public final cd.b_2 animationView;
    public final cd.b_2 colorView;
    public final cd.b_2 compoundView;
    public final cd.b_2 fontView;

    public CaptionBoardsBinding(Object bindingComponent, View root, ImageView alignImageView,
            IncludedLayoutBinding alignView, BadgeCompatImageView animationImageView,
            IncludedLayoutBinding animationView, ImageView cancelImageView,
            ImageView colorImageView, IncludedLayoutBinding colorView,
            ImageView compoundImageView, IncludedLayoutBinding compoundView,
            ImageView fdDeleteView, EditText fdEditorView, IncludedLayoutBinding fontView,
            ImageView saveImageView, ImageView typefaceImageView, View viewDivider) {
        super(bindingComponent, root, alignImageView, alignView, animationImageView, animationView,
                cancelImageView, colorImageView, colorView, compoundImageView, compoundView,
                fdEditorView, fontView, saveImageView, typefaceImageView, viewDivider);
        this.animationImageView = animationImageView;
        this.alignView = (cd.b_2) alignView;
        this.animationView = (cd.b_2) animationView;
        this.colorView = (cd.b_2) colorView;
        this.compoundView = (cd.b_2) compoundView;
        this.fontView = (cd.b_2) fontView;
    }
}
