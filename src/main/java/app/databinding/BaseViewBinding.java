package app.databinding;

import android.view.View;

import androidx.databinding.q_2;

/**
 * Abstract base that passes its arguments straight to q_2.
 */
public abstract class BaseViewBinding extends q_2 {
    public BaseViewBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
