/*
 * Maps recorded meal-consumption text to one of five consumption levels or UNKNOWN, each carrying
 * an icon and a label resource. Each constant reads its localized label once, when the enum is
 * initialized, and a static map keyed by those labels lets of() turn free text back into a
 * constant. Text that matches no label, or that leaves no key passing the predicate, falls back to
 * UNKNOWN.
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

public enum MealConsumption {

    TAKEN_0(R.drawable.ic_meal_taken_0, R.string.meal_consumption_0),
    TAKEN_25(R.drawable.ic_meal_taken_25, R.string.meal_consumption_25),
    TAKEN_50(R.drawable.ic_meal_taken_50, R.string.meal_consumption_50),
    TAKEN_75(R.drawable.ic_meal_taken_75, R.string.meal_consumption_75),
    TAKEN_100(R.drawable.ic_meal_taken_100, R.string.meal_consumption_100),
    UNKNOWN(0, R.string.meal_consumption_unknown);

    private final String optionStr;
    private int iconRes;
    private int stringRes;

    MealConsumption(int icon, int string) {
        this.iconRes = icon;
        this.stringRes = string;
        // The label comes from the application instance, so the enum must not be initialized
        // before that instance exists, and labels stay in whatever locale was active at that
        // moment.
        this.optionStr = CEApplication.instance.getString(string);
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getStringRes() {
        return stringRes;
    }

    /**
     * An exact, case-sensitive comparison; a null valuePicked throws a NullPointerException.
     */
    public static boolean matchesExact(String actualRecordedValue, String valuePicked) {
        return valuePicked.equals(actualRecordedValue);
    }

    /**
     * Static fields initialize after the constants, so every label is already loaded when this map
     * is built.
     */
    private static Map<String, MealConsumption> map = IteratorWrapper.fromArray(values())
        .collect(CollectorBuilderUtil.toMapByKey(p -> ((MealConsumption) p).optionStr));

    public static MealConsumption of(String balance) {
        // Lowercases with English rules, removes every "eaten" and trims; for example "50% Eaten"
        // becomes "50%" before matching.
        String expected = balance.toLowerCase(Locale.ENGLISH).replace("eaten", "").trim();
        IteratorWrapper keys = IteratorWrapper.fromCollection(map.keySet());
        ExpectedStringPredicate predicate = new ExpectedStringPredicate(expected);
        Iterator iterator = new FilterIterator<>(keys.iterator, predicate);
        Optional first;
        // Exactly one key may pass the predicate: a second match throws IllegalStateException, and
        // no match yields UNKNOWN.
        if (iterator.hasNext()) {
            Object key = iterator.next();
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
            return MealConsumption.UNKNOWN;
        }
    }

}
