package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.q_2;

public abstract class SpaceBinding extends q_2 {
    public final Space space;


    /**
     * Holds a single Space view, assigned once and never replaced.
     */
    public SpaceBinding(Object obj, View view, Space space) {
        super(view, 0, obj);
        this.space = space;
    }

}
