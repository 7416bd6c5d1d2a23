/*
 * A two-argument coroutine-style block. create stores its first argument in a; running the block
 * writes b into field o of that object and returns the unit value.
 */
package dramerex;

import unnamed.ContinuationHandle;
import unnamed.UnitValue;

public final class o00 extends unnamed.SuspendBlock implements unnamed.TwoArgFunction {
    public Object a;
    public final uh3 b;

    public o00(uh3 uh3, ContinuationHandle continuation) {
        super(2, continuation);
        this.b = uh3;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        o00 block = new o00(this.b, continuation);
        block.a = obj;
        return block;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call builds a fresh block, so a is not shared between invocations.
        return ((o00) create((nu0) object, (ContinuationHandle) object2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed incoming result is rethrown before any assignment happens.
        unnamed.ResultChecks.throwOnFailure(object);
        ((nu0) this.a).o = this.b;
        return UnitValue.INSTANCE;
    }
}
