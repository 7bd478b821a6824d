/*
 * Abstract binding holding the views of a panel: a top bar with two icons, an action bar, two
 * sections, eighteen text options and an info text. The constructor stores the views it is given
 * and also looks up six more by id under the root view. Subclasses must supply the views in the
 * constructor's parameter order; no observable state is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ExportPanelBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayoutCompat actionBar;
    public final com.google.common.reflect.t_2 contentHolder;
    public final TextView infoText;
    public final ImageView leftIcon;
    /**
     * The eighteen option fields are declared in text order (1, 10, 11 … 18, then 2 to 9), so
     * their declaration order says nothing about their place in the layout.
     */
    public final AppCompatTextView optionText1;
    public final AppCompatTextView optionText10;
    public final AppCompatTextView optionText11;
    public final AppCompatTextView optionText12;
    public final AppCompatTextView optionText13;
    public final AppCompatTextView optionText14;
    public final AppCompatTextView optionText15;
    public final AppCompatTextView optionText16;
    public final AppCompatTextView optionText17;
    public final AppCompatTextView optionText18;
    public final AppCompatTextView optionText2;
    public final AppCompatTextView optionText3;
    public final AppCompatTextView optionText4;
    public final AppCompatTextView optionText5;
    public final AppCompatTextView optionText6;
    public final AppCompatTextView optionText7;
    public final AppCompatTextView optionText8;
    public final AppCompatTextView optionText9;
    public final ConstraintLayout rootLayout;
    public final ImageView rightIcon;
    public final RelativeLayout sectionOne;
    public final RelativeLayout sectionTwo;
    public final RelativeLayout topBar;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBanner;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBannerLogo;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapAction;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvIapStatement;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvOff;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatTextView tvYearOnly;
    /**
     * Each of the six id lookups returns the first match in the root's tree or null, so code that
     * uses those fields must handle null for a layout without that view.
     */
    public ExportPanelBinding(
            Object safe, View view, ConstraintLayout rootLayout, com.google.common.reflect.t_2 contentHolder,
            RelativeLayout topBar, ImageView leftIcon, ImageView rightIcon, LinearLayoutCompat actionBar,
            RelativeLayout sectionOne, RelativeLayout sectionTwo,
            AppCompatTextView optionText1, AppCompatTextView optionText2, AppCompatTextView optionText3,
            AppCompatTextView optionText4,
            AppCompatTextView optionText5, AppCompatTextView optionText6, AppCompatTextView optionText7,
            AppCompatTextView optionText8, TextView infoText,
            AppCompatTextView optionText9, AppCompatTextView optionText10, AppCompatTextView optionText11,
            AppCompatTextView optionText12,
            AppCompatTextView optionText13, AppCompatTextView optionText14, AppCompatTextView optionText15,
            AppCompatTextView optionText16,
            AppCompatTextView optionText17, AppCompatTextView optionText18) {
        super(view, 0, safe);
        // The lookups depend only on the root view's tree, not on the passed views, so their
        // position relative to the assignments below does not matter.
        this.ivBanner = view.findViewById(com.vidma.editor.R.id.ivBanner);
        this.ivBannerLogo = view.findViewById(com.vidma.editor.R.id.ivBannerLogo);
        this.tvIapAction = view.findViewById(com.vidma.editor.R.id.tvIapAction);
        this.tvIapStatement = view.findViewById(com.vidma.editor.R.id.tvIapStatement);
        this.tvOff = view.findViewById(com.vidma.editor.R.id.tvOff);
        this.tvYearOnly = view.findViewById(com.vidma.editor.R.id.tvYearOnly);
        this.rootLayout = rootLayout;
        this.contentHolder = contentHolder;
        this.topBar = topBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionBar = actionBar;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.optionText1 = optionText1;
        this.optionText2 = optionText2;
        this.optionText3 = optionText3;
        this.optionText4 = optionText4;
        this.optionText5 = optionText5;
        this.optionText6 = optionText6;
        this.optionText7 = optionText7;
        this.optionText8 = optionText8;
        // infoText sits between optionText8 and optionText9 in the parameter list and is a plain
        // TextView, so callers must keep it at that position.
        this.infoText = infoText;
        this.optionText9 = optionText9;
        this.optionText10 = optionText10;
        this.optionText11 = optionText11;
        this.optionText12 = optionText12;
        this.optionText13 = optionText13;
        this.optionText14 = optionText14;
        this.optionText15 = optionText15;
        this.optionText16 = optionText16;
        this.optionText17 = optionText17;
        this.optionText18 = optionText18;
    }
}
