/*
 * Binds a layout with a single name label. The root view is mapped once, the TextView at index 1
 * goes to the superclass, and a first rebind is requested. No variable is bound, so
 * executeBindings() only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ItemNameBinding extends LabelBinding {
	public static final SparseIntArray VIEW_INDEX_MAP;
	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean r(final int localFieldId, final int fieldId, final Object object) {
		return false;
	}

	static {
		(VIEW_INDEX_MAP = new SparseIntArray()).put(R.id.tvName, 1);
	}

	public ItemNameBinding(final View root) {
		this(root, mapBindings(root));
	}

	private ItemNameBinding(final View root, final Object[] bindings) {
		// Slot 1 is tvName, as listed in VIEW_INDEX_MAP. Slot 0 is the root ConstraintLayout,
		// whose tag is cleared below.
		super(null, root, (TextView) bindings[1]);
		// Every bit is set at first. invalidateAll() at the end replaces this with 1.
		dirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	private static Object[] mapBindings(final View view) {
		// Size 2 is one past the highest index used, which is 1.
		return ViewDataBinding.mapBindings(view, 2, null,
				ItemNameBinding.VIEW_INDEX_MAP);
	}
}
