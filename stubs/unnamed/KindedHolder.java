// Stand-in for a small AndroidX holder of one target object, told apart by kind (SessionTaskHolder keeps a view or a context in it).
package unnamed;

public class KindedHolder {
    public Object target;

    public KindedHolder(int kind, Object target) {
        this.target = target;
    }
}
