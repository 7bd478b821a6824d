// Stand-in for ML Kit face detection (com.google.mlkit.vision.face.FaceDetector), which no
// registry here serves: a face detector as its owner closes it.
package face;

public interface FaceDetectorHandle {
    void close();
}
