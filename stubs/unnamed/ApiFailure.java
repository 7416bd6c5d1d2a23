// Stand-in for the Play services ApiException: a failure with a status code.
package unnamed;

public class ApiFailure extends Exception {
    public final int statusCode;

    public ApiFailure(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

