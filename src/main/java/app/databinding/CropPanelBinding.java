/*
 * Abstract binding that holds the views of a crop panel: a top bar with title, back, confirm,
 * undo, redo and help icons, a value label and divider, a ruler section with its label and list, a
 * bottom bar with a seek bar, and a ruler view. The constructor stores each view exactly as given;
 * nothing here looks up views by id or observes data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView;

public abstract class CropPanelBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView backIcon;
    public final ConstraintLayout bottomBar;
    public final TextView titleText;
    public final CropRulerView cropRulerView;
    public final View dividerView;
    public final ImageView helpIcon;
    public final ImageView confirmIcon;
    public final TextView rulerLabelText;
    public final ConstraintLayout rulerContainer;

    public final RecyclerView rulerList;
    public final ImageView redoIcon;
    public final ConstraintLayout topBar;
    public final ImageView undoIcon;
    public final TextView valueText;
    public final SeekBar zoomSeekBar;

    /**
     * Parameters come in a different order from the field declarations, and several adjacent ones
     * share a type (five ImageViews, three ConstraintLayouts, three TextViews), so a swapped
     * argument still compiles and binds the wrong view.
     */
    public CropPanelBinding(Object safe, View view, TextView titleText, ImageView backIcon, ImageView confirmIcon,
                               ImageView undoIcon, ImageView redoIcon,
                               ImageView helpIcon, ConstraintLayout topBar, TextView valueText, View dividerView,
                               ConstraintLayout rulerContainer, TextView rulerLabelText, RecyclerView rulerList,
                               ConstraintLayout bottomBar, SeekBar zoomSeekBar, CropRulerView cropRulerView) {
        super(view, 0, safe);
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.confirmIcon = confirmIcon;
        this.undoIcon = undoIcon;
        this.redoIcon = redoIcon;
        this.helpIcon = helpIcon;
        this.topBar = topBar;
        this.valueText = valueText;
        this.dividerView = dividerView;
        this.rulerContainer = rulerContainer;
        this.rulerLabelText = rulerLabelText;
        this.rulerList = rulerList;
        this.bottomBar = bottomBar;
        this.zoomSeekBar = zoomSeekBar;
        this.cropRulerView = cropRulerView;
    }
}
