/*
 * Binding for a template editing screen that ties three preview views' visibility to two Boolean
 * states of the TemplateViewModel held in mAdapter. executeBindings registers loadingState in
 * observer slot 0 and busyState in slot 1. When either reports a change, r routes it to a handler
 * that sets dirty bit 1 or 2, and invalidateAll sets bit 8. The masks 0xd and 0xe then pick which
 * half reruns, so a loading change touches only videoPreview and a busy change only cutRect and
 * liveWindow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CutRectLayout;
import com.synerix.android.mvmaker.mveditor.edit.window.MSLiveWindow;
import com.synerix.android.mvmaker.mveditor.template.TemplateViewModel;
import com.meicam.sdk.NvsLiveWindowExt;
import com.vidma.editor.R;

public final class EditorPreviewBinding extends ActivityTemplateEditBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pvVideo, 4);
        sViewsWithIds.put(R.id.gestureView, 5);
        sViewsWithIds.put(R.id.ivPlayVideo, 6);
        sViewsWithIds.put(R.id.rlTop, 7);
        sViewsWithIds.put(R.id.flExport, 8);
        sViewsWithIds.put(R.id.tvExport, 9);
        sViewsWithIds.put(R.id.tvProExport, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.flEdit, 12);
        sViewsWithIds.put(R.id.ivVideoAction, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tvStartTimer, 15);
        sViewsWithIds.put(R.id.tvEndTimer, 16);
        sViewsWithIds.put(R.id.seekbarPreview, 17);
        sViewsWithIds.put(R.id.vBgEditCaption, 18);
        sViewsWithIds.put(R.id.ivCancelEditCaption, 19);
        sViewsWithIds.put(R.id.etCaption, 20);
        sViewsWithIds.put(R.id.ivClearText, 21);
        sViewsWithIds.put(R.id.ivConfirmEditCaption, 22);
        sViewsWithIds.put(R.id.gEditCaption, 23);
    }

    public EditorPreviewBinding(View _root) {
        // The 24-slot array reaches index 23, the highest slot in sViewsWithIds; slot 0 is the
        // root ConstraintLayout.
        this(_root, ViewDataBinding.mapBindings(_root, 24, null, sViewsWithIds));
    }

    private EditorPreviewBinding(View _root, Object[] bindings) {
        super(null, _root, (CutRectLayout) bindings[3], (EditText) bindings[20], (FrameLayout) bindings[12], (FrameLayout) bindings[8], (Group) bindings[23], (View) bindings[5], (ImageView) bindings[11], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[6], (ImageView) bindings[13], (NvsLiveWindowExt) bindings[2], (RelativeLayout) bindings[4], (SeekBar) bindings[17], (MSLiveWindow) bindings[1], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[15], (View) bindings[18]);
        // Clears the marker tags on the three views whose visibility executeBindings sets, and on
        // the root.
        this.cutRect.setTag(null);
        this.liveWindow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.videoPreview.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean r(int localFieldId, int fieldId, Object object) {
        // The case numbers match the slots passed to updateLiveDataRegistration: 0 for
        // loadingState and 1 for busyState. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterLoadingState((androidx.lifecycle.p0_2) object, fieldId);
            case 1 :
                return onChangeAdapterBusyState((androidx.lifecycle.p0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterLoadingState(androidx.lifecycle.p0_2 AdapterLoadingState, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 1 lies in 0xd but not 0xe, so it reruns the
        // loading half alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapterBusyState(androidx.lifecycle.p0_2 AdapterBusyState, int fieldId) {
        // Bit 2 lies in 0xe but not 0xd, so only the busy half reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a flag set while the views update is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        TemplateViewModel adapter = mAdapter;
        int adapterLoadingStateGetValueVISIBLEINVISIBLE = 0;
        int adapterBusyStateVISIBLEGONE = 0;
        int adapterBusyStateVISIBLEINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bits 1, 4 and 8. For example, a loading change leaves dirtyFlags at 1, which
            // passes here but fails 0xe, so busyState is not reread.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.p0_2 adapterLoadingState = null;
                if (adapter != null) {
                    adapterLoadingState = adapter.loadingState;
                }
                // Registering on each pass keeps slot 0 on the current adapter's loadingState; a
                // null adapter registers null.
                updateLiveDataRegistration(0, adapterLoadingState);
                boolean adapterLoadingStateGetValueSafeUnbox = ViewDataBinding.safeUnbox(adapterLoadingState != null ? (Boolean) adapterLoadingState.d() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    // These bits only mark the chosen branch in the local copy. They lie outside
                    // 0xd and 0xe, so none of the checks below change.
                    if (adapterLoadingStateGetValueSafeUnbox) {
                                dirtyFlags |= 0x80L;
                    }
                    else {
                                dirtyFlags |= 0x40L;
                    }
                }
                // A null state or null value unboxes to false, leaving videoPreview INVISIBLE,
                // which keeps its layout space.
                adapterLoadingStateGetValueVISIBLEINVISIBLE = adapterLoadingStateGetValueSafeUnbox ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0xe is bits 2, 4 and 8. A busy change alone leaves dirtyFlags at 2, so loadingState
            // is not reread.
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.p0_2 adapterBusyState = null;
                if (adapter != null) {
                    adapterBusyState = adapter.busyState;
                }
                updateLiveDataRegistration(1, adapterBusyState);
                boolean androidxDatabindingViewDataBindingSafeUnboxAdapterBusyStateGetValue = ViewDataBinding.safeUnbox(adapterBusyState != null ? (Boolean) adapterBusyState.d() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxAdapterBusyStateGetValue) {
                                dirtyFlags |= 0x220L;
                    }
                    else {
                                dirtyFlags |= 0x110L;
                    }
                }
                // When busy is false, liveWindow becomes GONE and drops out of layout, while
                // cutRect only turns INVISIBLE; when true, both are VISIBLE.
                adapterBusyStateVISIBLEGONE = androidxDatabindingViewDataBindingSafeUnboxAdapterBusyStateGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                adapterBusyStateVISIBLEINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxAdapterBusyStateGetValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // Each view is written only when its half was recomputed, so the zero defaults above never
        // reach a view whose state was not read.
        if ((dirtyFlags & 0xeL) != 0) {
                this.cutRect.setVisibility(adapterBusyStateVISIBLEINVISIBLE);
                this.liveWindow.setVisibility(adapterBusyStateVISIBLEGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                this.videoPreview.setVisibility(adapterLoadingStateGetValueVISIBLEINVISIBLE);
        }
    }
}
