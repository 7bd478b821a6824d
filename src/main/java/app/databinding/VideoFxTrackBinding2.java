/*
 * Forwards the views of a video effect track, handed in already built, to the superclass.
 * VIEW_INDEX_MAP pairs thirteen layout ids with indices 1 to 13. dirtyFlags starts at 0 because
 * the constructor never invalidates. invalidateAll() sets it to 1, and executeBindings() sets it
 * back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackClipContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackRangeSlider;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView;
import com.vidma.editor.R;

/**
 * Video effect track binding with no bound variables. executeBindings() only clears the pending flag.
 */
public final class VideoFxTrackBinding2 extends VideoFxTrackBinding {
	public static final SparseIntArray VIEW_INDEX_MAP;
	/**
	 * Read and written only under this object's lock in this class's methods.
	 */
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

	/**
	 * Sets bit 1 before calling requestRebind(), so hasPendingBindings() stays true until executeBindings() runs.
	 */
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean r(final int localFieldId, final int fieldId, final Object object) {
		// Always false, so a change in any observable never marks this binding dirty. Only
		// invalidateAll() does.
		return false;
	}

	static {
		// No entry uses index 0.
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(R.id.leftPlaceholder, 1);
		VIEW_INDEX_MAP.put(R.id.rightPlaceholder, 2);
		VIEW_INDEX_MAP.put(R.id.flTimeLine, 3);
		VIEW_INDEX_MAP.put(R.id.timeLineView, 4);
		VIEW_INDEX_MAP.put(R.id.vBeats, 5);
		VIEW_INDEX_MAP.put(R.id.vMask, 6);
		VIEW_INDEX_MAP.put(R.id.vfxTrackSpace, 7);
		VIEW_INDEX_MAP.put(R.id.rlVfx, 8);
		VIEW_INDEX_MAP.put(R.id.vfxTrackIndicatorView, 9);
		VIEW_INDEX_MAP.put(R.id.vfxRangeSlider, 10);
		VIEW_INDEX_MAP.put(R.id.llFrames, 11);
		VIEW_INDEX_MAP.put(R.id.sBottom, 12);
		VIEW_INDEX_MAP.put(R.id.vCutMask, 13);
	}

	public VideoFxTrackBinding2(final Object bindingComponent, final View root,
			final FrameLayout flTimeLine, final Space leftPlaceholder, final LinearLayout llFrames,
			final Space rightPlaceholder, final RelativeLayout rlVfx,
			final VideoFxTrackClipContainer root0, final TimeLineView timeLineView,
			final AudioBeatsView vBeats, final View vCutMask, final View vMask,
			final VideoFxTrackRangeSlider vfxRangeSlider,
			final TrackDragIndicatorView vfxTrackIndicatorView, final Space vfxTrackSpace) {
		// The root and thirteen views pass straight through in the order received, and this class
		// keeps no reference to them.
		super(bindingComponent, root, flTimeLine, leftPlaceholder, llFrames, rightPlaceholder,
				rlVfx, root0, timeLineView, vBeats, vCutMask, vMask, vfxRangeSlider,
				vfxTrackIndicatorView, vfxTrackSpace);
	}
}
