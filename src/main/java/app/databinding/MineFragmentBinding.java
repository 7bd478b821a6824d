/*
 * Binding for a screen layout with an included rename panel. The constructor gets fifteen view
 * slots from mapBindings(), hands them to the superclass, links the included binding back to this
 * one and marks everything dirty. Dirty state lives both in dirtyFlags here and in layoutRename.
 * executeBindings(), hasPendingBindings() and invalidateAll() each act on this binding's flags and
 * also on the included binding, and field 0 changes in the included binding raise bit 0 here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.vidma.editor.R;

public final class MineFragmentBinding extends FragmentArchiveProjectBinding {
    /**
     * Sized to the same 15 slots passed to mapBindings() below.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(15);
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    
    static {
        // Names the included layout; its single entry lines up with the one layout id and the one
        // slot index passed next.
        final String[] includeLayout = {"mine_rename_layout"};

        // Declares that the view in slot 1 contains one include stored in slot 2, which is why the
        // constructor reads objs[2] as an EditTextPanelBinding rather than a view.
        includes.setIncludes(1, new int[]{2},
            new int[]{R.layout.mine_rename_layout},
            includeLayout);
        // Plain views take slots 3 to 14, after slot 0, the content view in slot 1 and the include
        // in slot 2, so all 15 slots from 0 to 14 are used.
        viewIdMap.put(R.id.ivSetting, 3);
        viewIdMap.put(R.id.tvTitle, 4);
        viewIdMap.put(R.id.ivVipArrow, 5);
        viewIdMap.put(R.id.rvVipBanner, 6);
        viewIdMap.put(R.id.tvUnlock, 7);
        viewIdMap.put(R.id.tvProject, 8);
        viewIdMap.put(R.id.tvExported, 9);
        viewIdMap.put(R.id.tvManage, 10);
        viewIdMap.put(R.id.vpHomeTab, 11);
        viewIdMap.put(R.id.bottomLayout, 12);
        viewIdMap.put(R.id.tvSelectAll, 13);
        viewIdMap.put(R.id.tvDelete, 14);
    }
    
    /**
     * Bit 0 marks a change reported by the rename binding. Bit 1 is set by invalidateAll().
     */
    public long dirtyFlags = -1;
    
    public MineFragmentBinding(View view) {
        // Looks up every slot first, because the private constructor must pass the views to the
        // superclass in its first statement.
        this(view, ViewDataBinding.mapBindings(view, 15, includes,
            viewIdMap));
    }
    
    // Receives the bound views looked up from the layout, indexed as in viewIdMap
    private MineFragmentBinding(View view, Object[] objs) {
        // Arguments follow the superclass constructor, not slot order: for example, objs[12] goes
        // first and objs[2], the included binding, goes fourth.
        super(null, view, (ConstraintLayout) objs[12], (ConstraintLayout) objs[1],
            (AppCompatImageView) objs[3], (EditTextPanelBinding) objs[2],
            (RecyclerView) objs[6], (TextView) objs[14], (TextView) objs[9],
            (TextView) objs[10], (TextView) objs[8], (AppCompatTextView) objs[13],
            (TextView) objs[7], (ViewPager2) objs[11]);
        // Clears the tags of the content view and the slot 0 view now that mapping is done.
        this.contentFragment.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        // Makes this binding the containing binding of the rename panel. The step is skipped if no
        // included binding was set.
        final ViewDataBinding parent = this.layoutRename;
        if (parent != null) {
            parent.mContainingBinding = this;
        }
        // Stores this binding on the root under R.id.dataBinding so a later lookup on that view
        // can return it.
        view.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start value with 2 and also invalidates the included binding, so
        // the first rebind covers both.
        invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs the rename panel's own bindings after this one's flags are cleared, so one rebind
        // pass handles both layouts.
        layoutRename.executeBindingsInternal();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean. The included binding is asked outside this
        // binding's lock.
        if (layoutRename.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Resets the included binding as well, before requestRebind() runs on this one.
        layoutRename.invalidateAll();
        requestRebind();
    }
    
    @Override
    public final boolean r(int localFieldId, int index, Object object) {
        // Local field 0 is the included rename binding. Any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutRename((EditTextPanelBinding) object, index);
        }
        return false;
    }
    
    private boolean onChangeLayoutRename(
        EditTextPanelBinding layoutRename, int fieldId
    ) {
        // Only field 0 of the rename binding marks this one dirty. The bit is ORed in, so bit 1
        // from invalidateAll() is kept.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
