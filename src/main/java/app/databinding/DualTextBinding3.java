package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding3 extends ViewDataBinding {
	public final TextView tvFirst;
	public final TextView tvSecond;

	/**
	 * Unlike the other bases, bindingComponent comes last here, yet it is still passed third to
	 * super.
	 */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvExit;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.TextView tvWait;
	public DualTextBinding3(final View view, final TextView tvFirst, final TextView tvSecond,
			final Object bindingComponent) {
		super(view, 0, bindingComponent);
        this.tvExit = view.findViewById(com.vidma.editor.R.id.tvExit);
        this.tvWait = view.findViewById(com.vidma.editor.R.id.tvWait);
		this.tvFirst = tvFirst;
		this.tvSecond = tvSecond;
	}
}
