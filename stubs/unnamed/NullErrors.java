// Stand-in for RxJava's null-argument check: throws the NullPointerException RxJava throws.
package unnamed;

public final class NullErrors {
    public static void report(String message) {
        throw new NullPointerException(message);
    }
}
