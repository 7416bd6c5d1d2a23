// Stand-in for the Play services ConnectionResult (declaration only).
package unnamed;

public class ConnectionStatus {
    public int code;
}

