package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_template_preview (SlideshowPreviewBinding2 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTemplatePreviewBinding extends SlideshowPreviewBinding {
    public final ConstraintLayout clSwipe;
    public final View shareView;
    public final android.view.View videoTemplateDisplay;

    public FragmentTemplatePreviewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, SlideshowPreviewLayout previewLayout, ImageView thumbImage, RecyclerView listView, View dividerView) {
        super(_bindingComponent, _root, rootLayout, previewLayout, thumbImage, listView, dividerView);
        this.clSwipe = rootLayout;
        this.shareView = dividerView;
        this.videoTemplateDisplay = _root.findViewById(R.id.videoTemplateDisplay);
    }
}
