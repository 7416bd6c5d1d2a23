// Stand-in for the AndroidX ActivityResultRegistry's lifecycle observer: the callback and contract registered under a key.
package unnamed;

public class ResultObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }
}
