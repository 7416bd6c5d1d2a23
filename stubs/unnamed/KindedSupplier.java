// Stand-in for a library supplier of several roles (declaration only).
package unnamed;

public class KindedSupplier {
    public final int kind;
    public final Object target;

    public KindedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

