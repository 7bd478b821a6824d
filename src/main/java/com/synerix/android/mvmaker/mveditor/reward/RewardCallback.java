package com.synerix.android.mvmaker.mveditor.reward;

/**
 * RewardResultListener decides which method fires, based on its action and on pro state.
 */
public interface RewardCallback {
    void onLocked();

    void onDismiss2();

    void onUnlocked();

    void onShow();

    void onPurchased();

    /** The feature was granted by a reward; it is then unlocked. */
    default void onRewarded() {
        onUnlocked();
    }
}
