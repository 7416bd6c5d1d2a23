// Stand-in for a library value of several roles (declaration only).
package unnamed;

public class KindedValue {
    public final int kind;
    public final Object value;

    public KindedValue(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}

