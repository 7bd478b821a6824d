package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vidma.editor.R;

/**
 * Base of the chroma key panel (layout layout_chromakey_bottom_panel; IntensityOffsetBinding is its
 * implementation): the threshold and shadow values are also read as thresholdText and shadowText.
 */
public abstract class ChromaKeyDialogBinding extends PlayerControlsBinding {
    public final TextView thresholdText;
    public final TextView shadowText;

    public ChromaKeyDialogBinding(Object bindingComponent, View view, SeekBar volumeSeekBar, SeekBar progressSeekBar, TextView timeText, ImageView playImage, ImageView pauseImage, ImageView nextImage, ImageView prevImage, ImageView muteImage, ConstraintLayout controlsLayout, TextView totalTimeText) {
        super(bindingComponent, view, volumeSeekBar, progressSeekBar, timeText, playImage, pauseImage, nextImage, prevImage, muteImage, controlsLayout, totalTimeText);
        this.thresholdText = timeText;
        this.shadowText = totalTimeText;
    }
}
