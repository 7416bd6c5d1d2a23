// Stand-in for the androidx FragmentManager's launched-intent record (declaration only).
package unnamed;

public class LaunchRecord {
    public final String who;
    public final int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

