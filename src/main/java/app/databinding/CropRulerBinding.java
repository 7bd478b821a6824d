/*
 * Holds the views of a crop ruler panel: a CropRulerView framed by four icon buttons, two
 * constraint sections and two text labels. The constructor only stores what it is given and passes
 * the view, a local field count of 0 and obj to ViewDataBinding. Each field receives exactly the
 * argument of the same role, so a null argument leaves that field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView;

public abstract class CropRulerBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final ImageView confirmIcon;
    public final CropRulerView rulerView;
    public final ImageView resetIcon;
    public final ImageView rotateIcon;

    public final ConstraintLayout leftLayout;
    public final ConstraintLayout rightLayout;

    public final TextView titleText;
    public final TextView valueText;

    /**
     * Argument order (title, back, reset, confirm, rotate, left, right, value, ruler) differs from
     * the field order; callers must follow the parameters.
     */
    public CropRulerBinding(Object obj, View view, TextView titleText, ImageView backIcon,
            ImageView resetIcon, ImageView confirmIcon, ImageView rotateIcon,
            ConstraintLayout leftLayout, ConstraintLayout rightLayout, TextView valueText,
            CropRulerView rulerView) {
        super(view, 0, obj);
        this.titleText = titleText;
        this.valueText = valueText;
        this.backIcon = backIcon;
        this.resetIcon = resetIcon;
        this.confirmIcon = confirmIcon;
        this.rotateIcon = rotateIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.rulerView = rulerView;
    }
}
