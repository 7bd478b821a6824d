/*
 * Keeps the views of a clip trim screen as public final fields so callers reach them without
 * lookups. The constructor hands the root and binding component to ViewDataBinding, then stores
 * each view; concrete subclasses must supply the binding methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ClipTrimBinding extends ViewDataBinding {

    public final ClipTrimUEView clipTrimView;
    public final TextView durationText;
    public final CircularProgressIndicator progressIndicator;
    public final TextView titleText;
    public final ImageView playButton;
    public final ImageView undoButton;
    public final ImageView redoButton;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final TextView timeText;
    public final AudioTrimTrackContainer audioTrackContainer;
    public final TextView startText;
    /** The play position label (the start_text view), as the excerpt player's seek listener names it. */
    public final TextView currentTimeText;
    public final TextView endText;

    /**
     * Each argument is stored as given, with no null check, so a null view leaves its field null
     * for the life of the binding, and final fields can't be reassigned later.
     */
    public ClipTrimBinding(Object bindingComponent, View root, ClipTrimUEView clipTrimView, TextView durationText, CircularProgressIndicator progressIndicator, TextView titleText, ImageView playButton, ImageView undoButton, ImageView redoButton, ImageView zoomInButton, ImageView zoomOutButton, TextView timeText, AudioTrimTrackContainer audioTrackContainer, TextView startText, TextView endText) {
        super(root, 0, bindingComponent);
        this.clipTrimView = clipTrimView;
        this.durationText = durationText;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.playButton = playButton;
        this.undoButton = undoButton;
        this.redoButton = redoButton;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.timeText = timeText;
        this.audioTrackContainer = audioTrackContainer;
        this.startText = startText;
        // currentTimeText and startText hold the same view, so setting text through either changes
        // what both show.
        this.currentTimeText = startText;
        this.endText = endText;
    }
}
