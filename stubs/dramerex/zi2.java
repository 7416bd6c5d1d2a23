// Stand-in for the Mobile Ads request task: the request and format one load asks for.
package dramerex;

import unnamed.InterstitialRequest;

public class zi2 {
    public final InterstitialRequest request;
    public final mo2 format;

    public zi2(InterstitialRequest request, mo2 format) {
        this.request = request;
        this.format = format;
    }
}
