/*
 * Binds a resolution panel made of five level points, their labels and description texts, and a
 * seek bar. The constructor maps the root's views into a 17-slot array using the ids in
 * VIEW_INDEX_MAP, passes eleven of them to the superclass, tags the root and requests a first
 * rebind. Because no variable is bound, that rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

public final class ResolutionPanelBinding extends SeekBarPanelBinding2 {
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
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(R.id.point540p, 1);
		VIEW_INDEX_MAP.put(R.id.point720p, 2);
		VIEW_INDEX_MAP.put(R.id.point1080p, 3);
		VIEW_INDEX_MAP.put(R.id.point2k, 4);
		VIEW_INDEX_MAP.put(R.id.point4k, 5);
		VIEW_INDEX_MAP.put(R.id.tvSD, 6);
		VIEW_INDEX_MAP.put(R.id.tvSDDesc, 7);
		VIEW_INDEX_MAP.put(R.id.tv720p, 8);
		VIEW_INDEX_MAP.put(R.id.tv720pDesc, 9);
		VIEW_INDEX_MAP.put(R.id.tv1080p, 10);
		VIEW_INDEX_MAP.put(R.id.tv1080pDesc, 11);
		VIEW_INDEX_MAP.put(R.id.tv2k, 12);
		VIEW_INDEX_MAP.put(R.id.tv2kDesc, 13);
		VIEW_INDEX_MAP.put(R.id.tv4k, 14);
		VIEW_INDEX_MAP.put(R.id.tv4kDesc, 15);
		VIEW_INDEX_MAP.put(R.id.sbResolution, 16);
	}

	public ResolutionPanelBinding(final View root) {
		this(root, mapBindings(root));
	}

	private ResolutionPanelBinding(final View root, final Object[] bindings) {
		// Arguments in order are the 1080p, 2k, 4k, 540p and 720p points, then the seek bar, then
		// the 1080p, 2k, 4k, 720p and SD labels. Each is picked by its index in VIEW_INDEX_MAP.
		super(null, root, (View) bindings[3], (View) bindings[4],
				(View) bindings[5], (View) bindings[1],
				(View) bindings[2], (SeekBar) bindings[16],
				(TextView) bindings[10], (TextView) bindings[12],
				(TextView) bindings[14], (TextView) bindings[8],
				(TextView) bindings[6]);
		// Every bit is set at first. invalidateAll() at the end replaces this with 1.
		dirtyFlags = -1L;
		(((ConstraintLayout) bindings[0])).setTag(null);
		// Lets the binding be looked up from its root view later.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	private static Object[] mapBindings(final View root) {
		// 17 is one past index 16, which belongs to sbResolution. Slot 0 holds the root.
		return ViewDataBinding.mapBindings(root, 17, null,
				ResolutionPanelBinding.VIEW_INDEX_MAP);
	}
}
