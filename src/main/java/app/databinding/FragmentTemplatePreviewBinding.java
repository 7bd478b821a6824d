package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout;

/**
 * Base of the layout fragment_template_preview (SlideshowPreviewBinding2 is its implementation), with the views its callers
 * read under the names they use: each is one of the views the implementation hands over
 * (the pager list is the RecyclerView, the bottom view the SlideshowPreviewLayout).
 */
public abstract class FragmentTemplatePreviewBinding extends SlideshowPreviewBinding {
    public final ConstraintLayout clSwipe;
    public final View shareView;
    public final RecyclerView videoTemplateDisplay;
    public final SlideshowPreviewLayout bottomView;
    public final ImageView ivBack;

    public FragmentTemplatePreviewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, SlideshowPreviewLayout previewLayout, ImageView thumbImage, RecyclerView listView, View dividerView) {
        super(_bindingComponent, _root, rootLayout, previewLayout, thumbImage, listView, dividerView);
        this.clSwipe = rootLayout;
        this.shareView = dividerView;
        this.videoTemplateDisplay = listView;
        this.bottomView = previewLayout;
        this.ivBack = thumbImage;
    }
}
