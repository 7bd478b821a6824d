package vb;

/**
 * The same slide as {@link transition.SlideTransition}, under the package EventCreationFragment
 * imports it from (there: Material's shared-axis motion on z, forward or backward).
 */
public class SlideTransition extends transition.SlideTransition {

    public SlideTransition(int gravity) {
        super(gravity);
    }

    public SlideTransition(int axis, boolean forward) {
        super(axis, forward);
    }
}
