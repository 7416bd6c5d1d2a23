// Stand-in for the Mobile Ads load operation: one ad load that pa1 runs.
package unnamed;

public interface AdLoadOperation {
    void run();
}
