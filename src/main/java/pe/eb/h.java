/*
 * Calls a.a with the builder for each item of the iterable, in order; a null iterable adds
 * nothing.
 */
package pe.eb;

import java.io.IOException;

public class h extends j<Iterable<Object>> {

  public final j a;

  public h(j elementConverter) {
    a = elementConverter;
  }

  @Override public void a(l builder, Iterable<Object> value) throws IOException {
    if (value != null) {
      for (Object item : value) {
        a.a(builder, item);
      }
    }
  }
}
