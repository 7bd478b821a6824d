/*
 * Abstract binding for a panel of five track views, a SeekBar and five TextView labels, all final
 * and stored once from the constructor's arguments. A local field count of 0 means the base class
 * watches no observable fields. A subclass finds the views and implements the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class SeekBarPanelBinding2 extends androidx.databinding.ViewDataBinding {

    public final View trackOne;

    public final View trackTwo;

    public final View trackThree;

    public final View trackFour;

    public final View trackFive;

    public final SeekBar seekBar;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public SeekBarPanelBinding2(
            Object _bindingComponent,
            View _root,
            View trackOne,
            View trackTwo,
            View trackThree,
            View trackFour,
            View trackFive,
            SeekBar seekBar,
            TextView labelOne,
            TextView labelTwo,
            TextView labelThree,
            TextView labelFour,
            TextView labelFive
    ) {
        // Arguments are stored as given, with no null checks, in the order track one to five, seek
        // bar, then label one to five.
        super(_root, 0, _bindingComponent);
        this.trackOne = trackOne;
        this.trackTwo = trackTwo;
        this.trackThree = trackThree;
        this.trackFour = trackFour;
        this.trackFive = trackFive;
        this.seekBar = seekBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
}
