/*
 * Three effectiveness outcomes for a follow-up, each tied to a string resource, with JSON names
 * that match the constant names. of and getText both resolve text through the application's string
 * resources, so their results depend on the current locale.
 */
package filters.medication;

import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

public enum FollowupEffectiveness
{
    //region Enum
    @SerializedName("EFFECTIVE")
    EFFECTIVE(R.string.followup_secondary_effective),

    @SerializedName("INEFFECTIVE")
    INEFFECTIVE(R.string.followup_secondary_not_effective),

    @SerializedName("UNKNOWN")
    UNKNOWN(R.string.followup_secondary_unknown);
    //endregion


    //region Constructors
    FollowupEffectiveness(int stringResId)
    {
        this.stringResId = stringResId;
    }
    //endregion


    //region Fields
    private int stringResId;
    //endregion


    //region Static methods
    public static FollowupEffectiveness of(String text)
    {
        // Compares the given text with each constant's resolved string in declaration order and
        // returns the first exact, case-sensitive match.
        for (FollowupEffectiveness e : FollowupEffectiveness.values())
        {
            if (CEApplication.instance.getString(e.stringResId).equals(text))
            {
                return e;
            }
        }

        // Text that matches no constant, including null, yields null.
        return null;
    }
    //endregion


    //region Public methods
    public int getStringResId()
    {
        return stringResId;
    }

    public String getText()
    {
        return CEApplication.instance.getString(stringResId);
    }
    //endregion
}
