/*
 * Abstract binding base that stores five views from its constructor in public final fields and
 * looks up one more ConstraintLayout by id in the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout;

public abstract class SlideshowPreviewBinding extends androidx.databinding.ViewDataBinding {

        public final ConstraintLayout rootLayout;
        public final SlideshowPreviewLayout previewLayout;
        public final ImageView thumbImage;
        public final RecyclerView listView;
        public final View dividerView;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.constraintlayout.widget.ConstraintLayout clSwipe;
    public SlideshowPreviewBinding(Object _bindingComponent, View _root
        , ConstraintLayout rootLayout
        , SlideshowPreviewLayout previewLayout
        , ImageView thumbImage
        , RecyclerView listView
        , View dividerView
    ) {
        // Superclass setup runs first; _root must not be null, because findViewById is then called
        // on it directly.
        super(_root, 0, _bindingComponent);
        // Resolves the id through R.id rather than the R.ViewIds table the other bindings use.
        this.clSwipe = _root.findViewById(com.vidma.editor.R.id.clSwipe);
        this.rootLayout = rootLayout;
        this.previewLayout = previewLayout;
        this.thumbImage = thumbImage;
        this.listView = listView;
        this.dividerView = dividerView;
    }

}
