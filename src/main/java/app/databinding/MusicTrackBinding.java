/*
 * Abstract binding for a horizontal scroll view holding a waveform view, a beats view, four image
 * views, two spaces, two text views and two plain views, all passed in already found. Two of the
 * image views are stored a second time under other names, so each of those pairs of fields refers
 * to one view object. One more waveform view is looked up by id on the root. The constructor
 * stores every argument and does that lookup after the superclass constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;
import com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView;

public abstract class MusicTrackBinding extends androidx.databinding.ViewDataBinding {

    public final HorizontalScrollView scrollView;

    public final ImageView imageLeft;

    public final ImageView imageRight;

    public final ImageView imageTop;

    public final ImageView imageBottom;

    public final Space spaceStart;

    public final Space spaceEnd;

    public final TextView textStart;

    public final TextView textEnd;

    public final View divider;

    public final CustomWaveformView waveformView;

    public final AudioBeatsView beatsView;

    public final View playhead;

    /** The clear-all-beats button (imageBottom, ivReset), as the clear dialog names it. */
    public final ImageView tvClear;

    /** The add/remove beat button (imageLeft, ivAction), selected while a beat is at the playhead. */
    public final ImageView ivAutoBeat;

    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView vAudioTrack;
    public MusicTrackBinding(Object obj, View view, HorizontalScrollView horizontalScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, Space space, Space space2, TextView textView, TextView textView2, View view2, CustomWaveformView customWaveformView, AudioBeatsView audioBeatsView, View view3
    ) {
        super(view, 0, obj);
        // findViewById returns null when the root holds no view with the id vAudioTrack, so this
        // field may be null.
        this.vAudioTrack = view.findViewById(com.vidma.editor.R.id.vAudioTrack);
        this.scrollView = horizontalScrollView;
        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.imageTop = imageView3;
        this.imageBottom = imageView4;
        this.spaceStart = space;
        this.spaceEnd = space2;
        this.textStart = textView;
        this.textEnd = textView2;
        this.divider = view2;
        this.waveformView = customWaveformView;
        this.beatsView = audioBeatsView;
        this.playhead = view3;
        // This is the same object as imageBottom, and the line below makes ivAutoBeat the same
        // object as imageLeft; a change made through either name shows through the other.
        this.tvClear = imageView4;
        this.ivAutoBeat = imageView;
    }
}
