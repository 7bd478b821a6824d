/*
 * Adds named views for the export settings dialog on top of the positional fields that
 * ExportOptionsBinding keeps. The super call receives every argument first. After it, seven fields
 * alias arguments by position, and six others are searched for by id under the root, so those come
 * from the inflated tree and stay null if the layout lacks that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.export.InterceptTouchConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the layout dialog_export_settings (LayoutExportBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class DialogExportSettingsBinding extends ExportOptionsBinding {
    public final android.widget.TextView tvRemoveWatermark;
    public final android.widget.FrameLayout flExportNotice;
    public final androidx.constraintlayout.widget.Group groupPlaceholder;
    public final android.view.View spline2;
    public final SwitchCompat swRemoveWatermark;
    public final android.widget.TextView tvCommercialTip;
    public final TextView tvEmptyTrack;
    public final TextView tvFpsDes;
    public final TextView tvGif;
    public final TextView tvNonCommercial;
    public final TextView tvResolutionDes;
    public final TextView tvVideo;
    public final View vTabBg;

    /**
     * Arguments map by position, not by name: thirdLabel becomes tvFpsDes, fourthLabel becomes
     * tvGif, fifthLabel becomes tvResolutionDes, seventhLabel becomes tvEmptyTrack, eighthLabel
     * becomes tvNonCommercial, secondSwitch becomes swRemoveWatermark and firstDivider becomes
     * vTabBg. Reordering the implementation's call would swap these views without any error.
     */
    public DialogExportSettingsBinding(Object bindingComponent, View root, TextView titleText, InterceptTouchConstraintLayout interceptLayout, LinearLayout contentLayout, Group optionGroup, SliderPanelBinding headerInclude, SeekBarPanelBinding2 footerInclude, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, View firstDivider, View secondDivider, SwitchCompat firstSwitch, SwitchCompat secondSwitch, TextView firstLabel, AppCompatTextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel, View bottomDivider) {
        super(bindingComponent, root, titleText, interceptLayout, contentLayout, optionGroup, headerInclude, footerInclude, firstIcon, secondIcon, thirdIcon, firstDivider, secondDivider, firstSwitch, secondSwitch, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel, eighthLabel, bottomDivider);
        this.tvRemoveWatermark = root.findViewById(R.id.tvRemoveWatermark);
        this.flExportNotice = root.findViewById(R.id.flExportNotice);
        this.groupPlaceholder = root.findViewById(R.id.groupPlaceholder);
        this.spline2 = root.findViewById(R.id.spline2);
        // The watermark switch comes from secondSwitch. firstSwitch, firstLabel, secondLabel,
        // sixthLabel and the other arguments not named here are kept only by the superclass.
        this.swRemoveWatermark = secondSwitch;
        this.tvCommercialTip = root.findViewById(R.id.tvCommercialTip);
        this.tvEmptyTrack = seventhLabel;
        this.tvFpsDes = thirdLabel;
        this.tvGif = fourthLabel;
        this.tvNonCommercial = eighthLabel;
        this.tvResolutionDes = fifthLabel;
        this.tvVideo = root.findViewById(R.id.tvVideo);
        this.vTabBg = firstDivider;
    }
}
