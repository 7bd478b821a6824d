/*
 * Gives the in-app purchase screen's views descriptive names on top of the positional fields that
 * EditorPanelBinding2 keeps. The constructor first hands every view to the superclass and then
 * stores most of them again here, so each such field is the same object as its superclass
 * counterpart. Two views, the free trial switch and its description, are looked up by id under the
 * root instead, so they come from the inflated tree rather than from the switchToggle and label3
 * arguments.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout activity_iap_item_v1 (ProIapBindingImpl is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class ActivityIapItemV1Binding extends EditorPanelBinding2 {
    public final AppCompatTextView btnIapAction;
    public final ConstraintLayout freeTrialSwapLayout;
    public final ImageView ivBanner;
    public final ImageView ivIapClose;
    public final LinearLayout llFeatures;
    public final androidx.appcompat.widget.SwitchCompat switchFreeTrial;
    public final AppCompatTextView tvFeatureTitle;
    public final AppCompatTextView tvFreeTriaTitle;
    public final android.widget.TextView tvFreeTrialDesc;
    public final AppCompatTextView tvIapPrice;
    public final AppCompatTextView tvIapStatement;
    public final AppCompatTextView tvOtherOffers;
    public final AppCompatTextView tvRestore;
    public final AppCompatTextView tvTermPolicy;
    public final AppCompatTextView tvTermUse;
    /** The banner video's surface (videoSurface in the layout). */
    public final SurfaceView videoSurface;

    /**
     * The super call runs first, and the id lookups search every descendant of _root. findViewById
     * returns null when the layout has no view with that id, and the field then stays null.
     */
    public ActivityIapItemV1Binding(Object _bindingComponent, View _root, AppCompatTextView textPrimary, ConstraintLayout root, ImageView imageLeft, ImageView imageRight, LinearLayout contentLayout, SwitchCompat switchToggle, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, AppCompatTextView label4, AppCompatTextView label5, AppCompatTextView label6, AppCompatTextView label7, AppCompatTextView label8, AppCompatTextView label9, SurfaceView surface) {
        super(_bindingComponent, _root, textPrimary, root, imageLeft, imageRight, contentLayout, switchToggle, label1, label2, label3, label4, label5, label6, label7, label8, label9, surface);
        this.btnIapAction = textPrimary;
        this.freeTrialSwapLayout = root;
        this.ivBanner = imageLeft;
        this.ivIapClose = imageRight;
        this.llFeatures = contentLayout;
        // This comes from the view tree, not from switchToggle, which is passed only to the
        // superclass.
        this.switchFreeTrial = _root.findViewById(R.id.switchFreeTrial);
        this.tvFeatureTitle = label1;
        this.tvFreeTriaTitle = label2;
        // This is looked up by id rather than taken from label3, and the field is a plain
        // TextView, so any TextView subclass with this id fits.
        this.tvFreeTrialDesc = _root.findViewById(R.id.tvFreeTrialDesc);
        this.tvIapPrice = label4;
        this.tvIapStatement = label5;
        this.tvOtherOffers = label6;
        this.tvRestore = label7;
        this.tvTermPolicy = label8;
        this.tvTermUse = label9;
        this.videoSurface = surface;
    }
}
