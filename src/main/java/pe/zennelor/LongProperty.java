/*
 * A JSON property holding a long under "value". Reading first lets the base class check that
 * "type" is "long".
 */
package pe.zennelor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class LongProperty extends Property {

  public long longValue;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    super.write(js);
    js.key("value").value(this.longValue);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    super.read(jo);
    this.longValue = jo.getLong("value");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getType() {
    return "long";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final LongProperty that = (LongProperty) o;

    return longValue == that.longValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // XOR of the upper and lower 32 bits: for longValue 1L<<32, this gives 0x100000001, which
    // casts to 1.
    result = 31 * result + (int) (longValue ^ (longValue >>> 32));
    return result;
  }
}
