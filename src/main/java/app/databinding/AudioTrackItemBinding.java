/*
 * Binds an audio track clip row whose views are passed in ready-made, so no variable is bound and
 * no view lookup happens here. VIEW_INDEX_MAP pairs ten layout ids with indices 1 to 10.
 * dirtyFlags records whether a rebind is pending: invalidateAll() sets it and executeBindings()
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;
import com.vidma.editor.R;

public final class AudioTrackItemBinding extends LayoutClipAudioTrackBinding {
	public static final SparseIntArray VIEW_INDEX_MAP;
	/**
	 * Starts at 0 because the constructor never calls invalidateAll(), so hasPendingBindings()
	 * stays false until something invalidates the binding.
	 */
	public long dirtyFlags;

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// No view depends on a variable, so clearing the flag under the lock is the whole
			// rebind.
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
	 * Sets bit 1 before calling requestRebind(), so hasPendingBindings() reports true until executeBindings() clears it.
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
		// Always false: no observable is registered, so a change can never mark this binding
		// dirty.
		return false;
	}

	static {
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(R.id.glAudio, 1);
		VIEW_INDEX_MAP.put(R.id.vAudioTrack, 2);
		VIEW_INDEX_MAP.put(R.id.llContent, 3);
		VIEW_INDEX_MAP.put(R.id.tvSpeed, 4);
		VIEW_INDEX_MAP.put(R.id.ivMuted, 5);
		VIEW_INDEX_MAP.put(R.id.ivVoiceFx, 6);
		VIEW_INDEX_MAP.put(R.id.tvDuration, 7);
		VIEW_INDEX_MAP.put(R.id.tvAudioName, 8);
		VIEW_INDEX_MAP.put(R.id.flKeyframe, 9);
		VIEW_INDEX_MAP.put(R.id.vBeats, 10);
	}

	public AudioTrackItemBinding(final Object bindingComponent, final View root,
			final FrameLayout flKeyframe, final Guideline glAudio, final ImageView ivMuted,
			final ImageView ivVoiceFx, final LinearLayout llContent, final ConstraintLayout root0,
			final TextView tvAudioName, final TextView tvDuration, final TextView tvSpeed,
			final CustomWaveformView waveView, final AudioBeatsView vBeats) {
		// Each view goes straight to the superclass in the order received, and nothing is stored
		// in this class.
		super(bindingComponent, root, flKeyframe, glAudio, ivMuted, ivVoiceFx, llContent, root0,
				tvAudioName, tvDuration, tvSpeed, waveView, vBeats);
	}
}
