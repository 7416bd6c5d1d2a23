// Stand-in for the Mobile Ads client component: component is the component itself, loaderProvider gives the AdLoadRunner.
package unnamed;

import java.util.function.Supplier;

public class AdsClientComponent {
    public final AdsClientComponent component;
    public final Supplier loaderProvider;

    public AdsClientComponent() {
        this.component = this;
        AdLoadRunner loader = new AdLoadRunner();
        this.loaderProvider = () -> loader;
    }
}
