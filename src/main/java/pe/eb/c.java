package pe.eb;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Adapts a call of type {@code b<R>} to a value of type {@code T}.
 */
public interface c<R, T> {
  /**
   * In e and f this is the type p.d derives from the declared return type.
   */
  Type a();

  T b(b<R> call);

  abstract class a {
    /**
     * Returns an adapter for {@code returnType} or null if it cannot be handled.
     */
    public abstract c<?, ?> a(Type returnType, Annotation[] annotations,
                              n retrofit);
  }
}
