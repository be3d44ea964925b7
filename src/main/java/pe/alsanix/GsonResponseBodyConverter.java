/*
 * Parses the incoming f0 into a value with the Gson adapter. It reads from a character stream
 * cached in the f0's a_4 field, so a later read reuses that reader instead of building another.
 */
package pe.alsanix;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import pe.eb2.d;
import pe.na.f0;
import pe.na.u;

public final class GsonResponseBodyConverter<T> implements d {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    @Override
    public Object convert(Object obj) throws IOException {
        f0 responseBody = (f0) obj;
        Gson gson2 = this.gson;
        Reader charStream = responseBody.a_4;
        // Lazily create the body's reader and cache it on the body.
        if (charStream == null) {
            u contentType = responseBody.e();
            charStream = new f0.a(responseBody.f(), contentType != null ? contentType.a(pe.oa.c.i) : pe.oa.c.i);
            responseBody.a_4 = charStream;
        }
        JsonReader newJsonReader = gson2.newJsonReader(charStream);
        Object result;
        try {
            result = this.adapter.read(newJsonReader);
            // Once the value is read, any token other than end of document makes the call fail, so
            // input like `{} {}` is rejected rather than half-read.
            if (newJsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed in every case, including when the adapter or the trailing-data
            // check throws.
            responseBody.close();
        }
        return result;
    }

    public GsonResponseBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }
}
