package transition;

import androidx.transition.Slide;
import androidx.transition.TransitionSet;

import com.google.android.material.transition.MaterialSharedAxis;

/**
 * The slide a fragment enters or leaves with. With one number it slides in from, or out to, that
 * edge (a Gravity value: 3 left, 5 right, 48 top, 80 bottom; EventCollector sets 5 to enter and 3 to
 * exit a music list). With a number and a direction it is Material's shared-axis motion on that
 * axis (0 x, 1 y, 2 z), forward or backward (BaseIapFragment, axis x). Callers set the duration
 * on it, which applies to the motion inside.
 */
public class SlideTransition extends TransitionSet {

    public SlideTransition(int gravity) {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new Slide(gravity));
    }

    public SlideTransition(int axis, boolean forward) {
        setOrdering(ORDERING_TOGETHER);
        addTransition(new MaterialSharedAxis(axis, forward));
    }
}
