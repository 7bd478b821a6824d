package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;

/**
 * Export status base. It passes 2 as the local field count and nests an ExportItemBinding as
 * layoutExport.
 */
public abstract class ExportStatusBinding extends androidx.databinding.ViewDataBinding {

    // variables
    public ExportViewModel mHandler;

    // views
    public final ImageView ivCover;
    public final ImageView ivIcon;
    public final ExportItemBinding layoutExport;

    // constructor
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivBack;
    public ExportStatusBinding(Object bindingComponent, View root
        , ImageView ivCover, ImageView ivIcon, ExportItemBinding layoutExport) {
        // mHandler is not set here and stays null until assigned.
        super(root, 2, bindingComponent);
        this.ivBack = root.findViewById(com.vidma.editor.R.id.ivBack);
        this.ivCover = ivCover;
        this.ivIcon = ivIcon;
        this.layoutExport = layoutExport;
    }

    /** The included progress row (layoutExport) under the names the template compile screen uses. */
    public ExportItemBinding getLayoutCompile() {
        return layoutExport;
    }

    public ExportItemBinding getExportLayout() {
        return layoutExport;
    }

    /** The screen's view model (mHandler). */
    public ExportViewModel getViewModel() {
        return mHandler;
    }

    public void setViewModel(ExportViewModel viewModel) {
        this.mHandler = viewModel;
    }

    /** The home button: the header's bound image (ivIcon; the id ivBack one is the back arrow). */
    public ImageView getIvHome() {
        return ivIcon;
    }
}
