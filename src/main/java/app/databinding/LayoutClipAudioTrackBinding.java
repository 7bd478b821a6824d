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
    public final android.view.View vAudioTrack;
    public final AudioBeatsView vBeats;

    public LayoutClipAudioTrackBinding(Object _bindingComponent, View _root, FrameLayout container, Guideline guideline, ImageView leftIcon, ImageView rightIcon, LinearLayout controlRow, ConstraintLayout contentLayout, TextView timeStart, TextView timeEnd, TextView timeTotal, CustomWaveformView waveformView, AudioBeatsView beatsView) {
        super(_bindingComponent, _root, container, guideline, leftIcon, rightIcon, controlRow, contentLayout, timeStart, timeEnd, timeTotal, waveformView, beatsView);
        this.tvAudioName = timeStart;
        this.tvDuration = timeEnd;
        this.tvSpeed = timeTotal;
        this.vAudioTrack = _root.findViewById(R.id.vAudioTrack);
        this.vBeats = beatsView;
    }
}
