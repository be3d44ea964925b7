/*
 * Adapter factory for return types whose p.g is b, like e, except that each call is wrapped in the
 * nested b together with the executor given at construction. The wrapper forwards N to its
 * delegate. U and clone both wrap a fresh U copy of the delegate with the same executor, so copies
 * keep it. Other return types get null.
 */
package pe.eb;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

/**
 * Wraps each call together with an executor.
 */
public final class f extends c.a {
  public final Executor a;

  public f(Executor callbackExecutor) {
    a = callbackExecutor;
  }

  @Override public c<?, ?> a(Type returnType, Annotation[] annotations,
                             n retrofit) {
    if (p.g(returnType) != pe.eb.b.class) {
      return null;
    }
    final Type responseType = p.d(returnType);
    return new c<Object, pe.eb.b<?>>() {
      @Override public Type a() {
        return responseType;
      }

      @Override public pe.eb.b<?> b(final pe.eb.b<Object> call) {
        return new b<>(f.this.a, call);
      }
    };
  }

  public static final class b<T> implements pe.eb.b<T> {
    public final Executor a;
    public final pe.eb.b<T> b;

    public b(Executor callbackExecutor, pe.eb.b<T> delegate) {
      a = callbackExecutor;
      b = delegate;
    }

    @Override public m<T> N() {
      return b.N();
    }

    @Override public pe.eb.b<T> U() {
      return new b<>(a, b.U());
    }

    @Override public Object clone() {
      return new b<>(a, b.U());
    }
  }
}
