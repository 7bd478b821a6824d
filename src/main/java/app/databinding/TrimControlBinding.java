/*
 * An abstract binding that holds playback and trim controls as final fields, set once by the
 * constructor: play, previous, next, mute, undo and cover images, a SeekBar, time, title and cover
 * texts, two Space views and a ConstraintLayout Group.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class TrimControlBinding extends ViewDataBinding {
    public final Space spaceLeft;
    public final Group groupControls;
    public final Space spaceRight;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivPrev;
    public final ImageView ivMute;
    public final SeekBar seekBar;
    public final TextView tvCurrentTime;
    public final TextView tvCover;
    public final TextView tvTitle;
    public final TextView tvTotalTime;
    public final ImageView ivCover;
    public final ImageView ivUndo;

    public TrimControlBinding(Object component, View root,
            ImageView ivPlay, ImageView ivPrev, ImageView ivNext, Space spaceLeft,
            ImageView ivUndo, Group groupControls, ImageView ivMute, SeekBar seekBar,
            TextView tvCurrentTime, TextView tvTotalTime, Space spaceRight,
            TextView tvTitle, TextView tvCover, ImageView ivCover) {
        super(root, 0, component);
        // The parameters arrive in a different order from the field declarations and are matched
        // by name here. The ImageView ones (ivPlay, ivPrev, ivNext, ivUndo, ivMute, ivCover) and
        // the TextView ones share types, so a caller that passes two of them out of order still
        // compiles.
        this.ivPlay = ivPlay;
        this.ivPrev = ivPrev;
        this.ivNext = ivNext;
        this.spaceLeft = spaceLeft;
        this.ivUndo = ivUndo;
        this.groupControls = groupControls;
        this.ivMute = ivMute;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.spaceRight = spaceRight;
        this.tvTitle = tvTitle;
        this.tvCover = tvCover;
        this.ivCover = ivCover;
    }
}
