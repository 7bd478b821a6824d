/*
 * Holds three text views of one layout. Its static inflate() goes through DataBindingUtil, so the
 * object returned is whichever binding the library creates for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding2 extends ViewDataBinding {
	public static final int DEFAULT_VALUE = 0;
	public final TextView tvFirst;
	public final TextView tvSecond;
	public final AppCompatTextView tvThird;

	public TripleTextBinding2(final View view, final TextView tvFirst, final TextView tvSecond,
			final AppCompatTextView tvThird, final Object bindingComponent) {
		super(view, 0, bindingComponent);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
		this.tvThird = tvThird;
	}

	/** Inflates its layout (the auto-caption exit dialog, fragment_auto_text_exit) and binds it. */
	public static TripleTextBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// The cast throws ClassCastException if the binding created for the layout does not extend
		// this class. When attachToRoot is true, the inflated view is added to root.
		return (TripleTextBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, com.vidma.editor.R.layout.fragment_auto_text_exit, root, attachToRoot);
	}
}
