/*
 * A JSON property holding a string under "value". Its type key is "string", and both equals and
 * hashCode treat a null value as a distinct case.
 */
package pe.zennelor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class StringProperty extends Property {

  public String stringValue;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    super.write(js);
    js.key("value").value(this.stringValue);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    super.read(jo);
    this.stringValue = jo.getString("value");
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getType() {
    return "string";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final StringProperty that = (StringProperty) o;

    // The check is null-safe: a null stringValue equals only another null, provided the names
    // already match through super.equals.
    return stringValue != null ? stringValue.equals(that.stringValue) : that.stringValue == null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A null value adds 0, so an instance with a null name and a null value hashes to 0.
    result = 31 * result + (stringValue != null ? stringValue.hashCode() : 0);
    return result;
  }
}
