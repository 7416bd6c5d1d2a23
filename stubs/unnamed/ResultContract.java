// Stand-in for the AndroidX ActivityResultContracts (kind 2: start for result); a result becomes an ActivityOutcome.
package unnamed;

import android.content.Intent;

public class ResultContract {
    public ResultContract(int kind) {
    }

    public Object parseResult(int resultCode, Intent data) {
        return new ActivityOutcome(resultCode, data);
    }
}
