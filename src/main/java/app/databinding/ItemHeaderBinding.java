/*
 * Abstract binding for a header row holding a back button, an icon, the LinearLayoutCompat
 * container and three text lines, all assigned once from the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final AppCompatImageView ivBack;
    public final ImageView ivIcon;
    public final androidx.appcompat.widget.LinearLayoutCompat llHeader;
    public final TextView tvTitle;
    /**
     * Second and third text lines; being final, they must be supplied at construction.
     */
    public final TextView tvSecondary;
    public final TextView tvTertiary;

    // constructor
    public ItemHeaderBinding(Object bindingComponent, View root
        , AppCompatImageView ivBack, ImageView ivIcon, androidx.appcompat.widget.LinearLayoutCompat llHeader, TextView tvTitle, TextView tvSecondary, TextView tvTertiary) {
        // Zero local fields: the binding watches no observables, so the texts are set by calling
        // code.
        super(root, 0, bindingComponent);
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.llHeader = llHeader;
        this.tvTitle = tvTitle;
        this.tvSecondary = tvSecondary;
        this.tvTertiary = tvTertiary;
    }
}
