// Stand-in for the shrunk RxJava Observable.create source: hands on to RxJava 3's Observable.create.
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class EmitterSource {
    public final Observable observable;

    public EmitterSource(ObservableOnSubscribe source) {
        this.observable = Observable.create(source);
    }
}
