package color;

import com.synerix.android.media.editorbase.extradata.RatioInfo;

/**
 * The canvas panel's ratio callback (part of edit.fragment.background.BackgroundCallbacks): a ratio
 * picked in the canvas dialog, or the original ratio put back on cancel.
 */
public interface ColorSelectCallback {
    void onRatioChanged(RatioInfo ratioInfo);
}
