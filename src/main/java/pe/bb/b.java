/*
 * Provides i by negating the amount and handing it to l.
 */
package pe.bb;

import pe.cb.d;
import pe.cb.m;

public abstract class b extends c implements d {
    @Override
    public d i(long amount, m unit) {
        // Long.MIN_VALUE has no positive counterpart, so it is split into l with Long.MAX_VALUE
        // followed by l with 1.
        return amount == Long.MIN_VALUE ? l(Long.MAX_VALUE, unit).l(1, unit) : l(-amount, unit);
    }
}
