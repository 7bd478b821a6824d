package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for a settings row with a switch, icons, text views, dividers and three linear
 * layouts.
 */
public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView actionText;
    public final ImageView iconView;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final LinearLayout layoutC;
    public final TextView footerText;
    public final TextView hintText;
    public final TextView subtitleText;
    public final ConstraintLayout rootLayout;
    public final View dividerBottom;
    public final View dividerTop;
    public final SwitchCompat switchToggle;
    public final AppCompatTextView titleText;
    public final TextView valueText;

    /**
     * The parameter order differs from the field order. It is: root, icon, arrow, layouts A to C,
     * top and bottom dividers, switch, title, subtitle, value, action, hint, footer. Same-typed
     * parameters must not be swapped.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View spLanguage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View spTranLanguage;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View tvStart;
    /** Found by id (iv_cancel) in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View ivCancel;
    /** The source and target language labels, found by id (tvSelectedLanguage, tvTranslateLanguage). */
    public final TextView tvSourceLanguage;
    public final TextView tvTargetLanguage;
    public SwitchSettingsBinding(Object obj, View view, ConstraintLayout constraintLayout, ImageView imageView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, View view2, View view3, SwitchCompat switchCompat, AppCompatTextView appCompatTextView, TextView textView, TextView textView2, AppCompatTextView appCompatTextView2, TextView textView3, TextView textView4) {
        super(view, 0, obj);
        this.spLanguage = view.findViewById(com.vidma.editor.R.id.spLanguage);
        this.spTranLanguage = view.findViewById(com.vidma.editor.R.id.spTranLanguage);
        this.tvStart = view.findViewById(com.vidma.editor.R.id.tvStart);
        this.ivCancel = view.findViewById(com.vidma.editor.R.id.iv_cancel);
        this.tvSourceLanguage = view.findViewById(com.vidma.editor.R.id.tvSelectedLanguage);
        this.tvTargetLanguage = view.findViewById(com.vidma.editor.R.id.tvTranslateLanguage);
        this.rootLayout = constraintLayout;
        this.iconView = imageView;
        this.arrowIcon = appCompatImageView;
        this.layoutA = linearLayout;
        this.layoutB = linearLayout2;
        this.layoutC = linearLayout3;
        this.dividerTop = view2;
        this.dividerBottom = view3;
        this.switchToggle = switchCompat;
        this.titleText = appCompatTextView;
        this.subtitleText = textView;
        this.valueText = textView2;
        this.actionText = appCompatTextView2;
        this.hintText = textView3;
        this.footerText = textView4;
    }
}
