// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common.InputImage), which no registry
// here serves: a frame handed to a detector.
package vision;

import android.graphics.Bitmap;

public class FrameImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;

    public FrameImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }
}
