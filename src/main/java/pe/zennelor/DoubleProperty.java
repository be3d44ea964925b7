/*
 * A JSON property holding a double under "value", alongside the base type and name keys. Its
 * equality and hash both work on the value's bit pattern.
 */
package pe.zennelor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DoubleProperty extends Property {

  public double doubleValue;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    super.write(js);
    js.key("value").value(this.doubleValue);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    super.read(jo);
    this.doubleValue = jo.getDouble("value");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getType() {
    return "double";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final DoubleProperty that = (DoubleProperty) o;

    // Double.compare is used instead of ==, so two NaN values count as equal and 0.0 differs from
    // -0.0. This keeps equals consistent with the bit-based hashCode.
    return Double.compare(that.doubleValue, this.doubleValue) == 0;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    long temp;
    temp = Double.doubleToLongBits(doubleValue);
    // The 64-bit pattern is folded into 32 bits by XORing its upper and lower halves.
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    return result;
  }
}
