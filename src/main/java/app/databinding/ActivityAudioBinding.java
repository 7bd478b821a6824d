package app.databinding;

import android.view.View;

/**
 * Base of the music library screen (layout activity_audio; ActivityAudioBindingImpl is its
 * implementation): the back button and the container the music pages are shown in.
 */
public abstract class ActivityAudioBinding extends androidx.databinding.q_2 {
    public final android.widget.ImageView ivBack;
    public final android.widget.FrameLayout flFragmentContainer;


    public ActivityAudioBinding(Object bindingComponent, View root, android.widget.ImageView ivBack, android.widget.FrameLayout flFragmentContainer) {
        super(root, 0, bindingComponent);
        this.ivBack = ivBack;
        this.flFragmentContainer = flFragmentContainer;
    }
}
