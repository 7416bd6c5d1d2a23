// Stand-in for RxJava's argument-check message builder: the message followed by the value.
package unnamed;

public final class ErrorMessages {
    public static String withValue(int value, String message) {
        return message + value;
    }
}
