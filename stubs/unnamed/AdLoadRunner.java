// Stand-in for the Mobile Ads load runner: runs each load operation.
package unnamed;

public class AdLoadRunner {
    public void run(AdLoadOperation operation) {
        operation.run();
    }
}
