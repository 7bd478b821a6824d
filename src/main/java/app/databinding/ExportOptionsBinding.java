/*
 * Abstract binding for an export options panel that holds its views, two nested bindings for
 * included layouts, and two optional views found by id. The constructor first looks up ivDropdown
 * and tvEmptyTrack under the root, then stores every passed view as a final field; subclasses must
 * supply the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.export.InterceptTouchConstraintLayout;

public abstract class ExportOptionsBinding extends ViewDataBinding {

    public final TextView titleText;
    public final InterceptTouchConstraintLayout interceptLayout;
    public final LinearLayout contentLayout;
    public final Group optionGroup;
    /**
     * Holds a nested binding object rather than a view, so its views are reached through that
     * binding's own fields.
     */
    public final SliderPanelBinding headerInclude;
    /**
     * Like headerInclude, a nested binding object, not a view.
     */
    public final SeekBarPanelBinding2 footerInclude;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    /**
     * Typed as plain View rather than a widget, so only generic View methods are available without
     * a cast.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final SwitchCompat firstSwitch;
    public final SwitchCompat secondSwitch;
    public final TextView firstLabel;
    public final AppCompatTextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final View bottomDivider;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivDropdown;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvEmptyTrack;
    /**
     * Every view is assigned straight from its argument with no checks; none of the assignments
     * depends on another, so their order does not matter.
     */
    public ExportOptionsBinding(Object bindingComponent, View root, TextView titleText, InterceptTouchConstraintLayout interceptLayout, LinearLayout contentLayout, Group optionGroup, SliderPanelBinding headerInclude, SeekBarPanelBinding2 footerInclude, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View firstDivider, View secondDivider, SwitchCompat firstSwitch, SwitchCompat secondSwitch, TextView firstLabel, AppCompatTextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel, View bottomDivider) {
        super(root, 2, bindingComponent);
        // findViewById searches the whole subtree under root, so both lookups need the layout
        // already inflated when the constructor runs, and code using either field must handle
        // null.
        this.ivDropdown = root.findViewById(com.vidma.editor.R.id.ivDropdown);
        this.tvEmptyTrack = root.findViewById(com.vidma.editor.R.id.tvEmptyTrack);
        this.titleText = titleText;
        this.interceptLayout = interceptLayout;
        this.contentLayout = contentLayout;
        this.optionGroup = optionGroup;
        this.headerInclude = headerInclude;
        this.footerInclude = footerInclude;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.bottomDivider = bottomDivider;
    }
}
