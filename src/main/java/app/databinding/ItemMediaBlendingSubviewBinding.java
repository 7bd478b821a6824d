package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.q_2;
import com.makeramen.roundedimageview.RoundedImageView;

import com.vidma.editor.R;

/**
 * Base of the layout item_media_blending_subview (NativeAdBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class ItemMediaBlendingSubviewBinding extends RoundedItemBinding4 {
    public final android.widget.TextView titleText;

    public ItemMediaBlendingSubviewBinding(Object localFieldCount, View localVarArgs, TextView localVar, TextView varArgs, TextView varVarArgs, RoundedImageView searchItem, ImageView coverImage) {
        super(localFieldCount, localVarArgs, localVar, varArgs, varVarArgs, searchItem, coverImage);
        this.titleText = localVarArgs.findViewById(R.id.titleText);
    }
}
