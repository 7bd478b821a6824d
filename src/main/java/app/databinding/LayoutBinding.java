package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class LayoutBinding extends q_2 {

    /**
     * Passes all three arguments through unchanged and adds nothing of its own.
     */
    public LayoutBinding(View root, int localFieldCount, Object lifecycleContainer) {
        super(root, localFieldCount, lifecycleContainer);
    }
}
