/*
 * Concrete binding for an audio trim layout that holds one AudioTrimTrackView through its parent
 * and binds no variables. It tracks only a dirty flag: invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView;

public final class AudioTrimBinding3 extends AudioTrimBinding2 {

    /**
     * Stays zero until invalidateAll runs, since the constructor here does not call it.
     */
    public long dirtyFlags;

    public AudioTrimBinding3(
            Object bindingComponent,
            android.view.View root,
            com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView llAudioTrim) {
        super(bindingComponent, root, llAudioTrim);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
