// Stand-in for a library component built from a holder (declaration only).
package unnamed;

public class ScopedComponent {
    public ScopedComponent(KindedHolder holder) {
    }
}

