package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;

import com.vidma.editor.R;

/**
 * Base of the layout layout_clip_audio_track (AudioTrackItemBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class LayoutClipAudioTrackBinding extends MusicWaveBinding {
    public final TextView tvAudioName;
    public final TextView tvDuration;
    public final TextView tvSpeed;
    /** The waveform view (the implementation's waveView; the layout's vAudioTrack). */
    public final CustomWaveformView vAudioTrack;
    public final AudioBeatsView vBeats;
    public final FrameLayout flKeyframe;
    public final Guideline glAudio;
    public final ImageView ivMuted;
    public final ImageView ivVoiceFx;
    public final LinearLayout llContent;

    public LayoutClipAudioTrackBinding(Object _bindingComponent, View _root, FrameLayout container, Guideline guideline, ImageView leftIcon, ImageView rightIcon, LinearLayout controlRow, ConstraintLayout contentLayout, TextView timeStart, TextView timeEnd, TextView timeTotal, CustomWaveformView waveformView, AudioBeatsView beatsView) {
        super(_bindingComponent, _root, container, guideline, leftIcon, rightIcon, controlRow, contentLayout, timeStart, timeEnd, timeTotal, waveformView, beatsView);
        this.tvAudioName = timeStart;
        this.tvDuration = timeEnd;
        this.tvSpeed = timeTotal;
        this.vAudioTrack = waveformView;
        this.vBeats = beatsView;
        this.flKeyframe = container;
        this.glAudio = guideline;
        this.ivMuted = leftIcon;
        this.ivVoiceFx = rightIcon;
        this.llContent = controlRow;
    }
}
