package app.color;

import com.synerix.android.mvmaker.mveditor.edit.fragment.background.BackgroundArchive;
import com.synerix.android.mvmaker.mveditor.edit.fragment.background.view.BackgroundAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterEffectAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.filter.FilterItem;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.TransitionAdapter;
import com.synerix.android.mvmaker.mveditor.edit.fragment.transition.data.TransitionItem;

/**
 * A pending selection or a guide text, chosen by type: 3 a background item (extra = the view, data
 * = the item), 4 a filter item, 5 a transition item (extra = the adapter), each with its position in
 * index; 6 a guide step's text (index = the text resource, extra = the Lottie asset).
 */
public final class GradientColor {
    public int type;
    public Object data;
    public int index;
    public Object extra;

    public GradientColor(int index, String text) {
        this.type = 6;
        this.index = index;
        this.data = null;
        this.extra = text;
    }

    public GradientColor(BackgroundAdapter backgroundView, BackgroundArchive backgroundItem, int position) {
        super();
        this.type = 3;
        this.extra = backgroundView;
        this.data = backgroundItem;
        this.index = position;
    }

    public GradientColor(TransitionAdapter transitionAdapter, TransitionItem transitionItem, int position) {
        super();
        this.type = 5;
        this.extra = transitionAdapter;
        this.data = transitionItem;
        this.index = position;
    }

    public GradientColor(FilterEffectAdapter filterAdapter, FilterItem filterItem, int position) {
        super();
        this.type = 4;
        this.extra = filterAdapter;
        this.data = filterItem;
        this.index = position;
    }
}
