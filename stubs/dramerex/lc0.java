// Stand-in for the Mobile Ads request-task component: i gives the zi2 for the request.
package dramerex;

import java.util.function.Supplier;

import unnamed.InterstitialRequest;

public class lc0 {
    public final Supplier i;

    public lc0(ga0 component, InterstitialRequest request, InterstitialRequest publisherRequest, mo2 format,
            Boolean first, Boolean second) {
        zi2 task = new zi2(request, format);
        this.i = () -> task;
    }
}
