package speedview;

/**
 * One point of the curve-speed editor's bezier curve (x = position along the clip, y = speed
 * level); the curve solver (MediaEditUtils.solveCubicBezier) works on x.
 */
public class BezierPoint {

    public float x;

    public float y;

    public BezierPoint() {
    }

    public BezierPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
