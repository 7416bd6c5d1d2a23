// Stand-in for the Play services connection-failed callback.
package unnamed;

public interface ConnectionReportCallbacks {
    void onConnectionFailed2(ConnectionStatus status);
}

