package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that passes its arguments straight to ViewDataBinding.
 */
public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(View view, int i, Object obj) {
        super(view, i, obj);
    }
}
