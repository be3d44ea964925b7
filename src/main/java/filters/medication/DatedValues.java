/*
 * Gson-serialized pair of a timestamp and a list of string answers, with helpers that render both
 * as display text and turn the values into a QuestionResponse for a given control type.
 */
package filters.medication;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pe.ralvolor.ControlType;
import pe.calnovan.DateTimes;
import app.documentation.QuestionResponse;
import pe.time.DateFormatter;
import pe.time.DateTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DatedValues implements Serializable
{
    //region Fields
    @Expose
    @SerializedName("date")
    private DateTime date;

    @Expose
    @SerializedName("values")
    private List<String> values;
    //endregion


    //region Constructors
    public DatedValues()
    {
        // Starts with an empty list so getValuesText and toObservation work on objects built by
        // this constructor that never receive values.
        this.values = new ArrayList<>();
    }
    //endregion


    //region Public Methods
    public String getDateText()
    {
        // The date is shifted into the default zone before formatting, so the same instant prints
        // differently if that zone differs.
        return DateFormatter.atZone(date, DateTimes.defaultZone)
            .format(DateTimes.dateTimeFormat);
    }

    public DateTime getDate()
    {
        return date;
    }

    public String getValuesText()
    {
        // Joins with a comma and a space, e.g. ["120", "80"] becomes "120, 80"; toObservation
        // joins with a bare comma instead.
        return TextUtils.join(", ", values);
    }

    public List<String> getValues()
    {
        return values;
    }

    public void setDate(DateTime date)
    {
        this.date = date;
    }

    public void setValues(List<String> values)
    {
        this.values = values;
    }

    public QuestionResponse toObservation(ControlType controlType, Integer i)
    {
        QuestionResponse observationTemp = new QuestionResponse(i);

        // The raw joined string, e.g. "120,80", is always set, even when the numeric fields below
        // are also filled.
        observationTemp.setValueString(TextUtils.join(",", this.values));

        // check the control type and if there are 2 values
        if (controlType == ControlType.DOUBLE_NUMERIC && this.values.size() == 2)
        {
            // map each of the two values to its own field
            observationTemp.setPrimaryValue(Double.valueOf(values.get(0)));
            // Double.valueOf throws NumberFormatException if either value is not numeric, and that
            // exception reaches the caller.
            observationTemp.setSecondaryValue(Double.valueOf(values.get(1)));
        }

        // For any other control type or value count, the response carries only the joined string.
        return observationTemp;
    }
    //endregion
}
