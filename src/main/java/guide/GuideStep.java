package guide;

import app.color.GradientColor;

/**
 * One page of the editor's first-run guide: up to two tips shown side by side. Each tip is a
 * GradientColor(textRes, lottieAsset): index = the text resource, extra = the Lottie asset to play
 * (null: data, an image resource, if any).
 */
public final class GuideStep {
    public GradientColor first;
    public GradientColor second;
}
