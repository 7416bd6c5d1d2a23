// Stand-in for a library box holding one value (declaration only).
package unnamed;

public class ValueBox {
    public Object value;
}

