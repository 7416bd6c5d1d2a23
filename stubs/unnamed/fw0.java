// Stand-in for Moshi's JsonDataException: JSON that does not fit the expected shape.
package unnamed;

public class fw0 extends RuntimeException {
    public fw0(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
