package filters.api2;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Converter to process empty body responses. If the body has zero length the result is null,
 * otherwise the body is passed to the delegate converter.
 */
public final class EmptyBodyConverter implements retrofit2.Converter<ResponseBody, Object> {
    public final retrofit2.Converter delegate;


    public EmptyBodyConverter(retrofit2.Converter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object convert(ResponseBody o) throws IOException {
        ResponseBody body = o;
        // if body is empty set result as null
        return body.contentLength() == 0L ? null : delegate.convert(body);
    }
}
