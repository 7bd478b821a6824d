/*
 * Gives the vice-promotion purchase page's views their page names on top of ProfileMenuBinding.
 * The constructor hands the root and all twenty-six arguments after it, the toolbar holder
 * included, to the superclass. It then names seven of them by position and looks up six more by id
 * under root. The positional names don't follow argument order: tvIapStatement takes nameText,
 * while tvIapAction takes cityText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_iap_vice_promotion (ProPurchaseBinding3 is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentIapVicePromotionBinding extends ProfileMenuBinding {
    public final android.view.View generalYear;
    public final ImageView ivBanner;
    public final android.widget.ImageView ivBannerLogo;
    /**
     * Typed as ViewGroup, so a layout of any ViewGroup class under this id is accepted. Like the
     * other found-by-id fields, it is null when the id is absent.
     */
    public final android.view.ViewGroup rlIapLifetime;
    public final android.view.ViewGroup rlIapMonthly;
    public final android.view.ViewGroup rlIapWatermark;
    public final android.widget.TextView tvGeneralTopCrown;
    public final AppCompatTextView tvIapAction;
    public final AppCompatTextView tvIapStatement;
    public final AppCompatTextView tvOff;
    public final AppCompatTextView tvTermPolicy;
    public final AppCompatTextView tvTermUse;
    public final AppCompatTextView tvYearOnly;

    /**
     * The parameter names describe ProfileMenuBinding's slots, not this page. avatarImage becomes
     * ivBanner, phoneText becomes tvTermUse and addressText becomes tvTermPolicy. badgeImage, the
     * four RelativeLayout rows and most value slots get no name here.
     */
    public FragmentIapVicePromotionBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, com.google.common.reflect.t_2 toolbarHolder, RelativeLayout firstRow, ImageView avatarImage, ImageView badgeImage, RelativeLayout secondRow, RelativeLayout thirdRow, RelativeLayout fourthRow, AppCompatTextView nameText, AppCompatTextView emailText, AppCompatTextView phoneText, AppCompatTextView addressText, AppCompatTextView cityText, AppCompatTextView countryText, AppCompatTextView zipText, AppCompatTextView noteText, AppCompatTextView dateText, TextView statusText, AppCompatTextView valueOne, AppCompatTextView valueTwo, AppCompatTextView valueThree, AppCompatTextView valueFour, AppCompatTextView valueFive, AppCompatTextView valueSix, AppCompatTextView valueSeven, AppCompatTextView valueEight) {
        super(bindingComponent, root, rootLayout, toolbarHolder, firstRow, avatarImage, badgeImage, secondRow, thirdRow, fourthRow, nameText, emailText, phoneText, addressText, cityText, countryText, zipText, noteText, dateText, statusText, valueOne, valueTwo, valueThree, valueFour, valueFive, valueSix, valueSeven, valueEight);
        // Each lookup searches root's subtree on its own. A view of another class under the id
        // throws ClassCastException here, because findViewById's result is cast to the field's
        // type.
        this.generalYear = root.findViewById(R.id.generalYear);
        this.ivBanner = avatarImage;
        this.ivBannerLogo = root.findViewById(R.id.ivBannerLogo);
        this.rlIapLifetime = root.findViewById(R.id.rlIapLifetime);
        this.rlIapMonthly = root.findViewById(R.id.rlIapMonthly);
        this.rlIapWatermark = root.findViewById(R.id.rlIapWatermark);
        this.tvGeneralTopCrown = root.findViewById(R.id.tvGeneralTopCrown);
        this.tvIapAction = cityText;
        this.tvIapStatement = nameText;
        this.tvOff = valueFive;
        this.tvTermPolicy = addressText;
        this.tvTermUse = phoneText;
        // tvYearOnly takes the last slot, valueEight, and tvOff takes valueFive. The other value
        // slots are left unnamed.
        this.tvYearOnly = valueEight;
    }
}
