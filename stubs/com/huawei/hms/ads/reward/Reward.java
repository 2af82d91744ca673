/** Stand-in for Huawei Ads Kit's reward (not the real SDK): a plain token handed to onRewarded. */
package com.huawei.hms.ads.reward;

/**
 * Has no getName or getAmount, unlike the real reward.
 */
public class Reward {
}
