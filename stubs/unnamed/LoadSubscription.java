// Stand-in for RxJava's disposable pass-through observer: keeps the upstream Disposable (RxJava 3) and passes every call on.
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public class LoadSubscription implements Observer, Disposable {
    public final AtomicReference reference = new AtomicReference();
    public final Observer downstream;

    public LoadSubscription(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(reference, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(reference);
    }

    @Override
    public boolean isDisposed() {
        return reference.get() == DisposableHelper.DISPOSED;
    }
}
