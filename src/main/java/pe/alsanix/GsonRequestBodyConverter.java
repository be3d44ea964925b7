/*
 * Serializes one object to JSON in memory. convert writes it through the Gson adapter into an okio
 * Buffer as UTF-8 and wraps the bytes, with the JSON media type, in an a0.
 */
package pe.alsanix;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okio.Buffer;

import pe.eb2.d;
import pe.na.a0;
import pe.na.u;

public final class GsonRequestBodyConverter<T> implements d {
    public static final u MEDIA_TYPE = u.b("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    @Override
    public Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter newJsonWriter = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF_8));
        this.adapter.write(newJsonWriter, (T) obj);
        // Closing the writer flushes characters still held by the OutputStreamWriter into the
        // buffer; reading the bytes before this could drop the end of the JSON.
        newJsonWriter.close();
        return new a0(MEDIA_TYPE, buffer.readByteString());
    }

    public GsonRequestBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }
}
