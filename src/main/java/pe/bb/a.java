/*
 * Era value that answers field and query lookups. The ERA field is read straight from the number
 * in f, other built-in pe.cb.a fields are rejected with n, and fields of other kinds compute their
 * own answer from this object. Applying it to a temporal writes that same number into the
 * temporal's ERA field.
 */
package pe.bb;

import pe.cb.d;
import pe.cb.j;
import pe.cb.k;
import pe.cb.l;
import pe.cb.n;
import filters.helpers.StringUtils;
import pe.za.i;
import pe.za.q;

public abstract class a extends c implements i {

    @Override
    public int h(j field) {
        // ERA skips the range lookup in a(); the cast to q means any subclass not of type q throws
        // ClassCastException here.
        if (field == pe.cb.a.ERA) {
            return ((q) this).f;
        }
        // Any other built-in field fails inside a() with n, because d() accepts ERA alone among
        // them.
        return a(field).a(j(field), field);
    }

    @Override
    public long j(j field) {
        if (field == pe.cb.a.ERA) {
            return ((q) this).f;
        }
        if (field instanceof pe.cb.a) {
            throw new n(StringUtils.concat("Unsupported field: ", field));
        }
        return field.d(this);
    }

    @Override
    public d m(d temporal) {
        return temporal.e(pe.cb.a.ERA, ((q) this).f);
    }

    @Override
    public <R> R b(l<R> query) {
        // k.c answers with ERAS, the six listed queries answer null, and any other query runs
        // against this object.
        if (query == k.c) {
            return (R) pe.cb.b.ERAS;
        }
        if (query == k.b || query == k.d || query == k.a_4 || query == k.e_3 || query == k.f || query == k.g_3) {
            return null;
        }
        return query.a(this);
    }

    @Override
    public boolean d(j field) {
        // A null field is reported unsupported instead of throwing.
        if (field instanceof pe.cb.a) {
            return field == pe.cb.a.ERA;
        }
        return field != null && field.b(this);
    }
}
