package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;
import com.synerix.android.mvmaker.mveditor.widget.squareprogressbar.SquareProgressBar;

/**
 * View fields are fixed at construction; only mAdapter may be reassigned afterwards.
 */
public abstract class ExportItemBinding extends ViewDataBinding {
    public final ImageView ivBadge;
    public final ImageView ivIcon;
    public final ImageView ivThumbnail;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutRight;
    public final SquareProgressBar progressBar;
    public final TextView tvSize;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public ExportViewModel mAdapter;


    /**
     * Views are matched by position: the first ImageView becomes ivIcon and the second ivBadge, so
     * swapping same-typed arguments still compiles but wires the wrong views.
     */
    public ExportItemBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, SquareProgressBar squareProgressBar, TextView textView, TextView textView2, TextView textView3) {
        super(view, 1, obj);
        this.ivIcon = imageView;
        this.ivBadge = imageView2;
        this.ivThumbnail = imageView3;
        this.layoutLeft = linearLayout;
        this.layoutRight = linearLayout2;
        this.progressBar = squareProgressBar;
        this.tvTitle = textView;
        this.tvSubtitle = textView2;
        this.tvSize = textView3;
    }

    // The row's views under the names the template export screens use.

    /** The export view model bound to the row (mAdapter). */
    public ExportViewModel getViewModel() {
        return mAdapter;
    }

    public void setViewModel(ExportViewModel viewModel) {
        this.mAdapter = viewModel;
    }

    /** The status line (tvSize: "exporting n%", then the result). */
    public TextView getTvExportStatus() {
        return tvSize;
    }

    /** The cover with the export progress around it (progressBar). */
    public SquareProgressBar getProgressView() {
        return progressBar;
    }

    /** The exported item's name (tvTitle). */
    public TextView getTvName() {
        return tvTitle;
    }
}
