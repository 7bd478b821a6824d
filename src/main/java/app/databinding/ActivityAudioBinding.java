package app.databinding;

import android.view.View;

/**
 * Base of the music library screen (layout activity_audio; ActivityAudioBindingImpl is its
 * implementation): the back button and the container the music pages are shown in.
 */
public abstract class ActivityAudioBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView ivBack;
    public final android.widget.FrameLayout flFragmentContainer;
    /** The extraction overlay: its layout, the progress text and the cancel button (found by id). */
    public final android.view.View loadingLayout;
    public final android.widget.TextView tvProgress;
    public final android.widget.TextView tvCancel;


    public ActivityAudioBinding(Object bindingComponent, View root, android.widget.ImageView ivBack, android.widget.FrameLayout flFragmentContainer) {
        super(root, 0, bindingComponent);
        this.ivBack = ivBack;
        this.flFragmentContainer = flFragmentContainer;
        this.loadingLayout = root.findViewById(com.vidma.editor.R.id.loadingLayout);
        this.tvProgress = root.findViewById(com.vidma.editor.R.id.tvProgress);
        this.tvCancel = root.findViewById(com.vidma.editor.R.id.tvCancel);
    }
}
