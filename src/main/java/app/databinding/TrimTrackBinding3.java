/*
 * Abstract binding that keeps five views, the clip and audio trim views among them, as final
 * fields. They arrive through the constructor in a fixed order. It reserves zero observed local
 * fields, so it holds references only and leaves all binding work to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;

public abstract class TrimTrackBinding3 extends androidx.databinding.ViewDataBinding {

    public final ClipTrimUEView clipTrimView;

    public final ImageView startIcon;

    public final ImageView endIcon;

    public final AudioTrimTrackContainer audioTrackView;

    public final TextView durationText;

    public TrimTrackBinding3(java.lang.Object _bindingComponent, View _root, com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView clipTrimView, android.widget.ImageView startIcon, android.widget.ImageView endIcon, com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer audioTrackView, android.widget.TextView durationText) {
        super(_root, 0, _bindingComponent);
        this.clipTrimView = clipTrimView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.audioTrackView = audioTrackView;
        this.durationText = durationText;
    }

}
