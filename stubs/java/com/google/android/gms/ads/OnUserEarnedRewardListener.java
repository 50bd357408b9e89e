// Stand-in for the Google Mobile Ads SDK (not served here): no network; a load hands a blank ad to
// its callback, and show reports shown, then dismissed.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
