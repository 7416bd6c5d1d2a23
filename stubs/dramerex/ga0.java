// Stand-in for the Mobile Ads client component: c is the component itself, i2 gives the loader pa1.
package dramerex;

import java.util.function.Supplier;

public class ga0 {
    public final ga0 c;
    public final Supplier i2;

    public ga0() {
        this.c = this;
        pa1 loader = new pa1();
        this.i2 = () -> loader;
    }
}
