/*
 * The three ad formats a listener callback can name.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED_VIDEO
}
