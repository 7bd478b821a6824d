/*
 * Binds a two-tab toolbar page to the firstTabSelected ObservableBoolean of the musicItem view
 * model. On each pass it sets the visibility of statusBarView and tabsBottom and the alpha of the
 * two tab texts. A change to the boolean reaches r() as local field 0 and sets dirty bit 0x1,
 * while invalidateAll() sets 0x4. executeBindings() takes and clears the flags under the lock,
 * then updates the views if any bit in 0x7 is set. updateRegistration keeps the listener attached
 * to whichever observable the current musicItem holds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vidma.editor.R;

public final class ToolbarPageBinding extends MusicItemBinding3 {

    public static final SparseIntArray sIdViewMap;

    public long mDirtyFlags;

    /**
     * Taken from slot 2 by this class itself rather than passed to the superclass. Its visibility
     * is always the opposite of tabsBottom's.
     */
    public final View statusBarView;

    /**
     * Set to INVISIBLE (4), not GONE, while the first tab is selected, so it keeps its layout
     * space.
     */
    public final View tabsBottom;

    static {
        // Only slots 5 to 9 are looked up by id. Slots 1 to 4 are the views that executeBindings() writes to,
        // and the constructor clears their tags.
        sIdViewMap = new SparseIntArray();
        sIdViewMap.put(R.id.appBarLayout, 5);
        sIdViewMap.put(R.id.ivAudioBanner, 6);
        sIdViewMap.put(R.id.toolbar, 7);
        sIdViewMap.put(R.id.ivBack, 8);
        sIdViewMap.put(R.id.flContent, 9);
    }

    public ToolbarPageBinding(View rootView) {
        // Ten slots: 0 is the CoordinatorLayout root, 1 to 4 are the bound views, and 5 to 9 are
        // the ids in sIdViewMap.
        this(null, rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 10, null, sIdViewMap));
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private ToolbarPageBinding(Object bindingComponent, View rootView, Object[] storedBindings) {
        // The superclass receives flContent (9), ivAudioBanner (6), ivBack (8) and the texts in
        // slots 1 and 3. appBarLayout (5) and toolbar (7) are not passed on.
        super(bindingComponent, rootView, (FrameLayout) storedBindings[9], (ImageView) storedBindings[6], (ImageView) storedBindings[8], (TextView) storedBindings[1], (TextView) storedBindings[3]);
        // Every bit stays set until the public constructor's invalidateAll() replaces the flags with 0x4.
        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) storedBindings[0]).setTag(null);
        // Tags on each view that executeBindings() writes to are cleared, as is the root's tag.
        this.statusBarView = (View) storedBindings[2];
        this.statusBarView.setTag(null);
        this.tabsBottom = (View) storedBindings[4];
        this.tabsBottom.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a change arriving while the
            // views update sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean firstTabSelected = false;
        int statusBarVisibility = 0;
        int tabsBottomVisibility = 0;
        float textFirstAlpha = 0f;
        float textSecondAlpha = 0f;
        // Read once into a local so the whole pass works with one view model.
        com.synerix.android.mvmaker.mveditor.edit.music.MusicViewModel2 musicItem = this.musicItem;
        if ((dirtyFlags & 0x7L) != 0) {

                androidx.databinding.ObservableBoolean musicItemFirstTabSelected = null;
                if (musicItem != null) {

                    musicItemFirstTabSelected = musicItem.firstTabSelected;

                }
                // Moves the local field 0 listener to the current observable. When musicItem is
                // null, the listener is dropped and firstTabSelected stays false.
                updateRegistration(0, musicItemFirstTabSelected);
                if (musicItemFirstTabSelected != null) {

                    firstTabSelected = musicItemFirstTabSelected.get();

                }


                if ((dirtyFlags & 0x7L) != 0) {
                    dirtyFlags |= firstTabSelected ? 1360L : 680L;
                }
                // visible when the first tab is selected, invisible otherwise
                statusBarVisibility = firstTabSelected ? 0 : 4;
                // Example: with firstTabSelected false, statusBarView gets 4 (INVISIBLE),
                // tabsBottom gets 0 (VISIBLE), textFirst alpha 0.7 and textSecond alpha 1.0.
                tabsBottomVisibility = firstTabSelected ? 4 : 0;
                // The selected tab's text is drawn fully opaque and the other at 0.7.
                textFirstAlpha = firstTabSelected ? 1.0f : 0.7f;
                textSecondAlpha = firstTabSelected ? 0.7f : 1.0f;
            }
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusBarView.setVisibility(statusBarVisibility);
            this.tabsBottom.setVisibility(tabsBottomVisibility);
            // setAlpha needs API 11, so on older versions only the two visibilities change.
            if (androidx.databinding.ViewDataBinding.SDK_INT >= 11) {
                this.textFirst.setAlpha(textFirstAlpha);
                this.textSecond.setAlpha(textSecondAlpha);
            }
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
            // 0x4 falls within the 0x7 mask that executeBindings() checks, so a full rebind reapplies both
            // visibilities and both alphas.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the firstTabSelected observable, is tracked. Any other id returns
        // false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeMusicItemFirstTabSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMusicItemFirstTabSelected(androidx.databinding.ObservableBoolean musicItemFirstTabSelected, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableBoolean reports when set. Other ids do
        // not dirty the binding.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            // Returning true lets the framework schedule a rebind, which runs executeBindings()
            // with bit 0x1 set.
            return true;
        }
        return false;
    }
}
