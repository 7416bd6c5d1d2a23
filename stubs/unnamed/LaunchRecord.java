// Stand-in for the androidx FragmentManager's launched-intent record (declaration only).
package unnamed;

public class LaunchRecord {
    public String who;
    public int requestCode;
}

