// Stand-in for ML Kit's on-device face detector engine, which no registry here serves: there is no
// face model here, so it finds no faces in any frame.
package detection;

import face.DetectedFace;
import face.DetectionOptions;

import java.util.Collections;
import java.util.List;

import vision.FrameImage;

public class DetectorEngine {
    public final DetectionOptions options;

    public DetectorEngine(DetectionOptions options) {
        this.options = options;
    }

    /** The faces in [image]: none, since no face model is available. */
    public List<DetectedFace> detect(FrameImage image) {
        return Collections.emptyList();
    }
}
