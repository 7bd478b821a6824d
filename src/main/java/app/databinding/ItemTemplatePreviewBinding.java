package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.q_2;

import com.vidma.editor.R;

/**
 * Base of a template preview page (layout item_template_preview; PreviewItemBinding is its
 * implementation): the video surface, its loading bar and the still preview, found by id.
 */
public abstract class ItemTemplatePreviewBinding extends CardItemBinding {
    public final android.view.SurfaceView videoTemplate;
    public final android.widget.ProgressBar pbVideo;
    public final android.widget.ImageView ivPreviewImg;

    public ItemTemplatePreviewBinding(Object obj, View view, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, TextView textView) {
        super(obj, view, frameLayout2, appCompatImageView, constraintLayout, textView);
        this.videoTemplate = view.findViewById(R.id.videoTemplate);
        this.pbVideo = view.findViewById(R.id.pbVideo);
        this.ivPreviewImg = view.findViewById(R.id.ivPreviewImg);
    }
}
