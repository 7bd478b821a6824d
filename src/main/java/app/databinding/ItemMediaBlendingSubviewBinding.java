package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.makeramen.roundedimageview.RoundedImageView;

import com.vidma.editor.R;

/**
 * Base of a row with a picture, an icon and three texts (layouts item_media_blending_subview and
 * house_ad_item; NativeAdBinding is the implementation), as the blend mode list reads it: the
 * mode's name is the headline text.
 */
public abstract class ItemMediaBlendingSubviewBinding extends RoundedItemBinding4 {
    public final android.widget.TextView titleText;

    public ItemMediaBlendingSubviewBinding(Object localFieldCount, View localVarArgs, TextView localVar, TextView varArgs, TextView varVarArgs, RoundedImageView searchItem, ImageView coverImage) {
        super(localFieldCount, localVarArgs, localVar, varArgs, varVarArgs, searchItem, coverImage);
        this.titleText = varVarArgs;
    }
}
