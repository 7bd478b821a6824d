/*
 * Binding subclass for a recording waveform item: the caller passes the root layout and the
 * RecordWaveformView directly. A one-bit dirty flag is set by invalidateAll and cleared by
 * executeBindings, which writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.music.RecordWaveformView;
import com.vidma.editor.R;

public final class WaveformItemBinding extends RecordBinding {
    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    static  {
        // Maps glAudio and vAudioTrack to slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.glAudio, 1);
        sViewsWithIds.put(R.ViewIds.vAudioTrack, 2);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both views go straight to the base, and mDirtyFlags starts at 0 because this constructor
     * does not set it.
     */
    public WaveformItemBinding(Object _bindingComponent, View _root, ConstraintLayout clRecordRoot, RecordWaveformView waveform) {
        super(_bindingComponent, _root, clRecordRoot, waveform);
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
