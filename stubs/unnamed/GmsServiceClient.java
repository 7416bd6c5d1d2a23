// Stand-in for the Play services GmsClient (declaration only).
package unnamed;

import java.util.Set;

public class GmsServiceClient {
    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public Set getScopes() {
        return null;
    }

    public FailedListener getFailedListener() {
        return null;
    }

    /** Hears a connection that failed. */
    public interface FailedListener {
        void onConnectionFailed(ConnectionStatus status);
    }
}

