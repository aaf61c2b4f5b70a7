// Stand-in for the ad and sign-in SDK's ad types.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    REWARDVIDEO, FULLVIDEO, INTERSTITIAL, BANNER, FEED
}
