// Stand-in for the Mobile Ads interstitial ad object (only a field type of the drum screen).
package dramerex;

public class lc1 {
}
