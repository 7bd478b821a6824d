/*
 * Binding for a tab-and-pager layout. It finds four view slots by id, hands the tab layout, title
 * text and pager to the superclass, and keeps a single dirty flag that a rebind simply clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vidma.editor.R;

public final class SoundCategoryBinding extends TabPagerBinding4 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    public long dirtyFlags = -1;
    
    static {
        viewIdMap.put(R.id.tvSoundTitle, 1);
        viewIdMap.put(R.id.tabLayout, 2);
        viewIdMap.put(R.id.vpSoundCategory, 3);
    }
    
    public SoundCategoryBinding(View view) {
        // Uses four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(view, ViewDataBinding.mapBindings(view, 4, null, viewIdMap));
    }
    
    // Receives the bound views looked up from the layout, indexed as in viewIdMap
    private SoundCategoryBinding(View view, Object[] objs) {
        // The tab layout from slot 2 goes before the title from slot 1; the pager from slot 3
        // comes last.
        super(null, view, (TabLayout) objs[2], (TextView) objs[1], (ViewPager2) objs[3]);
        ((ConstraintLayout) objs[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets dirtyFlags to 1, replacing the all-ones start value, and requests the first rebind.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public final boolean r(int localFieldId, int index, Object object) {
        return false;
    }
}
