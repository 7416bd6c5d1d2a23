// Stand-in for the Mobile Ads request task.
package dramerex;

import unnamed.InterstitialRequest;

public class zi2 {
    public zi2(InterstitialRequest request, mo2 format) {
    }
}
