// Stand-in for ML Kit face detection (com.google.mlkit.vision.face.Face), which no registry here
// serves, under the name the face effects read it by: a detected face. Nothing constructs one
// here: the stand-in detector finds no faces.
package face;

import android.graphics.Rect;

/**
 * A face found in a frame: its bounds (boundingBox, also read as bounds) in the frame's pixels and
 * its head angles in degrees (eulerX/Y/Z, also read as pitch/yaw/roll and rotationX/Y/Z).
 */
public class FaceInfo {
    public final Rect boundingBox;
    public final Rect bounds;
    public final float eulerX;
    public final float eulerY;
    public final float eulerZ;
    public final float pitch;
    public final float yaw;
    public final float roll;
    public final float rotationX;
    public final float rotationY;
    public final float rotationZ;

    public FaceInfo(Rect boundingBox, float eulerX, float eulerY, float eulerZ) {
        this.boundingBox = boundingBox;
        this.bounds = boundingBox;
        this.eulerX = eulerX;
        this.eulerY = eulerY;
        this.eulerZ = eulerZ;
        this.pitch = eulerX;
        this.yaw = eulerY;
        this.roll = eulerZ;
        this.rotationX = eulerX;
        this.rotationY = eulerY;
        this.rotationZ = eulerZ;
    }
}
