// Stand-in for a library value of several roles (declaration only).
package unnamed;

public class KindedValue {
    public KindedValue(int kind, Object value) {
    }
}

