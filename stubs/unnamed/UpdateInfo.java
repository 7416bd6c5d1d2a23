// Stand-in for Play's AppUpdateInfo (and its UpdateAvailability, InstallStatus, AppUpdateType constants).
package unnamed;

public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DOWNLOADED = 11;
    public static final int FLEXIBLE = 0;

    public final int updateAvailability;
    public final int installStatus;
    public final int availableVersionCode;

    public UpdateInfo(int updateAvailability, int installStatus, int availableVersionCode) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.availableVersionCode = availableVersionCode;
    }

    public boolean isUpdateTypeAllowed(int updateType) {
        // Immediate updates are never allowed here; Play can allow either type.
        return this.updateAvailability == UPDATE_AVAILABLE && updateType == FLEXIBLE;
    }
}
