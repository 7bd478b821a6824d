package speedview;

import com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView;

/**
 * Told by the curve-speed editor (NvBezierSpeedView) where on the clip its cursor now is, which
 * point is selected and its changed curve.
 */
public interface SeekListener {
    /** position: the cursor's place in the clip's original time, in microseconds. */
    void onSeekPosition(NvBezierSpeedView view, long position);

    /** speed: the curve's new speed string; position: the cursor's place, as in onSeekPosition. */
    void onSpeedChanged(NvBezierSpeedView view, String speed, long position);

    /** index: the point now selected, -1 when none. */
    void onSelectPoint(NvBezierSpeedView view, int index);
}
