package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * A template preview page (layout item_template_preview) under the name the Kotlin preview code
 * reads it by; PreviewPanelBinding (TemplateItemBinding) is the same page under the Java name.
 * The video surface, its loading bar and the still preview are found by id.
 */
public abstract class ItemTemplatePreviewBinding extends ViewDataBinding {
    public final android.view.SurfaceView videoTemplate;
    public final android.widget.ProgressBar pbVideo;
    public final android.widget.ImageView ivPreviewImg;

    public ItemTemplatePreviewBinding(Object obj, View view) {
        super(view, 0, obj);
        this.videoTemplate = view.findViewById(R.id.videoTemplate);
        this.pbVideo = view.findViewById(R.id.pbVideo);
        this.ivPreviewImg = view.findViewById(R.id.ivPreviewImg);
    }
}
