/*
 * Builds English plurals: the irregular table is checked first for the phrase's last word, then
 * the regex suffix rules are tried on the whole phrase, and otherwise "s" is appended.
 * normalizeCase is separate and keeps all-caps text while lowercasing the rest.
 */
package pe.calnovan;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import filters.helpers.StringUtils;

public class Pluralizer
{

    /**
     * Tried in order and the first match wins: "city" gives "cities", "church" gives "churches",
     * and "knife" gives "knives".
     */
    public static String[][] pluralRules = {
            {"(.*)y$", "$1ies"},
            {"(.*)(s|x|z|ch|sh)$", "$1$2es"},
            {"(.*)(f|fe)$", "$1ves"},
    };

    /**
     * Lookup is an exact, case-sensitive key match, and entries beat the rules, so "roof" stays
     * "roofs" rather than taking the f rule, and "fish" stays "fish".
     */
    public static Map<String, String> irregularPlurals = new HashMap<String, String>() {
        {
            put("child", "children");
            put("woman", "women");
            put("man", "men");
            put("person", "people");
            put("goose", "geese");
            put("mouse", "mice");
            put("tooth", "teeth");
            put("foot", "feet");
            put("datum", "data");
            put("diagnosis", "diagnoses");
            put("dwarf", "dwarfs");
            put("roof", "roofs");
            put("nucleus", "nuclei");
            put("syllabus", "syllabi");
            put("focus", "foci");
            put("fungus", "fungi");
            put("cactus", "cacti");
            put("thesis", "theses");
            put("crisis", "crises");
            put("index", "indices");
            put("appendix", "appendices");
            put("criterion", "criteria");
            put("potato", "potatoes");
            put("tomato", "tomatoes");
            put("barracks", "barracks");
            put("deer", "deer");
            put("sheep", "sheep");
            put("fish", "fish");
        }
    };

    public static String pluralize(String singular) {
        String plural = "";
        // A null or empty input gives "".
        if (singular == null || singular.isEmpty()) {
            return plural;
        }
        // Splits on single spaces only.
        List<String> words = Arrays.asList(singular.split(" "));
        String lastWord = (String) StringUtils.elementFromEnd(words, 1);
        if (irregularPlurals.containsKey(lastWord)) {
            // Keeps every word except the final one, joins them with spaces plus a trailing space,
            // and appends the irregular plural of lastWord.
            return StringUtils.builder( (words.size() == 1) ? plural : TextUtils.join(" ", words.subList(0, words.size() - 1)) + " " ).append(irregularPlurals.get(lastWord)).toString();
        }

        for (String[] rule : pluralRules) {
            // The rules are anchored at the end, so only the phrase's ending changes: "blue box"
            // gives "blue boxes".
            if (singular.matches(rule[0])) {
                plural = singular.replaceAll(rule[0], rule[1]);
                break;
            }
        }

        // If no rule matched, "s" is appended: "car" gives "cars".
        return plural.isEmpty()? StringUtils.concat(singular,"s") : plural ;
    }

    public static String normalizeCase(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        // Text already equal to its English uppercase, such as "NASA", is kept as is; anything
        // else, such as "Hello", becomes lowercase.
        if (value.equals(value.toUpperCase(Locale.ENGLISH))) {
            return value;
        }

        return value.toLowerCase(Locale.ENGLISH);
    }
}
