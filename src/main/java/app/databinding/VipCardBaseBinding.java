/*
 * Abstract holder for a card row's views: a root layout, four icons, a VIP label, title,
 * description and action texts, and two dividers. The constructor also stores several of these
 * same objects a second time under other names. ivCover and previewView are firstIcon, ivThumbnail
 * is thirdIcon, ivNew is fourthIcon, ivVip is vipLabel, and exposeView and itemLayout are the root
 * view passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView;

public abstract class VipCardBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView firstIcon;
    /**
     * This is the only icon with no second name.
     */
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final AppCompatImageView fourthIcon;
    public final VipLabelImageView vipLabel;
    public final AppCompatTextView titleView;
    public final TextView descView;
    public final AppCompatTextView actionView;
    public final View firstDivider;
    public final View secondDivider;
    public final AppCompatImageView ivCover;
    public final AppCompatImageView ivThumbnail;
    public final AppCompatImageView ivNew;
    public final VipLabelImageView ivVip;
    /**
     * This is the root view passed to the constructor, which is a separate argument from
     * rootLayout; the two are the same object only if the subclass passes the same view for both.
     */
    public final View exposeView;
    /** The row's root (where its exposure tag is kept) and its cover (the preview's shared view), as the liked list names them. */
    public final View itemLayout;
    public final AppCompatImageView previewView;

    public VipCardBaseBinding(Object bindingComponent, android.view.View view, ConstraintLayout rootLayout, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon, VipLabelImageView vipLabel, AppCompatTextView titleView, TextView descView, AppCompatTextView actionView, View firstDivider, View secondDivider) {
        super(view, 0, bindingComponent);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.vipLabel = vipLabel;
        this.titleView = titleView;
        this.descView = descView;
        this.actionView = actionView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        // Each of these second names reads a constructor parameter rather than a field, so their
        // position after the main assignments does not change the result.
        this.ivCover = firstIcon;
        this.ivThumbnail = thirdIcon;
        this.ivNew = fourthIcon;
        this.ivVip = vipLabel;
        this.exposeView = view;
        this.itemLayout = view;
        this.previewView = firstIcon;
    }
}
