package filters.api2;

import java.io.IOException;

import pe.na.f0;

/**
 * Converter to process empty body responses. If the body has zero length the result is null,
 * otherwise the body is passed to the delegate converter.
 */
public final class EmptyBodyConverter implements pe.eb.d {
    public final pe.eb.d delegate;


    public EmptyBodyConverter(pe.eb.d delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        f0 body = (f0) o;
        // if body is empty set result as null
        return body.b() == 0L ? null : delegate.convert(body);
    }
}
