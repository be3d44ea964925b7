/*
 * Lists the question control types, each paired with the display string used in stored and
 * serialized data. of turns a string back into a type by exact lookup, and parse does a looser
 * match that ignores spaces and case. Both return UNKNOWN when nothing matches. withMethod names a
 * fixed subset of five types, and isBehavioral picks out the two behavioral pick lists.
 */
package pe.synevia;

import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public enum QuestionType {
  BUTTON_PICK_LIST("Button Pick List"),
  MULTIPLE_SELECT_PICK_LIST("Multi-Select Pick List"),
  LINK_BEHAVIOR_RECORD("Link Behavior Record"),
  HORIZONTAL_PICK_LIST("Horizontal Pick List"),
  NUMERICAL_ENTRY("Numerical Entry"),
  BLOOD_PRESSURE("Blood Pressure"),
  BLOOD_SUGAR("Blood Sugar"),
  HEIGHT("Height"),
  AMOUNT_OF_MEAL_TAKEN("Amount of Meal Taken"),
  OXYGEN_SATURATION("Oxygen Saturation"),
  PAIN_LEVEL("Pain Level"),
  PAIN_SCALE("Pain Scale"),
  HEART_RATE("Heart Rate"),
  RESPIRATIONS("Respirations"),
  SECOND_SIGNATURE("Second Signature"),
  NARRATIVE_TEXT("Narrative Text"),
  TEMPERATURE("Temperature"),
  WEIGHT("Weight"),
  BEHAVIOR_PICK_LIST("Behavior Pick List"),
  WAS_BEHAVIOR_OBSERVED("Was Behavior Observed"),
  INTERVENTION_PICK_LIST("Intervention Pick List"),
  DOUBLE_NUMERIC("Double Numeric"),
  AMOUNT_TAKEN("Amount Taken"),
  CUSTOM_PROMPT("Custom Prompt"),
  PROGRESS_NOTE("Progress Note"),
  BODY_LOCATION("Body Location"),
  CUSTOM_ALERT("Custom Alert"),
  ADMINISTRATION_REMINDER("Administration Reminder"),
  UNKNOWN("Unknown");

  /**
   * Built once when the enum is initialised. Every display string is distinct, so no two constants
   * compete for the same key.
   */
  private static Map<String, QuestionType> map = Stream.of(QuestionType.values())
      .collect(Collectors.toMap(type -> type.typeStr));

  public static final Set<QuestionType> withMethod = EnumSet.of(
      QuestionType.BLOOD_PRESSURE,
      QuestionType.TEMPERATURE,
      QuestionType.WEIGHT,
      QuestionType.HEIGHT,
      QuestionType.OXYGEN_SATURATION
  );

  private final String typeStr;

  QuestionType(String typeStr) {
    this.typeStr = typeStr;
  }

  public static QuestionType of(String type) {
    // The lookup is exact and case-sensitive. "Numerical Entry" gives NUMERICAL_ENTRY, but
    // "numerical entry" gives UNKNOWN.
    return map.containsKey(type) ? map.get(type) : UNKNOWN;
  }

  public static QuestionType parse(String type) {
    if (type == null || type.isEmpty()) {
      return UNKNOWN;
    }

    // Spaces are stripped from both sides and the strings are then compared ignoring case, so
    // "NUMERICAL ENTRY" and "numericalentry" both give NUMERICAL_ENTRY. Hyphens are kept, so
    // "multiselect pick list" gives UNKNOWN rather than MULTIPLE_SELECT_PICK_LIST.
    for (QuestionType questionType : values()) {
      if (questionType.getTypeStr().replace(" ", "")
          .compareToIgnoreCase(type.replace(" ", "")) == 0) {
        return questionType;
      }
    }

    return UNKNOWN;
  }

  public String getTypeStr() {
    return typeStr;
  }

  public boolean isBehavioral() {
    // Only BEHAVIOR_PICK_LIST and INTERVENTION_PICK_LIST count. WAS_BEHAVIOR_OBSERVED and
    // LINK_BEHAVIOR_RECORD do not.
    return this == QuestionType.BEHAVIOR_PICK_LIST || this == QuestionType.INTERVENTION_PICK_LIST;
  }
}
