// Stand-in for the Play services GmsClient (declaration only).
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class GmsServiceClient {
    public FailedListener failedListener;
    public final Set scopes = new HashSet();

    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public Set getScopes() {
        return scopes;
    }

    public FailedListener getFailedListener() {
        return failedListener;
    }

    /** Hears a connection that failed. */
    public interface FailedListener {
        void onConnectionFailed(ConnectionStatus status);
    }
}

