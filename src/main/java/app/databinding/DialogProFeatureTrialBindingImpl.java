/*
 * Binds the pro feature trial dialog to its views. A static table maps each view id to a slot, and
 * ViewDataBinding.mapBindings walks the inflated tree once to fill a 24-slot array, with slot 0
 * holding the root. The constructor passes slots 1 to 16 to BaseListPanelBinding, keeps slots 17
 * to 23 in its own fields, and reuses slots 2 and 3 under the export dialog's names. No
 * expressions are bound, so the dirty flag only records whether a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * The binding of the pro feature trial dialog (layout dialog_pro_feature_trial): the panel's views
 * BaseListPanelBinding keeps, and the timer, statement, "just try", restore and terms texts the
 * dialog also reads, all found by id.
 */
public final class DialogProFeatureTrialBindingImpl extends BaseListPanelBinding {
    /**
     * Maps each view id to its slot index. Every index must be unique and below the count given to
     * mapBindings, so a new view would take slot 24, and that count would rise to 25.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftPanel, 1);
        sViewsWithIds.put(R.id.rightPanel, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.titleView, 4);
        sViewsWithIds.put(R.id.subtitleView, 5);
        sViewsWithIds.put(R.id.firstGradientText, 6);
        sViewsWithIds.put(R.id.secondGradientText, 7);
        sViewsWithIds.put(R.id.infoView, 8);
        sViewsWithIds.put(R.id.actionView, 9);
        sViewsWithIds.put(R.id.thirdGradientText, 10);
        sViewsWithIds.put(R.id.fourthView, 11);
        sViewsWithIds.put(R.id.fifthView, 12);
        sViewsWithIds.put(R.id.sixthView, 13);
        sViewsWithIds.put(R.id.seventhView, 14);
        sViewsWithIds.put(R.id.firstDivider, 15);
        sViewsWithIds.put(R.id.secondDivider, 16);
        sViewsWithIds.put(R.id.lLTimer, 17);
        sViewsWithIds.put(R.id.tvIapStatement, 18);
        sViewsWithIds.put(R.id.tvJustTry, 19);
        sViewsWithIds.put(R.id.tvRestore, 20);
        sViewsWithIds.put(R.id.tvTermPolicy, 21);
        sViewsWithIds.put(R.id.tvTermUse, 22);
        sViewsWithIds.put(R.id.contentContainer, 23);
    }

    public final android.widget.LinearLayout lLTimer;
    /** The offer text beside the timer (found by id). */
    public final android.widget.TextView tvOffer;
    public final androidx.appcompat.widget.AppCompatTextView tvIapStatement;
    public final android.widget.TextView tvJustTry;
    public final android.widget.TextView tvRestore;
    public final android.widget.TextView tvTermPolicy;
    public final android.widget.TextView tvTermUse;
    /** The dialog's content panel: a tap above it closes the dialog (TrackGestureListener kind 3). */
    public final android.view.View contentContainer;
    /** The export dialog's names: its feature list (listView) and the export-without-pro row (rightPanel). */
    public final androidx.recyclerview.widget.RecyclerView rvExportFeature;
    public final android.widget.LinearLayout llExportWithoutVip;

    /** The feature list is the export-feature recycler view. */
    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        return rvExportFeature;
    }

    /** Bit 0: a full rebind was asked for. */
    public long mDirtyFlags = -1L;

    public DialogProFeatureTrialBindingImpl(View root) {
        // 24 is the array size: the root in slot 0 plus the 23 ids in the table.
        this(root, ViewDataBinding.mapBindings(root, 24, null, sViewsWithIds));
    }

    private DialogProFeatureTrialBindingImpl(View root, Object[] bindings) {
        super(null, root, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.TextView) bindings[5], (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) bindings[6], (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) bindings[7], (android.widget.TextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.view.View) bindings[15], (android.view.View) bindings[16]);
        this.lLTimer = (android.widget.LinearLayout) bindings[17];
        // tvOffer has no slot, so it is searched for separately and is null if the layout lacks
        // that id.
        this.tvOffer = root.findViewById(R.id.tvOffer);
        this.tvIapStatement = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.tvJustTry = (android.widget.TextView) bindings[19];
        this.tvRestore = (android.widget.TextView) bindings[20];
        this.tvTermPolicy = (android.widget.TextView) bindings[21];
        this.tvTermUse = (android.widget.TextView) bindings[22];
        this.contentContainer = (android.view.View) bindings[23];
        // This is slot 3 again, the same RecyclerView the superclass receives as its list.
        this.rvExportFeature = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        // This is slot 2, the same LinearLayout the superclass receives as its right panel.
        this.llExportWithoutVip = (android.widget.LinearLayout) bindings[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding under the library's dataBinding id, so the binding can
        // be found again from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a pass. Because mDirtyFlags already starts at -1,
        // hasPendingBindings is true from construction until executeBindings runs.
        invalidateAll();
    }

    /** No expressions are bound in this layout, so a pass only clears the flags. */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // Returns false whatever the arguments: nothing is observed, so a change notification
        // never marks this binding dirty.
        return false;
    }
}
