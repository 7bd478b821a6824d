/*
 * Holds one AppCompatTextView label for a layout with no observable fields, so 0 is passed as the
 * field count.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding8 extends ViewDataBinding {
	public final AppCompatTextView tvLabel;

	public SingleTextBinding8(final Object bindingComponent, final View view, final AppCompatTextView tvLabel) {
		super(view, 0, bindingComponent);
		this.tvLabel = tvLabel;
	}
}
