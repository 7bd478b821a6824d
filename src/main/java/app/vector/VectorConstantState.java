/*
 * Wraps another drawable constant state so that every drawable it creates is an AdjustFragment
 * around a VectorDrawable. Theme and configuration queries are forwarded unchanged to the wrapped
 * state. Each newDrawable variant asks the wrapped state for a fresh drawable with the same
 * resources and theme, casts it to VectorDrawable and stores it as the new AdjustFragment's
 * delegate.
 */
package app.vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {

    /**
     * The wrapped state must be non-null, since every method dereferences it, and it must produce
     * VectorDrawable instances.
     */
    public final Drawable.ConstantState constantState;

    public VectorConstantState(Drawable.ConstantState constantState) {
        this.constantState = constantState;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final boolean canApplyTheme() {
        return this.constantState.canApplyTheme();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.constantState.getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        AdjustFragment adjustFragment = new AdjustFragment();
        // The cast throws ClassCastException if the wrapped state yields any other drawable type;
        // the same holds for the two overloads below.
        adjustFragment.delegateDrawable = (VectorDrawable) this.constantState.newDrawable();
        return adjustFragment;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        AdjustFragment adjustFragment = new AdjustFragment();
        adjustFragment.delegateDrawable = (VectorDrawable) this.constantState.newDrawable(resources);
        return adjustFragment;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        AdjustFragment adjustFragment = new AdjustFragment();
        adjustFragment.delegateDrawable = (VectorDrawable) this.constantState.newDrawable(resources, theme);
        return adjustFragment;
    }
}
