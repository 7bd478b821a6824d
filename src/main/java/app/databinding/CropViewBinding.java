package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.stick.widget.CustomCropView;

/**
 * Abstract binding that holds a crop view, a frame and three image views.
 */
public abstract class CropViewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final ImageView ivEnd;
    public final ImageView ivPreview;
    public final ImageView ivStart;
    public final CustomCropView cropView;

    /**
     * The crop view comes first, and the three images are taken in start, end, preview order. This
     * differs from the field order.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivConfirm;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivFullPreview;
    /** The progress overlay shown while the crop is saved (flProcess; null where a layout lacks it). */
    public final android.widget.FrameLayout flProcess;
    public CropViewBinding(Object obj, View view, CustomCropView customCropView, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3) {
        super(view, 0, obj);
        this.ivConfirm = view.findViewById(com.vidma.editor.R.id.ivConfirm);
        this.ivFullPreview = view.findViewById(com.vidma.editor.R.id.ivFullPreview);
        this.flProcess = view.findViewById(com.vidma.editor.R.id.flProcess);
        this.cropView = customCropView;
        this.frameLayout = frameLayout;
        this.ivStart = imageView;
        this.ivEnd = imageView2;
        this.ivPreview = imageView3;
    }
}
