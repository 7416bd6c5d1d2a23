// Stand-in for a library component built from a holder (declaration only).
package unnamed;

public class ScopedComponent {
    public final KindedHolder holder;

    public ScopedComponent(KindedHolder holder) {
        this.holder = holder;
    }
}

