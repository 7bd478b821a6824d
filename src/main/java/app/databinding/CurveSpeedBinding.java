/*
 * Holds the views of a speed-curve editor panel. These are a header row of icons and labels, a
 * content area with a CurveSpeedScrollView, a RecyclerView of presets and a footer of speed text
 * views. The constructor stores each argument in its matching field and passes root, a local field
 * count of 4 and obj to ViewDataBinding before any field is set. viewModel is declared after the
 * constructor and is never set by it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.CurveSpeedScrollView;

public abstract class CurveSpeedBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final CurveSpeedScrollView curveView;
    public final ImageView backIcon;
    public final ImageView resetIcon;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout presetLayout;
    public final LinearLayoutCompat toolsLayout;
    public final RecyclerView presetList;

    public final AppCompatTextView maxLabel;
    public final AppCompatTextView minLabel;
    public final AppCompatTextView presetLabel;
    public final TextView speedHint;
    public final TextView speedUnit;
    public final TextView speedValue;
    public final TextView titleText;

    /**
     * Arguments are taken in layout order, tools row first and speed hint last, not in field
     * declaration order, so callers must follow this parameter list exactly.
     */
    public CurveSpeedBinding(Object obj, View root, LinearLayoutCompat toolsLayout,
            ImageView backIcon, TextView titleText, ImageView resetIcon, LinearLayout headerLayout,
            AppCompatTextView minLabel, AppCompatTextView maxLabel, LinearLayout presetLayout,
            AppCompatTextView presetLabel, LinearLayout footerLayout,
            ConstraintLayout contentLayout, CurveSpeedScrollView curveView, RecyclerView presetList,
            TextView speedValue, TextView speedUnit, TextView speedHint) {
        // Local field count 4, where the plain holders in this package pass 0, so ViewDataBinding
        // reserves room for four observed fields.
        super(root, 4, obj);

        this.toolsLayout = toolsLayout;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.resetIcon = resetIcon;
        this.headerLayout = headerLayout;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.presetLayout = presetLayout;
        this.presetLabel = presetLabel;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.curveView = curveView;
        this.presetList = presetList;
        this.speedValue = speedValue;
        this.speedUnit = speedUnit;
        this.speedHint = speedHint;
    }

    /**
     * The only non-final field here, and nothing in this class assigns it, so it reads as null
     * until set from outside.
     */
    public com.synerix.android.mvmaker.mveditor.edit.fragment.speed.SpeedViewModel viewModel;
}
