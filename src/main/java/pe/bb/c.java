/*
 * Default field handling for temporal values: a() gives a built-in field's own range only when d()
 * accepts it, fields of other kinds compute their range from this object, and h narrows j's long
 * through that range.
 */
package pe.bb;

import pe.cb.e;
import pe.cb.j;
import pe.cb.k;
import pe.cb.l;
import pe.cb.n;
import pe.cb.o;
import filters.helpers.StringUtils;

public abstract class c implements e {
    @Override
    public o a(j field) {
        if (field instanceof pe.cb.a) {
            if (d(field)) {
                return field.j();
            }
            // Built-in fields that d() rejects fail here, before any value is read.
            throw new n(StringUtils.concat("Unsupported field: ", field));
        }
        return field.h(this);
    }

    @Override
    public <R> R b(l<R> query) {

        // These three queries answer null; any other query runs against this object.
        if (query == k.a_4 || query == k.b || query == k.c) {
            return null;
        }
        return query.a(this);
    }

    @Override
    public int h(j field) {
        return a(field).a(j(field), field);
    }
}
