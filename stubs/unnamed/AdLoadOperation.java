// Stand-in for the Mobile Ads load operation: one ad load that AdLoadRunner runs.
package unnamed;

public interface AdLoadOperation {
    void run();
}
