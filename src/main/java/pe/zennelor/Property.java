/*
 * Base class for named, typed properties that are written to and read from JSON. write emits
 * "type" from getType() and then "name"; subclasses then append "value". read refuses any object
 * whose "type" differs from getType().
 */
package pe.zennelor;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import filters.model.ItemListBase;

public abstract class Property implements ItemListBase {

  public String name;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    js.key("type").value(this.getType());
    js.key("name").value(this.name);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    final String t = jo.getString("type");
    // A mismatched type throws before name is assigned. For example, reading a "long" object into
    // a BooleanProperty fails and leaves name as it was.
    if (!t.equals(this.getType())) {
      throw new JSONException("Invalid type");
    }

    this.name = jo.getString("name");
  }

  /**
   * Returns the type name written to and expected in the "type" key.
   */
  public abstract String getType();

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // The getClass comparison means a StringProperty and a LongProperty with the same name are
    // never equal.
    if (o == null || getClass() != o.getClass()) return false;

    final Property property = (Property) o;

    return name != null ? name.equals(property.name) : property.name == null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    // A null name hashes to 0, which matches equals treating two null names as equal.
    return name != null ? name.hashCode() : 0;
  }
}
