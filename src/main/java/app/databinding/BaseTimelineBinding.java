package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public abstract class BaseTimelineBinding extends androidx.databinding.ViewDataBinding {
   public final Space leftSpace;
   public final LinearLayout trackLayout;
   public final VoiceTrackContainer voiceTrackContainer;
   public final Space rightSpace;
   public final RelativeLayout timelineContainer;
   public final TimeLineView timeLineView;

   /**
    * leftSpace and rightSpace are both Space, so swapping them at a call site still compiles. The
    * argument order must match the field each view is meant for. All fields are final and set only
    * here.
    */
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space leftPlaceholder;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.LinearLayout llFrames;
    /** Found by id in the layouts of this binding (null where a layout lacks it). */
    public final android.widget.Space rightPlaceholder;
   public BaseTimelineBinding(Object bindingComponent, View root, Space leftSpace, LinearLayout trackLayout, VoiceTrackContainer voiceTrackContainer, Space rightSpace, RelativeLayout timelineContainer, TimeLineView timeLineView) {
      super(root, 0, bindingComponent);
        this.leftPlaceholder = root.findViewById(com.vidma.editor.R.id.leftPlaceholder);
        this.llFrames = root.findViewById(com.vidma.editor.R.id.llFrames);
        this.rightPlaceholder = root.findViewById(com.vidma.editor.R.id.rightPlaceholder);
      this.leftSpace = leftSpace;
      this.trackLayout = trackLayout;
      this.voiceTrackContainer = voiceTrackContainer;
      this.rightSpace = rightSpace;
      this.timelineContainer = timelineContainer;
      this.timeLineView = timeLineView;
   }
}
