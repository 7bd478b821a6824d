/*
 * Abstract holder for a waveform view inside a RelativeLayout with a Space on each side, each
 * stored as the caller gives it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView;

public abstract class WaveformBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final Space endSpace;
    public final Space startSpace;
    public final CustomWaveformView waveformView;

    public WaveformBinding(Object obj, View view, Space space, Space space2, RelativeLayout relativeLayout, CustomWaveformView customWaveformView) {
        super(view, 0, obj);
        // The first Space argument becomes the start space and the second the end space, then the
        // layout comes third and the waveform view last.
        this.startSpace = space;
        this.endSpace = space2;
        this.containerLayout = relativeLayout;
        this.waveformView = customWaveformView;
    }
}
