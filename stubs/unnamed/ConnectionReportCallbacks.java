// Stand-in for the Play services connection progress callbacks: the service binding's result is reported here.
package unnamed;

public interface ConnectionReportCallbacks {
    void onReportServiceBinding(ConnectionStatus status);
}

