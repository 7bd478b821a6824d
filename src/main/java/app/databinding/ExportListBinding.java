/*
 * Holds the views of an export list screen (two header image buttons and a RecyclerView) plus the
 * ExportViewModel set for it. getViewModel() and setViewModel() read and write mAdapter directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;

public abstract class ExportListBinding extends ViewDataBinding {
    public final ImageView ivClose;
    public final ImageView ivBack;
    public final RecyclerView rvList;
    public ExportViewModel mAdapter;


    public ExportListBinding(Object obj, View view, ImageView imageView, ImageView imageView2, RecyclerView recyclerView) {
        super(view, 1, obj);
        this.ivClose = imageView;
        this.ivBack = imageView2;
        this.rvList = recyclerView;
    }

    /** The header's second button, the way home (ivClose; ivBack is the back arrow). */
    public ImageView getIvHome() {
        return ivClose;
    }

    /** The screen's export view model (mAdapter). */
    public ExportViewModel getViewModel() {
        return mAdapter;
    }

    /**
     * Only stores the model; it calls no invalidation or rebind.
     */
    public void setViewModel(ExportViewModel viewModel) {
        this.mAdapter = viewModel;
    }
}
