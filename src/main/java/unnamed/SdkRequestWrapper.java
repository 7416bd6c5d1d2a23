/*
 * Passes the given gr0 request unchanged to the er0 superclass constructor.
 */
package unnamed;

public final class SdkRequestWrapper extends dramerex.er0
{
    public SdkRequestWrapper(final dramerex.gr0 request) {
        super(request);
    }
}
