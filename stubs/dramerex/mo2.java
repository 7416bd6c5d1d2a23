// Stand-in for the Mobile Ads ad format enum.
package dramerex;

public enum mo2 {
    INTERSTITIAL
}
