// Stand-in for ML Kit face detection (com.google.mlkit.vision.face.Face), which no registry here
// serves: a detected face with its landmarks. Nothing constructs one here: the stand-in detector
// finds no faces.
package face;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A face with its landmarks, kept by landmark type (FaceLandmark's ids: 4 left eye, 6 nose ...). */
public class DetectedFace extends FaceInfo {
    private final Map<Integer, FacePoint> landmarks = new HashMap<>();

    public DetectedFace(Rect boundingBox, float eulerX, float eulerY, float eulerZ, List<FacePoint> landmarks) {
        super(boundingBox, eulerX, eulerY, eulerZ);
        for (FacePoint point : landmarks) {
            this.landmarks.put(point.type, point);
        }
    }

    /** The landmark of [type], or null when it was not found. */
    public FacePoint getLandmark(int type) {
        return landmarks.get(type);
    }
}
