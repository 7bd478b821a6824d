/*
 * Abstract holder for the views of one audio item row: a root layout, an icon, a circular progress
 * indicator, title, subtitle and count texts, and a badge image, plus a mutable AudioItemComponent
 * slot. The constructor stores each view once from what the concrete subclass passes in, and
 * stores two of them a second time under other names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.amplify.AudioItemComponent;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class AmplifyBaseBinding extends androidx.databinding.ViewDataBinding {
    /** The cover (iconView) and the favourite mark (badgeView), as the trending list reads them. */
    public final ImageView ivCover;
    /**
     * This is the same object as badgeView, so a change made through one name shows through the
     * other; ivCover shares iconView the same way.
     */
    public final ImageView ivFavorite;


    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final CircularProgressIndicator progressView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView badgeView;
    public final TextView countView;
    /**
     * It is not final and the constructor does not set it, so it stays null until a caller assigns
     * it.
     */
    public AudioItemComponent amplifyHolder;

    public AmplifyBaseBinding(Object bindingComponent, android.view.View view, ConstraintLayout rootLayout, ImageView iconView, CircularProgressIndicator progressView, TextView titleView, TextView subtitleView, ImageView badgeView, TextView countView) {
        super(view, 0, bindingComponent);
        this.ivCover = iconView;
        this.ivFavorite = badgeView;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
        this.countView = countView;
    }
}
