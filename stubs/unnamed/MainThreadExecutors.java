// Stand-in for Play's TaskExecutors: MAIN runs task callbacks on the main thread.
package unnamed;

public final class MainThreadExecutors {
    public static final CallbackExecutor MAIN = new CallbackExecutor();
}
