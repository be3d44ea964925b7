/*
 * Adapter factory for return types whose p.g is b: the adapter reports p.d of that type and
 * returns the call unchanged; other types get null.
 */
package pe.eb;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class e extends c.a {
  public static final c.a a = new e();

  @Override
  public c<?, ?> a(Type returnType, Annotation[] annotations,
                   n retrofit) {
    if (p.g(returnType) != b.class) {
      return null;
    }
    final Type responseType = p.d(returnType);
    return new c<Object, b<?>>() {
      @Override public Type a() {
        return responseType;
      }

      @Override public b<?> b(b<Object> call) {
        return call;
      }
    };
  }
}
