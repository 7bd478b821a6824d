/*
 * Abstract binding that keeps a name text, a rounded image and an item view, each under two field
 * names, plus an optional ivNew image looked up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundedItemBinding extends androidx.databinding.ViewDataBinding {
    public final RoundedImageView divider;
    public final TextView tvName;
    public final View viewItem;
    public final android.widget.ImageView ivNew;

    /** The same views under the AI style list's names: the name, the rounded cover, the selection frame (vAiFrame). */
    public final TextView mTitleText;
    public final RoundedImageView mImageView;
    public final View mDividerView;

    public RoundedItemBinding(View root, View android_id_viewItem, TextView android_id_tvName, RoundedImageView com_makeramen_roundedimageview_RoundedImageView, Object bindingComponent) {
        super(root, 0, bindingComponent);
        // The rounded image is stored in both divider and mImageView. In the same way, tvName and
        // viewItem share their objects with mTitleText and mDividerView.
        this.divider = com_makeramen_roundedimageview_RoundedImageView;
        this.tvName = android_id_tvName;
        this.viewItem = android_id_viewItem;
        this.mTitleText = android_id_tvName;
        this.mImageView = com_makeramen_roundedimageview_RoundedImageView;
        this.mDividerView = android_id_viewItem;
        // findViewById returns null when the layout has no ivNew view, so ivNew may be null.
        this.ivNew = root.findViewById(com.vidma.editor.R.id.ivNew);
    }
}
