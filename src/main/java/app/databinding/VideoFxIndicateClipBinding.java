package app.databinding;

import android.view.View;

/**
 * Base of a video effect's mark on the timeline (layout video_fx_indicate_clip;
 * VideoFxIndicateClipBindingImpl is its implementation): a plain view placed and sized by its
 * container.
 */
public abstract class VideoFxIndicateClipBinding extends androidx.databinding.ViewDataBinding {

    public VideoFxIndicateClipBinding(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }
}
