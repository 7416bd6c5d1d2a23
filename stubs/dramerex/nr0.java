// Stand-in for the Mobile Ads client holder: c is the lazily made component.
package dramerex;

import unnamed.LazyValue;

public final class nr0 {
    public static final LazyValue c = new LazyValue(ga0::new);
}
