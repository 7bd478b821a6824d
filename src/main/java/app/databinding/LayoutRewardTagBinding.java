package app.databinding;

import android.view.View;

/**
 * Base of the feature tag shown on the reward dialog (layout layout_reward_tag, included in
 * fragment_reward_pro_feature as includeTag; LayoutRewardTagBindingImpl is its implementation):
 * the tag's picture.
 */
public abstract class LayoutRewardTagBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView tagImage;


    public LayoutRewardTagBinding(Object bindingComponent, View root, android.widget.ImageView tagImage) {
        super(root, 0, bindingComponent);
        this.tagImage = tagImage;
    }
}
