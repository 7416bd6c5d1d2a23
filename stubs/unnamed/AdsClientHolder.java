// Stand-in for the Mobile Ads client holder: component is the lazily made AdsClientComponent.
package unnamed;

public final class AdsClientHolder {
    public static final LazyValue component = new LazyValue(AdsClientComponent::new);
}
