// Stand-in for ML Kit face detection (com.google.mlkit.vision.face.FaceDetectorOptions), which no
// registry here serves: what a face detector is asked to find.
package face;

/** Landmark, contour, classification and performance modes; equal options share a detector. */
public final class DetectionOptions {
    public final int landmarkMode;
    public final int contourMode;
    public final int classificationMode;
    public final int performanceMode;

    public DetectionOptions(int landmarkMode, int contourMode, int classificationMode, int performanceMode) {
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DetectionOptions)) {
            return false;
        }
        DetectionOptions o = (DetectionOptions) other;
        return landmarkMode == o.landmarkMode && contourMode == o.contourMode
                && classificationMode == o.classificationMode && performanceMode == o.performanceMode;
    }

    @Override
    public int hashCode() {
        return ((landmarkMode * 31 + contourMode) * 31 + classificationMode) * 31 + performanceMode;
    }
}
