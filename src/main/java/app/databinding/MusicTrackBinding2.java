/*
 * Abstract binding for a music track row: name, progress ring, duration, play, delete, move, lock
 * and wave icons, a time text, a range seek bar and a hint text. It only stores the views it is
 * given and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerix.android.mvmaker.mveditor.edit.music.widget.RangeSeekBarContainer;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class MusicTrackBinding2 extends androidx.databinding.ViewDataBinding {



    public final RangeSeekBarContainer rsbRange;



    public final CircularProgressIndicator cpiProgress;



    public final ImageView ivDelete;



    public final ImageView ivLock;



    public final ImageView ivMove;



    public final ImageView ivPlay;



    public final ImageView ivWave;



    public final TextView tvDuration;



    public final TextView tvHint;



    public final TextView tvName;



    public final TextView tvTime;

    /**
     * Parameter order differs from field order. The five ImageViews (ivPlay, ivDelete, ivMove,
     * ivLock, ivWave) and the four TextViews share types, so a wrong order still compiles.
     */
    public MusicTrackBinding2(Object _bindingComponent, View _root, TextView tvName, CircularProgressIndicator cpiProgress, TextView tvDuration, ImageView ivPlay, ImageView ivDelete, ImageView ivMove, ImageView ivLock, ImageView ivWave, TextView tvTime, RangeSeekBarContainer rsbRange, TextView tvHint) {
        super(_root, 0, _bindingComponent);
        this.tvName = tvName;
        this.cpiProgress = cpiProgress;
        this.tvDuration = tvDuration;
        this.ivPlay = ivPlay;
        this.ivDelete = ivDelete;
        this.ivMove = ivMove;
        this.ivLock = ivLock;
        this.ivWave = ivWave;
        this.tvTime = tvTime;
        this.rsbRange = rsbRange;
        this.tvHint = tvHint;
    }
}
