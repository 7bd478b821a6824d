package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.p0_2;

import com.synerix.android.media.editorbase.meishe.PlayProgress;
import com.synerix.android.mvmaker.mveditor.edit.EditViewModel;
import com.synerix.android.mvmaker.mveditor.edit.timeline.RankVideoClipView;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimelineTrackScrollView;
import com.bumptech.glide.c_2;
import kotlin.jvm.internal.Intrinsics;
import com.vidma.editor.R;

/**
 * Timeline item binding. It observes four view model values and reflects them into icons, a label
 * and the track scroll position.
 */
public final class TimelineItemBinding extends TimelineTrackBinding {
	public static final SparseIntArray VIEW_INDEX_MAP;
	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			// The flags are copied and cleared under the lock, and the rest works on the copy.
			// Bits that r() sets while this runs survive for the next pass.
			flags = dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final EditViewModel viewModel = this.viewModel;
		int clipSelectionValue;
		int trackSelectionValue;
		int stickerSelectionValue;
		PlayProgress progress;
		// Bits: 0x1 play progress, 0x2 clip selection, 0x4 track selection, 0x8 sticker selection,
		// 0x20 full refresh from invalidateAll(). 0x10 is only set by the constructor's -1. Each mask pairs
		// one value bit with 0x30. Example: after r(2, 0) only 0x4 is set, so only the 0x34 branch
		// re-reads trackSelection and updates iconFive.
		if ((0x3FL & flags) != 0L) {
			if ((0x31L & flags) != 0L) {
				// With no view model, progress stays null and the scroll step below is skipped.
				final p0_2 playProgress = (viewModel != null) ? viewModel.playProgress : null;
				updateLiveDataRegistration(0, playProgress);
				progress = (playProgress != null) ? (PlayProgress) playProgress.d() : null;
			} else {
				progress = null;
			}
			if ((0x32L & flags) != 0L) {
				final ObservableInt clipSelection = (viewModel != null) ? viewModel.clipSelection : null;
				updateRegistration(1, clipSelection);
				// A missing selection observable reads as 0.
				clipSelectionValue = (clipSelection != null) ? clipSelection.get() : 0;
			} else {
				clipSelectionValue = 0;
			}
			if ((0x34L & flags) != 0L) {
				final ObservableInt trackSelection = (viewModel != null) ? viewModel.trackSelection : null;
				updateRegistration(2, trackSelection);
				trackSelectionValue = (trackSelection != null) ? trackSelection.get() : 0;
			} else {
				trackSelectionValue = 0;
			}
			if ((0x38L & flags) != 0L) {
				final ObservableInt stickerSelection = (viewModel != null) ? viewModel.stickerSelection : null;
				updateRegistration(3, stickerSelection);
				stickerSelectionValue = (stickerSelection != null) ? stickerSelection.get() : 0;
			} else {
				stickerSelectionValue = 0;
			}
		} else {
			stickerSelectionValue = 0;
			clipSelectionValue = 0;
			trackSelectionValue = 0;
			progress = null;
		}
		// The writes use the same masks as the reads above, so a value defaulted to 0 is never
		// written to a view whose bit is clear.
		if ((0x38L & flags) != 0L) {
			c_2.F0(stickerSelectionValue, iconThree);
			c_2.F0(stickerSelectionValue, labelOne);
		}
		if ((0x32L & flags) != 0L) {
			c_2.F0(clipSelectionValue, iconFour);
		}
		if ((0x34L & flags) != 0L) {
			c_2.F0(trackSelectionValue, iconFive);
		}
		if ((0x31L & flags) != 0L) {
			final TimelineTrackScrollView trackScroll2 = trackScroll;
			Intrinsics.checkNotNullParameter(trackScroll2, "view");
			if (progress != null) {
				// Both values (µs) are truncated to whole milliseconds before the ratio. Example:
				// 30,500,000 µs of 122,000,000 µs on a 2,400 px timeline scrolls to 600.
				final long position = progress.positionUs / 1000;
				final long duration = progress.durationUs / 1000;
				// Scroll the timeline in proportion to the playback position
				if (trackScroll2.isEnabled()) {
					trackScroll2.smoothScrollTo(
							(int) ((double) trackScroll2.getChildrenBinding().timelineView.getTimelineWidth()
									* position / duration),
							0);
				}
			}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x20 matches every mask in executeBindings(), so all four values are re-read.
			this.dirtyFlags = 32L;
		}
		requestRebind();
	}

	@Override
	public final boolean r(final int localFieldId, final int fieldId, final Object object) {
		// Ids 0 to 3 are the ones passed to updateLiveDataRegistration() and updateRegistration() in executeBindings(): progress, clip, track and sticker.
		// Only fieldId 0 marks a bit; any other fieldId is declined.
		switch (localFieldId) {
		default: {
			return false;
		}
		case 3:
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 0x8L;
					return true;
				}
			}
			return false;
		case 2:
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 0x4L;
					return true;
				}
			}
			return false;
		case 1:
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 0x2L;
					return true;
				}
			}
			return false;
		case 0:
			if (fieldId == 0) {
				synchronized (this) {
					this.dirtyFlags |= 0x1L;
					return true;
				}
			}
			return false;
		}
	}

	static {
		(VIEW_INDEX_MAP = new SparseIntArray()).put(R.id.llTime, 6);
		VIEW_INDEX_MAP.put(R.id.tvTimeDetail, 7);
		VIEW_INDEX_MAP.put(R.id.tvTimeDuration, 8);
		VIEW_INDEX_MAP.put(R.id.llCTA, 9);
		VIEW_INDEX_MAP.put(R.id.sCTA, 10);
		VIEW_INDEX_MAP.put(R.id.ivCTAMedia, 11);
		VIEW_INDEX_MAP.put(R.id.rlAddMedia, 12);
		VIEW_INDEX_MAP.put(R.id.ivAddMedia, 13);
		VIEW_INDEX_MAP.put(R.id.vAddMask, 14);
		VIEW_INDEX_MAP.put(R.id.rankView, 15);
		VIEW_INDEX_MAP.put(R.id.ivCTASticker, 16);
		VIEW_INDEX_MAP.put(R.id.tvCTAMusic, 17);
	}

	public TimelineItemBinding(final View root) {
		this(root, mapBindings(root));
	}

	private TimelineItemBinding(final View root, final Object[] bindings) {
		super(null, root, (ImageView) bindings[13], (ImageView) bindings[11],
				(ImageView) bindings[4], (ImageView) bindings[3],
				(ImageView) bindings[2], (LinearLayout) bindings[9],
				(RankVideoClipView) bindings[15], (RelativeLayout) bindings[12],
				(Space) bindings[10], (TimelineTrackScrollView) bindings[1],
				(TextView) bindings[5], (TextView) bindings[7],
				(TextView) bindings[8], (View) bindings[14]);
		// Every bit is set at first. invalidateAll() at the end replaces this with 0x20.
		this.ivCTASticker = (ImageView) bindings[16];
		this.tvCTAMusic = (TextView) bindings[17];
		this.dirtyFlags = -1L;
		this.iconThree.setTag((Object) null);
		this.iconFour.setTag((Object) null);
		this.iconFive.setTag((Object) null);
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.trackScroll.setTag((Object) null);
		this.labelOne.setTag((Object) null);
		root.setTag(R.id.dataBinding, (Object) this);
		this.invalidateAll();
	}

	private static Object[] mapBindings(final View view) {
		// 18 is one past the highest index, 17 (tvCTAMusic). Slots 1 to 5 have no entry in
		// VIEW_INDEX_MAP; they hold the views whose tags the constructor clears.
		return ViewDataBinding.mapBindings(view, 18, null, TimelineItemBinding.VIEW_INDEX_MAP);
	}
}
