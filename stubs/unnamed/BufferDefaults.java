// Stand-in for RxJava's default buffer size: RxJava 3's Flowable.bufferSize().
package unnamed;

import io.reactivex.rxjava3.core.Flowable;

public final class BufferDefaults {
    public static final int size = Flowable.bufferSize();
}
