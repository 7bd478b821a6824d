/*
 * Holds the single CoverTrackView of its layout, given by a subclass, after the root and binding
 * component are passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackView;

public abstract class CoverTrackBinding3 extends ViewDataBinding {
    public final CoverTrackView coverTrackView;

    public CoverTrackBinding3(Object obj, View view, CoverTrackView coverTrackView2) {
        super(view, 0, obj);
        this.coverTrackView = coverTrackView2;
    }
}
