package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meicam.sdk.NvsLiveWindowExt;

public abstract class LiveWindowBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView imageView;
    public final AppCompatImageView iconView;
    public final TextView titleText;
    public final NvsLiveWindowExt liveWindow;
    public final ImageView overlayIcon;
    public final RangeSeekBinding playbackControl;
    public final TextView timeText;
    public final LinearLayout controlsLayout;
    public final SeekBar progressBar;

    /**
     * Assigned in parameter order. playbackControl is a nested RangeSeekBinding rather than a
     * view.
     */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView ivOk;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final androidx.appcompat.widget.AppCompatImageView ivPlayer;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.ImageView playExitIv;
    public LiveWindowBinding(Object safe, View view, ImageView imageView, AppCompatImageView iconView, TextView titleText,
                                NvsLiveWindowExt liveWindow, ImageView overlayIcon, RangeSeekBinding playbackControl,
                                TextView timeText, LinearLayout controlsLayout, SeekBar progressBar) {
        // Passes 1 as the second argument, where the other bindings here pass 0.
        super(view, 1, safe);
        this.ivOk = view.findViewById(com.vidma.editor.R.id.ivOk);
        this.ivPlayer = view.findViewById(com.vidma.editor.R.id.ivPlayer);
        this.playExitIv = view.findViewById(com.vidma.editor.R.id.playExitIv);
        this.imageView = imageView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.liveWindow = liveWindow;
        this.overlayIcon = overlayIcon;
        this.playbackControl = playbackControl;
        this.timeText = timeText;
        this.controlsLayout = controlsLayout;
        this.progressBar = progressBar;
    }
}
