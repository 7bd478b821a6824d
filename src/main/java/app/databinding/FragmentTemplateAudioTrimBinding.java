package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;

import com.vidma.editor.R;

/**
 * Base of the layout fragment_template_audio_trim (AudioTrimBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class FragmentTemplateAudioTrimBinding extends TrimTrackBinding3 {
    public final ImageView ivCancel;
    public final ImageView ivConfirm;

    public FragmentTemplateAudioTrimBinding(java.lang.Object _bindingComponent, View _root, com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView clipTrimView, android.widget.ImageView startIcon, android.widget.ImageView endIcon, com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer audioTrackView, android.widget.TextView durationText) {
        super(_bindingComponent, _root, clipTrimView, startIcon, endIcon, audioTrackView, durationText);
        this.ivCancel = startIcon;
        this.ivConfirm = endIcon;
    }
}
