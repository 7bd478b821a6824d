package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackContainer;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_template_video_trim (VideoTrimBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTemplateVideoTrimBinding extends TrimTrackBinding4 {
    public final android.widget.ImageView ivCancel;
    public final android.widget.ImageView ivConfirm;
    public final android.view.View trackView;

    public FragmentTemplateVideoTrimBinding(Object _bindingComponent, View _root, ImageView startIcon, ImageView endIcon, VideoTrimTrackContainer trackContainer, TextView startText, TextView endText, ClipTrimUEView clipTrimView) {
        super(_bindingComponent, _root, startIcon, endIcon, trackContainer, startText, endText, clipTrimView);
        this.ivCancel = _root.findViewById(R.id.ivCancel);
        this.ivConfirm = _root.findViewById(R.id.ivConfirm);
        this.trackView = _root.findViewById(R.id.trackView);
    }
}
