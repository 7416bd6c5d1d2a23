/*
 * Read-through wrapper that saves the last exception from the delegated read in error and then
 * rethrows it unchanged. A later successful read does not clear the saved exception.
 */
package unnamed;

public final class ErrorTrackingSource
    extends DelegatingSource {
    public Exception error;

    public ErrorTrackingSource(final DataSource source) {
        super(source);
    }

    @Override
    public final long read(final DataBuffer buffer, final long n) {
        try {
            return super.read(buffer, n);
        }
        catch (final Exception e) {
            this.error = e;
            throw e;
        }
    }
}
