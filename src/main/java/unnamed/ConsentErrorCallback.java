package unnamed;

/** Kind 6: the consent update's failure listener; the consent stand-in never fails, so it is never told. */
public final class ConsentErrorCallback {

    public ConsentErrorCallback(int kind, ScreenCallback onComplete) {
    }
}
