// Stand-in for the Play services ConnectionResult (declaration only).
package unnamed;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}

