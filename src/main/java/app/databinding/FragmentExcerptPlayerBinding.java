/*
 * Names the excerpt player's views for the player on top of ClipTrimBinding. The constructor hands
 * all thirteen views to the superclass in its order, then stores ten of them again under player
 * names. The mapping is by argument position, not by meaning, and nothing is looked up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.ClipTrimUEView;

import com.vidma.editor.R;

/**
 * Base of the music excerpt player (layout fragment_excerpt_player; ClipTrimBinding2 is its
 * implementation) with its views under their ids, as the player reads them.
 */
public abstract class FragmentExcerptPlayerBinding extends ClipTrimBinding {
    public final TextView btnAdd;
    public final CircularProgressIndicator cpPlay;
    public final TextView duration;
    public final ImageView ivCover;
    public final ImageView ivFavorite;
    public final ImageView ivNext;
    public final ImageView ivPlayOrPause;
    public final ImageView ivPrevious;
    public final TextView name;
    public final TextView txCurrentTime;

    /**
     * The parameter names describe ClipTrimBinding's slots, not what the player shows. For
     * example, the second view, durationText, becomes btnAdd, and titleText becomes duration.
     * clipTrimView, audioTrackContainer and startText get no player name here.
     */
    public FragmentExcerptPlayerBinding(Object bindingComponent, View root, ClipTrimUEView clipTrimView, TextView durationText, CircularProgressIndicator progressIndicator, TextView titleText, ImageView playButton, ImageView undoButton, ImageView redoButton, ImageView zoomInButton, ImageView zoomOutButton, TextView timeText, AudioTrimTrackContainer audioTrackContainer, TextView startText, TextView endText) {
        super(bindingComponent, root, clipTrimView, durationText, progressIndicator, titleText, playButton, undoButton, redoButton, zoomInButton, zoomOutButton, timeText, audioTrackContainer, startText, endText);
        this.btnAdd = durationText;
        this.cpPlay = progressIndicator;
        this.duration = titleText;
        this.ivCover = playButton;
        this.ivFavorite = undoButton;
        this.ivNext = redoButton;
        this.ivPlayOrPause = zoomInButton;
        this.ivPrevious = zoomOutButton;
        this.name = timeText;
        // txCurrentTime takes the last argument, endText, and skips startText and
        // audioTrackContainer before it.
        this.txCurrentTime = endText;
    }
}
