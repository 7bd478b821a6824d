/*
 * Wraps a RewardParam with a label, type, simpleName and enabled flag, and derives a display name
 * and unlock state from the wrapped item. The unlock and watched checks both read RewardPrefs for
 * the item.
 */
package app.iap.sku;

import com.synerix.android.mvmaker.base.AdFlags;
import com.synerix.android.mvmaker.mveditor.reward.RewardParam;
import com.synerix.android.mvmaker.mveditor.reward.RewardPrefs;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.p_2;

public final class RewardItem2 {
    public final RewardParam item;
    public final String label;
    public final int type;
    public final String simpleName;
    public boolean enabled;

    public RewardItem2(RewardParam rewardItem, String label, int type, String simpleName, boolean enabled) {
        item = rewardItem;
        this.label = label;
        this.type = type;
        this.simpleName = simpleName;
        this.enabled = enabled;
    }

    public RewardItem2(
            RewardParam rewardItem,
            String label,
            int type,
            String simpleName,
            int mask) {
        // Bit 8 replaces simpleName with ""; bit 16 sets enabled to !AdFlags.adsDisabled, and
        // without it enabled is false. For example, mask 24 gives simpleName "" and enabled true
        // while ads are not disabled.
        this(rewardItem, label, type, (mask & 8) != 0 ? "" : simpleName, (mask & 16) != 0 ? !AdFlags.adsDisabled : false);
    }

    /** enabled left to its default (mask bit 16). */
    public RewardItem2(RewardParam rewardItem, String label, int type, String simpleName) {
        this(rewardItem, label, type, simpleName, 16);
    }

    /** simpleName and enabled left to their defaults (mask bits 8 and 16). */
    public RewardItem2(RewardParam rewardItem, String label, int type) {
        this(rewardItem, label, type, null, 24);
    }

    /**
     * Type 0 returns item.key as is. Any other type returns p_2.e2 applied to '_' and the key,
     * followed by "_" and item.resourceId.
     */
    public final String displayName() {
        String key = item.key;
        if (item.type != 0) {
            return p_2.e2('_', key, key) + "_" + item.resourceId;
        }
        return key;
    }

    public final boolean isUnlocked() {
        return RewardPrefs.isUnlocked(item);
    }

    /** Whether the item's reward was watched, i.e. it is unlocked ([isUnlocked]). */
    public final boolean isWatched() {
        return isUnlocked();
    }

    /**
     * Null-safe: a null key gives false rather than throwing.
     */
    public final boolean isWatermark() {
        return Intrinsics.areEqual(item.key, "watermark");
    }
}
