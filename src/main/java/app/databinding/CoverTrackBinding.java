/*
 * Abstract binding that keeps two view references for subclasses to pass in: the cover track
 * scroll view and its container layout. With zero local fields, it registers no observables.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackScrollView;

public abstract class CoverTrackBinding extends androidx.databinding.ViewDataBinding {
    public final CoverTrackScrollView rvTrack;
    public final ConstraintLayout clContainer;

    public CoverTrackBinding(Object bindingComponent, View root, CoverTrackScrollView android_id_rvTrack, ConstraintLayout android_id_clContainer) {
        super(root, 0, bindingComponent);
        this.rvTrack = android_id_rvTrack;
        this.clContainer = android_id_clContainer;
    }
}
