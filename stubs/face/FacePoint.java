// Stand-in for ML Kit face detection (com.google.mlkit.vision.face.FaceLandmark), which no
// registry here serves: one landmark of a face.
package face;

import android.graphics.PointF;

/** A landmark of [type] at [position] (frame pixels). */
public class FacePoint {
    public final int type;
    public final PointF position;

    public FacePoint(int type, PointF position) {
        this.type = type;
        this.position = position;
    }
}
