/*
 * Holds five button group rows that are handed in already built and binds no variables, so the
 * superclass is told there are 0 observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonGroupBinding extends ViewDataBinding {
	public final LinearLayoutCompat llFirst;
	public final LinearLayoutCompat llFourth;
	public final LinearLayoutCompat llSecond;
	public final LinearLayoutCompat llThird;
	public final LinearLayoutCompat llFifth;

	/**
	 * Arguments arrive first to fifth and are stored by name, so the order in which the fields are
	 * declared has no effect.
	 */
	public ButtonGroupBinding(final Object bindingComponent, final View view, final LinearLayoutCompat llFirst,
			final LinearLayoutCompat llSecond, final LinearLayoutCompat llThird, final LinearLayoutCompat llFourth, final LinearLayoutCompat llFifth) {
		super(view, 0, bindingComponent);
		this.llFirst = llFirst;
		this.llSecond = llSecond;
		this.llThird = llThird;
		this.llFourth = llFourth;
		this.llFifth = llFifth;
	}
}
