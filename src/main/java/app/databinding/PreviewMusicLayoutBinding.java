/*
 * Gives the music preview player's views second names on top of the track row binding it extends.
 * The constructor passes every view up unchanged, then keeps ten of them again in fields named for
 * the player's controls, so both sets of names point at the same view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.synerix.android.mvmaker.mveditor.edit.music.widget.RangeSeekBarContainer;

import com.vidma.editor.R;

/**
 * Base of the music preview player (layout preview_music_layout; MusicPlayerBinding is its
 * implementation) with its views under their ids, as the player reads them.
 */
public abstract class PreviewMusicLayoutBinding extends MusicTrackBinding2 {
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
     * The mapping goes by parameter position, not by name: ivLock becomes ivPlayOrPause and tvTime
     * becomes name, for example. rsbRange goes only to the superclass, so no player field holds
     * it. Swapping two ImageView parameters here would still compile but would swap the controls.
     */
    public PreviewMusicLayoutBinding(Object _bindingComponent, View _root, TextView tvName, CircularProgressIndicator cpiProgress, TextView tvDuration, ImageView ivPlay, ImageView ivDelete, ImageView ivMove, ImageView ivLock, ImageView ivWave, TextView tvTime, RangeSeekBarContainer rsbRange, TextView tvHint) {
        super(_bindingComponent, _root, tvName, cpiProgress, tvDuration, ivPlay, ivDelete, ivMove, ivLock, ivWave, tvTime, rsbRange, tvHint);
        this.btnAdd = tvName;
        this.cpPlay = cpiProgress;
        this.duration = tvDuration;
        this.ivCover = ivPlay;
        this.ivFavorite = ivDelete;
        this.ivNext = ivMove;
        this.ivPlayOrPause = ivLock;
        this.ivPrevious = ivWave;
        this.name = tvTime;
        this.txCurrentTime = tvHint;
    }
}
