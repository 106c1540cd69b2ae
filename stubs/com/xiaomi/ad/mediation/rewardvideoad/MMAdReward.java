// Stand-in for Xiaomi's ad SDK: the reward of a watched rewarded video.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
