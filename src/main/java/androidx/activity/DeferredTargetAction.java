package androidx.activity;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverCropActivity;
import com.synerix.android.mvmaker.mveditor.edit.stick.widget.CustomCropView;
import com.vidma.editor.R;

/**
 * The program's deferred actions on one target, picked by kind (not a class of androidx.activity).
 */
public final class DeferredTargetAction implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTargetAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                fitCropWindow((CoverCropActivity) target);
                return;
            default:
                throw new IllegalStateException("DeferredTargetAction: no action for kind " + kind);
        }
    }

    /**
     * CoverCropActivity: the cover has loaded into the full preview; the crop window is fitted to
     * where the image is drawn (its four corners in the crop view's coordinates).
     */
    private static void fitCropWindow(CoverCropActivity activity) {
        ImageView preview = activity.findViewById(R.id.ivFullPreview);
        CustomCropView cropView = activity.findViewById(R.id.cropView);
        if (preview == null || cropView == null) {
            return;
        }
        Drawable drawable = preview.getDrawable();
        if (drawable == null) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float[] corners = {0f, 0f, width, 0f, width, height, 0f, height};
        preview.getImageMatrix().mapPoints(corners);
        float dx = preview.getLeft() + preview.getPaddingLeft() - cropView.getLeft();
        float dy = preview.getTop() + preview.getPaddingTop() - cropView.getTop();
        for (int i = 0; i < corners.length; i += 2) {
            corners[i] += dx;
            corners[i + 1] += dy;
        }
        cropView.setImageBoundPoints(corners, cropView.getWidth(), cropView.getHeight());
    }
}
