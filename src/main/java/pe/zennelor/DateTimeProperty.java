/*
 * A JSON property holding a Date, stored under "value" as a string. IsoDateUtil formats the date
 * on write and parses it back on read, after the base class has checked the "type" key.
 */
package pe.zennelor;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import pe.peldenor.IsoDateUtil;

public class DateTimeProperty extends Property {

  public Date dateValue;

  /**
   * {@inheritDoc}
   */
  @Override
  public void write(final JSONStringer js) throws JSONException {
    super.write(js);
    // write and read must agree on the format, because read turns the same string back into a Date
    // with IsoDateUtil.parseDate.
    js.key("value").value(IsoDateUtil.formatDate(this.dateValue));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void read(final JSONObject jo) throws JSONException {
    super.read(jo);
    this.dateValue = IsoDateUtil.parseDate(jo.getString("value"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getType() {
    return "dateTime";
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;

    final DateTimeProperty that = (DateTimeProperty) o;

    // The check is null-safe: two instances with equal names and both dates null count as equal,
    // while null against a non-null date does not.
    return this.dateValue != null ? dateValue.equals(that.dateValue) : that.dateValue == null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (dateValue != null ? dateValue.hashCode() : 0);
    return result;
  }
}
