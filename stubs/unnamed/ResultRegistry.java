// Stand-in for the AndroidX ActivityResultRegistry: maps each key to a request code and hands results to the key's callbacks.
package unnamed;

import android.content.Intent;

import java.util.HashMap;

public class ResultRegistry {
    public final CompatActivity owner;
    public final HashMap<String, LifecycleEntry> entries = new HashMap<>();
    public final HashMap<String, Integer> keyToCode = new HashMap<>();
    public final HashMap<Integer, String> codeToKey = new HashMap<>();
    public int nextCode = 0x10000;

    public ResultRegistry(CompatActivity owner) {
        this.owner = owner;
    }

    public void registerKey(String key) {
        if (keyToCode.containsKey(key)) {
            return;
        }
        // Codes count up from 0x10000 here, where AndroidX picks a random unused code at or above
        // it.
        int code = nextCode++;
        keyToCode.put(key, code);
        codeToKey.put(code, key);
    }

    /** Returns false when the request code belongs to no key of this registry. */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = codeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        LifecycleEntry entry = entries.get(key);
        if (entry != null) {
            for (Object item : entry.observers) {
                ResultObserver observer = (ResultObserver) item;
                observer.callback.onFragmentResult(observer.contract.parseResult(resultCode, data));
            }
        }
        return true;
    }
}
