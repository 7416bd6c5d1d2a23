// Stand-in for the AndroidX ActivityResultCallback.
package unnamed;

public interface ResultCallback {
    void onFragmentResult(Object obj);
}
