package pe.eb;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import pe.na.c0;
import pe.na.f0;

/**
 * Converts a value of type {@code F} to type {@code T}.
 */
public interface d<F, T> {
  /**
   * May throw IOException; a null result is allowed, as the Void converter returns.
   */
  T convert(F value) throws IOException;

  /**
   * Supplies converters for a given type; both lookups return null by default.
   */
  abstract class a {
    /**
     * A null return means this factory has no response converter for the type.
     */
    public d<f0, ?> b(Type type,
                      Annotation[] annotations, n retrofit) {
      return null;
    }

    /**
     * A null return means this factory has no request converter for the type.
     */
    public d<?, c0> a(Type type,
                      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n retrofit) {
      return null;
    }
  }
}
