package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.q_2;

/**
 * Holds a single title TextView and tracks nothing else.
 */
public abstract class TitleBinding extends q_2 {

    public final TextView titleText;

    public TitleBinding(Object obj, View root, TextView titleText) {
        super(root, 0, obj);

        this.titleText = titleText;
    }
}
