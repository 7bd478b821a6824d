/*
 * Abstract holder for a preview panel made of four ConstraintLayout panels, a circular thumbnail,
 * two icons, a progress bar, three plain views, four action texts, status and name texts and a
 * SurfaceView, plus one view looked up by id. It extends ItemTemplatePreviewBinding and passes it
 * only the binding object and the root view. Every other view is stored here as the caller gives
 * it, with no dirty state of its own.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.widget.CircularImageView;

public abstract class PreviewPanelBinding extends ItemTemplatePreviewBinding {
    public final AppCompatTextView actionFour;
    public final AppCompatTextView actionOne;
    public final AppCompatTextView actionThree;
    public final AppCompatTextView actionTwo;
    public final ImageView badgeImage;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout panelBottom;
    public final ConstraintLayout panelMiddle;
    public final ConstraintLayout panelOverlay;
    public final ConstraintLayout panelTop;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final CircularImageView thumbnailView;
    public final View divider;
    public final TextView nameText;
    public final View dividerStart;
    public final View dividerEnd;
    public final LinearLayout contentLayout;
    public final SurfaceView previewSurface;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.view.View btnReport;
    /**
     * The arguments come in a different order from the fields. The first View is the divider and
     * the TextView after it is the name, while the last TextView, textView6, is the status text
     * that comes just before the SurfaceView.
     */
    public PreviewPanelBinding(Object obj, View view, View view2, TextView textView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, CircularImageView circularImageView, ImageView imageView, AppCompatImageView appCompatImageView, LinearLayout linearLayout, ProgressBar progressBar, View view3, View view4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, TextView textView6, SurfaceView surfaceView) {
        super(obj, view);
        // The view is looked up on the root before the other fields are set. It is typed as plain
        // View, so callers must cast it to use anything more specific.
        this.btnReport = view.findViewById(com.vidma.editor.R.id.btnReport);
        this.divider = view2;
        this.nameText = textView;
        // The four ConstraintLayout arguments are stored in argument order as the top, middle,
        // bottom and overlay panels.
        this.panelTop = constraintLayout;
        this.panelMiddle = constraintLayout2;
        this.panelBottom = constraintLayout3;
        this.panelOverlay = constraintLayout4;
        this.thumbnailView = circularImageView;
        this.badgeImage = imageView;
        this.iconImage = appCompatImageView;
        this.contentLayout = linearLayout;
        this.progressBar = progressBar;
        // The third and fourth View arguments become the start and end dividers.
        this.dividerStart = view3;
        this.dividerEnd = view4;
        // The four AppCompatTextView arguments become actions one to four in order.
        this.actionOne = appCompatTextView;
        this.actionTwo = appCompatTextView2;
        this.actionThree = appCompatTextView3;
        this.actionFour = appCompatTextView4;
        this.statusText = textView6;
        this.previewSurface = surfaceView;
    }
}
