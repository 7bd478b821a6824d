/*
 * Wraps the video player screen's inflated view tree and holds a typed reference to each control,
 * found once when the binding is built. Callers get a binding either by inflating the layout
 * through inflate or by wrapping an existing tree with bind. Both paths end in the private
 * constructor, which resolves every field through require, so a missing view fails at construction
 * rather than at first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meicam.sdk.NvsLiveWindow;
import com.vidma.editor.R;

/**
 * View binding of layout/activity_player, the screen of MediaPlayerActivityV2. The play button is
 * one view, named btnPlayPause where its tag and icon are read and playButton where it is clicked.
 * The seek bar runs in milliseconds; durationText shows the whole length, currentTimeText the
 * position.
 */
public final class ActivityPlayerBinding {
    public final ConstraintLayout root;
    public final NvsLiveWindow liveWindow;
    public final LinearLayout titleLl;
    public final ImageView playExitIv;
    public final TextView titleTv;
    public final ImageView editIv;
    public final ImageView shareIv;
    public final LinearLayout videoControlContainer;
    public final AppCompatImageView btnPlayPause;
    public final AppCompatImageView playButton;
    public final TextView currentTimeText;
    public final SeekBar seekBar;
    public final TextView durationText;

    /**
     * The root must itself be a ConstraintLayout, or the cast throws ClassCastException before any
     * lookup runs.
     */
    private ActivityPlayerBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.liveWindow = require(root, R.id.liveWindow);
        this.titleLl = require(root, R.id.title_ll);
        this.playExitIv = require(root, R.id.playExitIv);
        this.titleTv = require(root, R.id.title_tv);
        this.editIv = require(root, R.id.editIv);
        this.shareIv = require(root, R.id.shareIv);
        this.videoControlContainer = require(root, R.id.video_control_container);
        this.btnPlayPause = require(root, R.id.ivPlayer);
        // This is an alias, not a second lookup: both fields point at the same view, so a listener
        // or icon set through one is seen through the other.
        this.playButton = this.btnPlayPause;
        this.currentTimeText = require(root, R.id.left_time);
        this.seekBar = require(root, R.id.video_seek);
        this.durationText = require(root, R.id.right_time);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a container; the caller places the root, for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_player, null, false));
    }

    public static ActivityPlayerBinding bind(View root) {
        return new ActivityPlayerBinding(root);
    }

    /**
     * The cast is unchecked here, so a view of the wrong type only surfaces as a
     * ClassCastException where the result is assigned to a typed field.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
