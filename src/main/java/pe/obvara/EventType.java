/*
 * Lists the kinds of event. For each kind it holds the wire string that identifies it and Android
 * resource ids for a banner colour, an icon, a card title and a short filter label. The of method
 * turns a wire string back into a constant and falls back to UNKNOWN, while -1 marks a resource a
 * constant does not have.
 */
package pe.obvara;

import com.norsatix.ceandroid.R;

import java.util.Arrays;

import pe.calnovan.AppUtils;

public enum EventType
{

    ALERT("ALERT", R.color.purple, R.drawable.ic_bell, R.string.update_event_card_title_clinical_alert, R.string.update_event_category_filter_alert),
    BULLETIN("BULLETIN", R.color.blue, R.drawable.ic_alert_i, R.string.update_event_card_title_announcement, R.string.update_event_category_filter_bulletin),
    CLINICAL_COMMUNICATION("CLINICAL_COMMUNICATION", R.color.orange, R.drawable.ic_nurse, R.string.update_event_card_title_clinical_communications, R.string.update_event_category_filter_clinical),
    /**
     * ADT has no card title and UNKNOWN has no icon, title or short name; those getters return -1,
     * which is not a valid resource id, so callers must check before using it.
     */
    ADT("ADT", R.color.green, R.drawable.ic_ambulance, -1, R.string.update_event_category_filter_adt),
    UNKNOWN("UNKNOWN", R.color.transparentWhite, -1, -1, -1);
    private String serializedName;
    private int bannerColorId;
    private int iconRes;
    private int titleStringRes;
    private int shortName;

    EventType(String str, int bannerColorId, int iconRes, int titleStringRes, int shortName)
    {
        serializedName = str;
        this.bannerColorId = bannerColorId;
        this.iconRes = iconRes;
        this.titleStringRes = titleStringRes;
        this.shortName = shortName;
    }

    public static String getResidentEventTypeString()
    {
        return AppUtils.joinEnumNames(Arrays.asList(getResidentEventTypes()));
    }

    public static EventType[] getResidentEventTypes()
    {
        // Builds a new array on each call, so a caller changing it affects no other caller;
        // BULLETIN is left out of this set.
        return new EventType[]{ALERT, CLINICAL_COMMUNICATION, ADT};
    }

    public static EventType of(String s)
    {
        for (EventType type : values())
        {
            // A case-sensitive equals with s as the argument, so a null s matches nothing and
            // falls through to UNKNOWN.
            if (type.getSerializedName().equals(s))
            {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getBannerColor()
    {
        return bannerColorId;
    }

    public int getIcon()
    {
        return iconRes;
    }

    public String getSerializedName()
    {
        return serializedName;
    }

    public int getShortName()
    {
        return shortName;
    }

    public int getTitleRes()
    {
        return titleStringRes;
    }

    @Override
    public String toString()
    {
        // Returns the wire string, which for all five constants equals name().
        return serializedName;
    }
}
