// Stand-in for the Play services ApiException: a failure with a status code.
package unnamed;

public class ApiFailure extends Exception {
    public int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}

