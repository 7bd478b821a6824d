package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base of a house ad row (layout house_ad_item; NativeAdBinding is its implementation), with the
 * ad's views under the names the house ad list reads: the app's name (headline), its pitch
 * (body), its icon, the banner picture (media) and the call to action.
 */
public abstract class HouseAdItemBinding extends ItemMediaBlendingSubviewBinding {
    public final TextView tvAdName;
    public final TextView tvAdBody;
    public final RoundedImageView ivAdIcon;
    public final ImageView media;
    public final TextView callToAction;

    public HouseAdItemBinding(Object bindingComponent, View root, TextView body,
            TextView callToAction, TextView headline, RoundedImageView icon, ImageView media) {
        super(bindingComponent, root, body, callToAction, headline, icon, media);
        this.tvAdName = headline;
        this.tvAdBody = body;
        this.ivAdIcon = icon;
        this.media = media;
        this.callToAction = callToAction;
    }
}
