/*
 * Holds a layout's root ConstraintLayout and its TopSongsLayout, both given by a subclass and
 * stored once after the root and binding component are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.TopSongsLayout;

public abstract class TopSongsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TopSongsLayout topSongsView;

    public TopSongsBinding(Object obj, View view, ConstraintLayout constraintLayout, TopSongsLayout topSongsLayout) {
        super(view, 0, obj);
        this.rootLayout = constraintLayout;
        this.topSongsView = topSongsLayout;
    }
}
