package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackView;

public final class VoiceTrackBinding2 extends VoiceTrackBinding {

    /**
     * Starts at 0 because no constructor sets it. It is read and written only under this
     * instance's lock, so executeBindings(), hasPendingBindings() and invalidateAll() see a consistent value.
     */
    public long mDirtyFlags;

    public VoiceTrackBinding2(Object bindingComponent, View rootView, VoiceRecordTrackView voiceTrackView) {
        super(bindingComponent, rootView, voiceTrackView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
