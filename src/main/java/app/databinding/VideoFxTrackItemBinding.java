package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.vidma.editor.R;

/**
 * Base of the layout video_fx_track_item (ImportOptionsBinding is its implementation), with the views its callers
 * read under the names they use: a view the implementation hands over is kept under both
 * names; the others are found by id.
 */
public abstract class VideoFxTrackItemBinding extends DualTextBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    public VideoFxTrackItemBinding(Object paramObject, View paramView, TextView paramTextView1, TextView paramTextView2) {
        super(paramObject, paramView, paramTextView1, paramTextView2);
        this.firstText = paramView.findViewById(R.id.firstText);
        this.secondText = paramView.findViewById(R.id.secondText);
    }
}
