// Stand-in for the Mobile Ads interstitial ad object (only a field type of the drum screen).
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
}
