// Stand-in for a library supplier of several roles (declaration only).
package unnamed;

public class KindedSupplier {
    public KindedSupplier(int kind, Object target) {
    }
}

