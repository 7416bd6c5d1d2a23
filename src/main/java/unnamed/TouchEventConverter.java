/*
 * Copies a touch event's fields into a TouchEvent. The four top-level values pass straight through
 * in order, and q, when present, becomes a new AudioID whose five values are set in the same
 * order.
 */
package unnamed;

import com.renlara.madalmusic.utils.AudioID;
import com.renlara.madalmusic.utils.ObfuscatedAudioID;
import com.renlara.madalmusic.utils.ObfuscatedTouchEvent;
import com.renlara.madalmusic.utils.TouchEvent;

/**
 * Turns a touch event read in the one-letter form into the standard one, field by field.
 */
public final class TouchEventConverter {

    public static TouchEvent fromObfuscated(ObfuscatedTouchEvent event) {
        ObfuscatedAudioID q = event.getQ();
        AudioID audioID = null;
        // A null q gives a TouchEvent with a null AudioID rather than an empty one.
        if (q != null) {
            audioID = AudioID.createAudioID();
            audioID.setSetId(q.getR());
            audioID.setAudioInt(q.getS());
            audioID.setResId(q.getT());
            audioID.setSide(q.getU());
            audioID.setStoredResources(q.getV());
        }
        return new TouchEvent(event.getM(), event.getN(), event.getO(), event.getP(), audioID);
    }
}
