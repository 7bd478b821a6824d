/*
 * Abstract binding base that adds the constant USE_CHOREOGRAPHER, set to 0 in a static block, and
 * forwards its constructor arguments unchanged.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase2 extends androidx.databinding.ViewDataBinding {
    public static final int USE_CHOREOGRAPHER;

    static {
        USE_CHOREOGRAPHER = 0;
    }
    
    public ViewBindingBase2(View view, int i2, Object obj) {
        super(view, i2, obj);
    }
}
