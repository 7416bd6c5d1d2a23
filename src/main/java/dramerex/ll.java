/*
 * A factory that builds a new kl on each get(), resolving most of its nineteen held sources into
 * fresh values and passing them in constructor order.
 */
package dramerex;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;

import unnamed.AdRequestComponent;
import unnamed.ClockComponent;
import unnamed.InstanceSource;
import unnamed.NetworkComponent;
import unnamed.StateComponent;

public final class ll implements unnamed.InstanceFactory {
    public final InstanceSource a;
    public final InstanceSource b;
    public final InstanceSource c;
    public final InstanceSource d;
    public final InstanceSource e;
    public final InstanceSource f;
    public final InstanceSource g;
    public final InstanceSource h;
    public final InstanceSource i;
    public final InstanceSource j;
    public final InstanceSource k;
    public final InstanceSource l;
    public final InstanceSource m;
    public final InstanceSource n;
    public final InstanceSource o;
    public final InstanceSource p;
    public final InstanceSource q;
    public final InstanceSource r;
    public final InstanceSource s;

    /**
     * a, r, b and s arrive with narrower declared types; b and s are handed to kl as they are,
     * without calling get() on them.
     */
    public ll(w61 a, n90 b, InstanceSource c, InstanceSource d, InstanceSource e, InstanceSource f, InstanceSource g, InstanceSource h, InstanceSource i, InstanceSource j, InstanceSource k, InstanceSource l, InstanceSource m, InstanceSource n, InstanceSource o, InstanceSource p, InstanceSource q, w61 r, b92 s) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final Object get() {
        // The argument order must match kl's constructor. The values from l and m are unboxed to
        // long and int, so a null from either source throws NullPointerException, and any source
        // returning the wrong type throws ClassCastException.
        return new kl(
                (Context) this.a.get(),
                this.b,
                (s60) this.c.get(),
                (ih3) this.d.get(),
                (AdRequestComponent) this.e.get(),
                (NetworkComponent) this.f.get(),
                (mx0) this.g.get(),
                (zi) this.h.get(),
                (ja3) this.i.get(),
                (ClockComponent) this.j.get(),
                (AdFormat) this.k.get(),
                ((Long) this.l.get()).longValue(),
                ((Integer) this.m.get()).intValue(),
                (h1) this.n.get(),
                (qv) this.o.get(),
                (bv2) this.p.get(),
                (String) this.q.get(),
                (StateComponent) this.r.get(),
                this.s);
    }
}
