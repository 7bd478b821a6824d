/*
 * Names the special-offers purchase page's views on top of InfoCardBinding. All eighteen views
 * passed in go to the superclass. Eleven of them get a purchase-page name here by position, and
 * six more names are found by id under the root view, each by a separate search of its subtree.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_iap_special_offers (PurchaseDialogBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentIapSpecialOffersBinding extends InfoCardBinding {
    public final android.widget.ImageView badgeImage;
    public final ConstraintLayout clIapBundle;
    public final ConstraintLayout clIapPromo;
    public final android.widget.TextView detailText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView footerText;
    public final ImageView ivBundleTag;
    public final android.widget.TextView linkText;
    public final android.widget.TextView policyText;
    public final TextView tvFreeTry;
    public final AppCompatTextView tvIapAction;
    public final TextView tvIapForever;
    public final TextView tvIapMonthly;
    public final AppCompatTextView tvIapStatement;
    public final TextView tvLifetimeSavePercent;
    public final TextView tvMonthlySavePercent;
    public final TextView tvTrialPromo;

    /**
     * secondImage, eighthText to twelfthText, and lastView go only to the superclass and get no
     * name in this class.
     */
    public FragmentIapSpecialOffersBinding(Object bindingComponent, View view, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView firstImage, ImageView secondImage, TextView firstText, AppCompatTextView secondText, TextView thirdText, TextView fourthText, AppCompatTextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText, TextView ninthText, AppCompatTextView tenthText, AppCompatTextView eleventhText, TextView twelfthText, TextView thirteenthText, View lastView) {
        super(bindingComponent, view, firstLayout, secondLayout, firstImage, secondImage, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, thirteenthText, lastView);
        // findViewById returns its generic result. A view of another class under this id throws
        // ClassCastException here, during construction. A missing id leaves the field null, so
        // readers of the six found-by-id fields must allow for null.
        this.badgeImage = view.findViewById(R.id.badgeImage);
        this.clIapBundle = firstLayout;
        this.clIapPromo = secondLayout;
        this.detailText = view.findViewById(R.id.detailText);
        this.discountText = view.findViewById(R.id.discountText);
        this.footerText = view.findViewById(R.id.footerText);
        this.ivBundleTag = firstImage;
        this.linkText = view.findViewById(R.id.linkText);
        this.policyText = view.findViewById(R.id.policyText);
        this.tvFreeTry = firstText;
        this.tvIapAction = secondText;
        this.tvIapForever = thirdText;
        this.tvIapMonthly = fourthText;
        this.tvIapStatement = fifthText;
        this.tvLifetimeSavePercent = sixthText;
        this.tvMonthlySavePercent = seventhText;
        // tvTrialPromo jumps to thirteenthText, so the five text slots between it and seventhText
        // have no name here.
        this.tvTrialPromo = thirteenthText;
    }
}
