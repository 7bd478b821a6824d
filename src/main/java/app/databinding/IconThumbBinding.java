/*
 * Abstract binding with an icon and a thumbnail view, plus a public MediaGroup field that the
 * constructor does not set, so it starts null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.project.MediaGroup;

public abstract class IconThumbBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public MediaGroup mHandler;

    // views
    public final ImageView ivIcon;
    public final androidx.appcompat.widget.AppCompatImageView thumbView;

    // constructor
    public IconThumbBinding(Object bindingComponent, View root
        , ImageView ivIcon, androidx.appcompat.widget.AppCompatImageView thumbView) {
        // Zero local fields are observed.
        super(root, 0, bindingComponent);
        this.ivIcon = ivIcon;
        this.thumbView = thumbView;
    }
}
