// Stand-in for the Mobile Ads load runner: runs each load operation.
package dramerex;

import unnamed.AdLoadOperation;

public class pa1 {
    public void a(AdLoadOperation operation) {
        operation.run();
    }
}
