package expand;

import android.view.View;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

/**
 * Taps on an ExpandAnimationView: kind 0 the pill, 1 its arrow. Either one opens the items when
 * they are closed and closes them when they are open.
 */
public final class ExpandViewClickListener implements View.OnClickListener {
    public final ExpandAnimationView view;
    public final int kind;

    public ExpandViewClickListener(ExpandAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        this.view.toggle();
    }
}
