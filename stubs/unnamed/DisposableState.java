// Stand-in for RxJava's disposed marker: RxJava 3's DisposableHelper.DISPOSED.
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class DisposableState {
    public static final Disposable DISPOSED = DisposableHelper.DISPOSED;
}
