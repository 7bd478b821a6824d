/*
 * Abstract holder for a playback panel's views: a seek bar, play and close buttons, a time text, a
 * RecyclerView and an ExpandAnimationView. The constructor stores each argument once in its final
 * field, so these references never change for the life of the binding. Which view ends up in each
 * field depends on the order in which the subclass passes them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView;

public abstract class SeekExpandBaseBinding extends androidx.databinding.ViewDataBinding {

    public final SeekBar seekBar;
    public final ImageView playButton;
    public final ImageView closeButton;
    public final TextView timeView;
    public final RecyclerView listView;
    public final ExpandAnimationView expandView;

    public SeekExpandBaseBinding(Object bindingComponent, android.view.View view, SeekBar seekBar, ImageView playButton, ImageView closeButton, TextView timeView, RecyclerView listView, ExpandAnimationView expandView) {
        super(view, 0, bindingComponent);
        this.seekBar = seekBar;
        this.playButton = playButton;
        this.closeButton = closeButton;
        this.timeView = timeView;
        this.listView = listView;
        this.expandView = expandView;
    }
}
