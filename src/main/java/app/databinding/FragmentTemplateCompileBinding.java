package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.export.ExportViewModel;

import com.vidma.editor.R;

/**
 * Base of the template compile screen (layout fragment_template_compile; BackHeaderBinding is its
 * implementation): the cover and the included progress row under the names the implementation reads.
 */
public abstract class FragmentTemplateCompileBinding extends ExportStatusBinding {
    public final ImageView coverView;
    public final ExportItemBinding statusView;

    public FragmentTemplateCompileBinding(Object bindingComponent, View root, ImageView ivCover, ImageView ivIcon, ExportItemBinding layoutExport) {
        super(bindingComponent, root, ivCover, ivIcon, layoutExport);
        this.coverView = ivCover;
        this.statusView = layoutExport;
    }
}
