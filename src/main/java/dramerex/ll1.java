/*
 * Works on a list held inside the message that the wrapped builder is building. It can append
 * items to that list, hand out a read-only snapshot of it, or build and return the message.
 */
package dramerex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import unnamed.GrowableList;
import unnamed.ListAppender;
import unnamed.ListMessageBuilder;

public final class ll1 {
    public final ListMessageBuilder a;

    public ll1(ListMessageBuilder builder) {
        this.a = builder;
    }

    /**
     * Both arguments are null-checked through getClass, and builder.b() runs before the message is
     * read. If the list's flag a is false, the list is swapped for a copy with double capacity
     * (for example, 5 items gives capacity 10) before the items are appended.
     */
    public final void a(sh0 snapshot, ArrayList arrayList) {
        snapshot.getClass();
        arrayList.getClass();
        er0 builder = this.a;
        builder.b();
        jl1 message = (jl1) builder.b;
        GrowableList list = jl1.b(message);
        // Replace the list with a larger mutable copy when it can no longer be modified.
        if (!((j) list).a) {
            jl1.q(message, list.withCapacity(list.size() * 2));
        }
        ListAppender.appendAll(arrayList, jl1.b(message));
    }

    public final sh0 b() {
        // Collections.unmodifiableList gives a read-only view, not a copy, so later appends show
        // through the snapshot.
        return new sh0(Objects.requireNonNull(Collections.unmodifiableList(jl1.b((jl1) this.a.b))));
    }

    public final jl1 a() {
        gr0 gr0 = this.a.a();
        gr0.getClass();
        return (jl1) gr0;
    }
}
