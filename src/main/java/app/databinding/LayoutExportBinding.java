/*
 * Binds an export settings dialog that contains two included sub-bindings, headerInclude and
 * footerInclude, and folds their state into its own. Change events reach r with local id 0 for the
 * header and 1 for the footer, which set dirty bits 1 and 2; invalidateAll sets bit 4 and also
 * invalidates both includes. executeBindings clears the bits and then has each include run its own
 * pending work. hasPendingBindings reports true when either this binding or an include still has
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;

import com.synerix.android.mvmaker.mveditor.edit.music.db.IncludedLayouts;
import com.synerix.android.mvmaker.mveditor.export.InterceptTouchConstraintLayout;
import com.vidma.editor.R;

public final class LayoutExportBinding extends DialogExportSettingsBinding {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // 32 slots: the root in slot 0, the two included layouts in slots 1 and 2, and 29 mapped
        // views in slots 3 to 31.
        IncludedLayouts includes = new IncludedLayouts(32);
        INCLUDES = includes;
        String[] layouts = new String[]{"layout_export_seekbar_frame_rate", "layout_export_seekbar_resolution"};
        // The three arrays pair by position, so slot 1 goes with the frame-rate layout and slot 2
        // with the resolution layout, both under slot 0.
        INCLUDES.setIncludes(0, new int[]{1, 2}, new int[]{R.layout.layout_export_seekbar_frame_rate, R.layout.layout_export_seekbar_resolution}, layouts);
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.ViewIds.vTabBg, 3);
        VIEW_ID_MAP.put(R.ViewIds.tvVideo, 4);
        VIEW_ID_MAP.put(R.ViewIds.tvGif, 5);
        VIEW_ID_MAP.put(R.ViewIds.ivClose, 6);
        VIEW_ID_MAP.put(R.ViewIds.tvFps, 7);
        VIEW_ID_MAP.put(R.ViewIds.tvFpsDes, 8);
        VIEW_ID_MAP.put(R.ViewIds.tvResolution, 9);
        VIEW_ID_MAP.put(R.ViewIds.tvResolutionDes, 10);
        VIEW_ID_MAP.put(R.ViewIds.tvExportPlaceholder, 11);
        VIEW_ID_MAP.put(R.ViewIds.ivExportInfo, 12);
        VIEW_ID_MAP.put(R.ViewIds.ivDropdown, 13);
        VIEW_ID_MAP.put(R.ViewIds.tvEmptyTrack, 14);
        VIEW_ID_MAP.put(R.ViewIds.swExportPlaceholder, 15);
        VIEW_ID_MAP.put(R.ViewIds.groupPlaceholder, 16);
        VIEW_ID_MAP.put(R.ViewIds.spline, 17);
        VIEW_ID_MAP.put(R.ViewIds.tvNonCommercial, 18);
        VIEW_ID_MAP.put(R.ViewIds.tvCommercialTip, 19);
        VIEW_ID_MAP.put(R.ViewIds.spline2, 20);
        VIEW_ID_MAP.put(R.ViewIds.tvRemoveWatermark, 21);
        VIEW_ID_MAP.put(R.ViewIds.swRemoveWatermark, 22);
        VIEW_ID_MAP.put(R.ViewIds.tvClipVideo, 23);
        VIEW_ID_MAP.put(R.ViewIds.swClipVideo, 24);
        VIEW_ID_MAP.put(R.ViewIds.tvMergeClip, 25);
        VIEW_ID_MAP.put(R.ViewIds.swMergeClip, 26);
        VIEW_ID_MAP.put(R.ViewIds.tvUniversalTemplate, 27);
        VIEW_ID_MAP.put(R.ViewIds.swUniversalTemplate, 28);
        VIEW_ID_MAP.put(R.ViewIds.btnExport, 29);
        VIEW_ID_MAP.put(R.ViewIds.btnExportTemplate, 30);
        VIEW_ID_MAP.put(R.ViewIds.flExportNotice, 31);
    }

    /**
     * Views pass straight to the superclass. dirtyFlags keeps its default 0, so nothing is pending
     * until invalidateAll or a change event sets a bit.
     */
    public LayoutExportBinding(Object bindingComponent, View root, TextView textView1, InterceptTouchConstraintLayout constraintLayout, LinearLayout linearLayout, Group group, SliderPanelBinding sliderPanel, SeekBarPanelBinding2 seekBarPanel, ImageView imageView1, ImageView imageView2, ImageView imageView3, View view1, View view2, SwitchCompat switch1, SwitchCompat switch2, TextView textView2, AppCompatTextView appCompatTextView, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view3) {
        super(bindingComponent, root, textView1, constraintLayout, linearLayout, group, sliderPanel, seekBarPanel, imageView1, imageView2, imageView3, view1, view2, switch1, switch2, textView2, appCompatTextView, textView3, textView4, textView5, textView6, textView7, textView8, view3);
    }

    /**
     * Only field id 0, a change to the whole included binding, marks bit 2. Any other id returns
     * false and leaves the flags as they are.
     */
    private boolean onChangeFooterInclude(SliderPanelBinding binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }

    /**
     * Same rule as the footer handler, but for the header include and bit 1.
     */
    private boolean onChangeHeaderInclude(SeekBarPanelBinding2 binding, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared before the includes run, so a change raised while they run sets a
        // fresh bit instead of being wiped.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        this.headerInclude.executePendingBindings();
        this.footerInclude.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Even when this binding is clean, pending work in the header or the footer still counts
        // as pending.
        if(!this.headerInclude.hasPendingBindings()) {
            if(!this.footerInclude.hasPendingBindings()) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any header or footer bits already set, rather than adding to
            // them.
            this.dirtyFlags = 4L;
        }

        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean r(int localFieldId, int fieldId, Object object) {
        // The ids line up with the handlers: 0 is the header (bit 1) and 1 is the footer (bit 2).
        // An unknown id is ignored.
        switch(localFieldId) {
        case 0:
            return this.onChangeHeaderInclude((SeekBarPanelBinding2)object, fieldId);
        case 1:
            return this.onChangeFooterInclude((SliderPanelBinding)object, fieldId);
        default:
            return false;
        }
    }
}
