package com.synerix.android.mvmaker.mveditor.home.ai;

/**
 * Exposes one field, liveData, created with the model and kept for its lifetime.
 */
public final class AiImageViewModel extends androidx.lifecycle.ViewModel {

    public final androidx.lifecycle.p0_2 liveData = new androidx.lifecycle.p0_2();

    public AiImageViewModel() {
    }

    /** The AI lab's template styles (AiStyleWrapper rows), as the lab pages read them: liveData. */
    public final androidx.lifecycle.p0_2<java.util.List<AiStyleWrapper>> getAiStyles() {
        return liveData;
    }

    /** The same styles under the name the AI result screen reads them by. */
    public final androidx.lifecycle.p0_2<java.util.List<AiStyleWrapper>> getStyleList() {
        return liveData;
    }
}
