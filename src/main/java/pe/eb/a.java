/*
 * Supplies built-in converters chosen by the requested type. Response lookup b returns a
 * pass-through for f0 when any annotation is a w. Otherwise it returns one that yields p.a of the
 * value and then closes the value. For Void it closes the value and yields null, and other types
 * get null. Request lookup a returns a pass-through when p.g of the type is assignable to c0. Each
 * converter is a stateless singleton held in its static field a.
 */
package pe.eb;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import pe.gb.w;
import pe.na.c0;
import pe.na.f0;

/** Converters for raw request bodies, raw response bodies and {@code Void}. */
public final class a extends pe.eb.d.a {
  @Override
  public pe.eb.d<f0, ?> b(Type type,
      Annotation[] annotations, n retrofit) {
    if (type == f0.class) {
      boolean isStreaming = false;
      // One w annotation among any number is enough; the loop stops at the first.
      for (Annotation annotation : annotations) {
        if (w.class.isInstance(annotation)) {
          isStreaming = true;
          break;
        }
      }
      return isStreaming ? c.a : a_2.a;
    } else if (type == Void.class) {
      return e.a;
    }

    return null;
  }

  @Override
  public pe.eb.d<?, c0> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, n retrofit) {
    if (c0.class.isAssignableFrom(p.g(type))) {
      return b.a;
    }

    return null;
  }

  public static final class c implements pe.eb.d<f0, f0> {
    public static final c a
        = new c();

    @Override public f0 convert(f0 value) {
      return value;
    }
  }

  public static final class a_2
      implements pe.eb.d<f0, f0> {
    public static final a_2 a
        = new a_2();

    @Override public f0 convert(f0 value) throws IOException {
      try {
        return p.a(value);
      } finally {
        // Runs even when p.a throws, so the incoming value is closed either way.
        value.close();
      }
    }
  }

  public static final class b implements pe.eb.d<c0, c0> {
    public static final b a = new b();
    @Override public c0 convert(c0 value) {
      return value;
    }
  }

  public static final class d implements pe.eb.d<Object, String> {
    public static final d a = new d();
    @Override public String convert(Object value) {
      return value.toString();
    }
  }

  public static final class e implements pe.eb.d<f0, Void> {
    public static final e a = new e();

    @Override public Void convert(f0 value) {
      value.close();
      return null;
    }
  }
}
