package pe.eb;

import java.io.IOException;
import java.lang.reflect.Array;

public class i extends j<Object> {

  public final j a;

  public i(j elementConverter) {
    a = elementConverter;
  }

  @Override public void a(l builder, Object value) throws IOException {
    if (value == null) {
      return; // if value is null do nothing
    }
    // A value that is not an array throws IllegalArgumentException.
    int length = Array.getLength(value); // this works with primitive arrays eg. int[]
    for (int i = 0; i < length; i++) {
      // Array.get boxes primitive elements, so int[] items reach the element converter as Integer.
      a.a(builder, Array.get(value, i));
    }
  }
}
