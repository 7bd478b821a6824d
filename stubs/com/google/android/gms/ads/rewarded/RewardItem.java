// Stand-in for Google Mobile Ads' RewardItem (com.google.android.gms.ads.rewarded): the reward a
// user earned. No rewarded ad is shown here.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
