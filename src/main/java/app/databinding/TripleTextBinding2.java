package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.q_2;

public abstract class TripleTextBinding2 extends q_2 {
	public static final int DEFAULT_VALUE = 0;
	public final TextView tvFirst;
	public final TextView tvSecond;
	public final AppCompatTextView tvThird;

	/**
	 * bindingComponent comes last, after the three views. tvThird is an AppCompatTextView, while
	 * the other two are plain TextViews.
	 */
	public TripleTextBinding2(final View view, final TextView tvFirst, final TextView tvSecond,
			final AppCompatTextView tvThird, final Object bindingComponent) {
		super(view, 0, bindingComponent);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
		this.tvThird = tvThird;
	}
}
