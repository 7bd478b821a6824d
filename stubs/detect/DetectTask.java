// Stand-in for ML Kit's face detection task, which no registry here serves: one frame through a
// detector's engine.
package detect;

import detection.FaceDetectorClient;

import face.DetectedFace;

import java.util.List;
import java.util.concurrent.Callable;

import vision.FrameImage;

public class DetectTask implements Callable<List<DetectedFace>> {
    private final FaceDetectorClient client;
    private final FrameImage image;

    public DetectTask(FaceDetectorClient client, FrameImage image) {
        this.client = client;
        this.image = image;
    }

    @Override
    public List<DetectedFace> call() {
        return client.engine.detect(image);
    }
}
