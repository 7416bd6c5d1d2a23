// Stand-in for the Play services Task result (declaration only).
package unnamed;

public interface AsyncResult {
    boolean isSuccessful();

    Exception getException();
}

