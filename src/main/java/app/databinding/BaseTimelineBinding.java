package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer;
import com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView;

public abstract class BaseTimelineBinding extends androidx.databinding.q_2 {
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
   public BaseTimelineBinding(Object bindingComponent, View root, Space leftSpace, LinearLayout trackLayout, VoiceTrackContainer voiceTrackContainer, Space rightSpace, RelativeLayout timelineContainer, TimeLineView timeLineView) {
      super(root, 0, bindingComponent);
      this.leftSpace = leftSpace;
      this.trackLayout = trackLayout;
      this.voiceTrackContainer = voiceTrackContainer;
      this.rightSpace = rightSpace;
      this.timelineContainer = timelineContainer;
      this.timeLineView = timeLineView;
   }
}
