/*
 * Maps recorded pain-scale text to one of six levels or UNKNOWN, each carrying an icon and a label
 * resource. Labels load once from application resources when the enum is initialized, and a static
 * map keyed by those labels lets of() find a constant by text through CaseInsensitivePredicate. No
 * match gives UNKNOWN.
 */
package pe.ralvolor;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import pe.evnovel.FilterIterator;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import pe.collect.CollectorBuilderUtil;

public enum PainScale {
    LEVEL_1(R.drawable.ic_pain_ad_1, R.string.pain_scale_1),
    LEVEL_2(R.drawable.ic_pain_ad_2, R.string.pain_scale_2),
    LEVEL_3(R.drawable.ic_pain_ad_3, R.string.pain_scale_3),
    LEVEL_4(R.drawable.ic_pain_ad_4, R.string.pain_scale_4),
    LEVEL_5(R.drawable.ic_pain_ad_5, R.string.pain_scale_5),
    LEVEL_6(R.drawable.ic_pain_ad_6, R.string.pain_scale_6),
    UNKNOWN(0, R.string.pain_scale_unknown);

    private final String optionStr;
    private int iconRes;
    private int stringRes;

    PainScale(int icon, int string) {
        this.iconRes = icon;
        this.stringRes = string;
        // Requires the application instance to exist before first use of the enum; labels stay in
        // the locale active at that moment.
        this.optionStr = CEApplication.instance.getString(string);
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    public static boolean matchesIgnoreCase(String actualRecordedValue, String valuePicked) {
        // Both sides are lowercased with English rules, so "Mild" matches "mild"; a null argument
        // throws a NullPointerException.
        return valuePicked.toLowerCase(Locale.ENGLISH).equals(actualRecordedValue.toLowerCase(Locale.ENGLISH));
    }

    private static Map<String, PainScale> map = IteratorWrapper.fromArray(values())
        .collect(CollectorBuilderUtil.toMapByKey(t -> ((PainScale) t).optionStr));

    public static PainScale of(String balance) {
        // Unlike the meal lookup, the text reaches the predicate unchanged, with no trimming or
        // word removal.
        IteratorWrapper keys = IteratorWrapper.fromCollection(map.keySet());
        CaseInsensitivePredicate predicate = new CaseInsensitivePredicate(balance);
        Iterator iterator = new FilterIterator<>(keys.iterator, predicate);
        Optional first;
        if (iterator.hasNext()) {
            Object key = iterator.next();
            // More than one matching key throws IllegalStateException; none yields UNKNOWN.
            if (iterator.hasNext()) {
                throw new IllegalStateException("Stream contains more than one element");
            }
            first = new Optional<>(key);
        } else {
            first = Optional.EMPTY;
        }
        if (first.isPresent()) {
            return map.get(first.get());
        } else {
            return UNKNOWN;
        }
    }

}
