/*
 * A JSON property holding a boolean. It is written as the base type and name keys plus a "value"
 * key, and reading requires "type" to equal "boolean".
 */
package pe.zennelor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class BooleanProperty extends Property {

  public boolean booleanValue;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    super.write(js);
    // Written after super.write, so the object's keys come out in the order type, name, value.
    js.key("value").value(this.booleanValue);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    super.read(jo);
    this.booleanValue = jo.getBoolean("value");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getType() {
    return "boolean";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final BooleanProperty that = (BooleanProperty) o;

    return booleanValue == that.booleanValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The flag is folded in as 1 or 0; with a null name and true, the hash is 31*0+1 = 1.
    result = 31 * result + (booleanValue ? 1 : 0);
    return result;
  }
}
