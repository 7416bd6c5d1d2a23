// Stand-in for the AndroidX ActivityResultRegistry's lifecycle observer: the callback and contract registered under a key.
package unnamed;

public class ResultObserver {
    public final ResultCallback callback;
    public final ResultContract contract;

    public ResultObserver(ResultRegistry registry, String key, ResultCallback callback, ResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
