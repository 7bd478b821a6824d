package adjust;

import com.synerix.android.mvmaker.base.BaseFragment;

import listener.OnValueChangeListener;

/**
 * The value listener of an effect's adjust panel: host is the panel fragment, type says which of
 * its values the ruler sets (0 = the first of a pair, 1 = the second, anything else = the single
 * value). RulerView reads both when its value changes.
 */
public class BaseVfx implements OnValueChangeListener {

    public final BaseFragment host;

    public final int type;

    public BaseVfx(BaseFragment host, int type) {
        this.host = host;
        this.type = type;
    }
}
