/*
 * Makes a deep copy by writing the object through Java serialization into memory and reading it
 * back, so the copy shares no mutable objects with the source.
 */
package pe.c5;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Deep copy of a serializable object (a cached response handed out again by RetrievalController).
 */
public final class MapCopyUtil {
    private MapCopyUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Serializable> T copy(T source) {
        // A null source gives a null copy without touching the streams.
        if (source == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(source);
            // Closing flushes buffered bytes, so toByteArray below sees the whole object.
            out.close();
            return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A non-serializable field inside the object raises NotSerializableException, an
            // IOException, which surfaces here as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
