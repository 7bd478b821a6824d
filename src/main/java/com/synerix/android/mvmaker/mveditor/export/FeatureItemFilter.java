package com.synerix.android.mvmaker.mveditor.export;

import app.iap.sku.RewardItem2;
import functions.Block1;

/**
 * Picks the watermark entry out of the export's pro items (MediaEditUtils.getMediaHead), so the
 * result page counts only the VIP features that were left out of the video.
 */
public final class FeatureItemFilter implements Block1 {
    public static final FeatureItemFilter INSTANCE = new FeatureItemFilter();

    private FeatureItemFilter() {
    }

    @Override
    public Object invoke(Object item) {
        return item instanceof RewardItem2 && "watermark".equals(((RewardItem2) item).item.key);
    }
}
