// Stand-in for Play's AppUpdateManagerFactory: the process-wide update component.
package unnamed;

public final class UpdateManagerFactory {
    public static UpdateComponent instance;
}
