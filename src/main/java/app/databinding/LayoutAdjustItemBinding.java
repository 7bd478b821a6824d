package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.synerix.android.mvmaker.mveditor.edit.view.DoubleProgressView;
import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

import com.vidma.editor.R;

/**
 * Base of the layout layout_adjust_item (ProgressItemBinding3 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class LayoutAdjustItemBinding extends ProgressItemBinding2 {
    public final android.view.ViewGroup itemLayout;
    public final ImageView ivDot;
    public final AppCompatImageView ivVip;

    public LayoutAdjustItemBinding(Object _bindingComponent, View _root, DoubleProgressView progressView, ConstraintLayout rootLayout, AppCompatImageView iconImage, ImageView badgeImage, VipLabelImageView vipLabel, TextView labelText) {
        super(_bindingComponent, _root, progressView, rootLayout, iconImage, badgeImage, vipLabel, labelText);
        this.itemLayout = _root.findViewById(R.id.itemLayout);
        this.ivDot = badgeImage;
        this.ivVip = iconImage;
    }
}
