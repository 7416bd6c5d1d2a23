// Stand-in for a library handler object of several roles (declaration only).
package unnamed;

public class KindedHandler {
    public KindedHandler(int kind) {
    }
}

