// Stand-in for the Play services app set ID client (declaration only).
package unnamed;

public class AppSetIdClient {
    public Object fallback;

    public AsyncResult requestAppSetId() {
        return new TaskImpl();
    }
}

