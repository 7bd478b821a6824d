package ratio;

import com.synerix.android.media.editorbase.extradata.RatioInfo;

/** Told of the ratio picked in the canvas panel's ratio list (FrameFormatFragment). */
public interface RatioPickListener {
    void onRatioSelected(RatioInfo ratioInfo);
}
