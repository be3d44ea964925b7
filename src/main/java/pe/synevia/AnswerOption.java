/*
 * Holds one answer choice for a question, deserialized by Gson. It keeps a value, a description,
 * optional sub-options and a flag marking options that should be replaced. The selection state
 * comes from BooleanFlagHolder. An option counts as active when its own selected flag is set or
 * when any sub-option is active. Sub-options are selected through onKeyboardToggled, and
 * selectSubOption matches them by sub-option ID through SameKeyMatcher. Equality ignores both
 * sub-options and selection.
 */
package pe.synevia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.documentation.SubOption;
import filters.listeners.BooleanFlagHolder;
import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import pe.calnovan.AppUtils;

public class AnswerOption extends BooleanFlagHolder implements Serializable {
  
  @SerializedName("value")
  @Expose
  private Integer value;

  @SerializedName("subOptions")
  @Expose
  private List<SubOption> subOptions;

  @SerializedName("description")
  @Expose
  private String description;

  @SerializedName("shouldReplaceWithStandardResponse")
  @Expose
  private Boolean shouldReplaceWithStandardResponse;

  public AnswerOption() {
    // The list starts empty, and the stream-based methods below assume subOptions is non-null.
    // Only clearSelection checks for null.
    subOptions = new ArrayList<>();
  }

  public AnswerOption(Integer value,
                      String description) {
    this();

    this.value = value;
    this.description = description;
  }

  public static void markUnselected(SubOption option) {
    option.onKeyboardToggled(false);
  }

  public static boolean hasSameKey(SubOption target, SubOption option) {
    // The IDs are compared with equals called on option's ID, so that ID must be non-null;
    // target's ID may be null.
    return option.getSubOptionId().equals(target.getSubOptionId());
  }

  public static void markSelected(SubOption option) {
    option.onKeyboardToggled(true);
  }

  public void clearSubOptionSelection() {
    // Besides unselecting each sub-option, this clears the option's own selected field directly.
    Stream.of(subOptions).forEach(AnswerOption::markUnselected);
    selected = false;
  }

  public List<SubOption> getSelectedSubOptions() {
    return Stream.of(subOptions)
        .filter(BooleanFlagHolder::isActive)
        .collect(Collectors.toList());
  }

  /**
   * Returns the first active sub-option in list order, or null when none is active.
   */
  public SubOption getSelectedSubOption() {
    Optional<SubOption> optional =
        Stream.of(subOptions)
            .filter(BooleanFlagHolder::isActive)
            .findFirst();
    return optional.isPresent() ? optional.get() : null;
  }

  public void selectSubOption(SubOption plusOneSubOption) {
    // Only the first sub-option whose ID matches is switched on. If none matches, nothing changes,
    // and sub-options that are already on stay on.
    Optional<SubOption> optionalSubOption = Stream.of(subOptions)
        .filter(new SameKeyMatcher(plusOneSubOption))
        .findFirst();

    if (optionalSubOption.isPresent()) {
      optionalSubOption.get().onKeyboardToggled(true);
    }
  }

  public Integer getValue() {
    return value;
  }

  public void setValue(Integer value) {
    this.value = value;
  }
  
  public List<SubOption> getSubOptions() {
    return subOptions;
  }
  
  public void setSubOptions(List<SubOption> subOptions) {
    this.subOptions = subOptions;
  }
  
  public String getDescription() {
    return description;
  }
  
  public void setDescription(String description) {
    this.description = description;
  }

  public Boolean getShouldReplaceWithStandardResponse() {
    return shouldReplaceWithStandardResponse;
  }
  
  public void setShouldReplaceWithStandardResponse(Boolean shouldReplaceWithStandardResponse) {
    this.shouldReplaceWithStandardResponse = shouldReplaceWithStandardResponse;
  }
  
  @Override
  public boolean isActive() {
    // An option is active even when its own flag is false. For example, with selected false and
    // one sub-option active, this returns true.
    return !getSelectedSubOptions().isEmpty() || this.selected;
  }

  public boolean hasSubOptions() {
    return !AppUtils.isNullOrEmpty(subOptions);
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && AnswerOption.class == o.getClass()) {
      AnswerOption other = (AnswerOption) o;
      // Only value, description and the replace flag are compared, which matches hashCode below.
      // Two options with different sub-options or selection states count as equal.
      return Objects.equals(this.value, other.value) && Objects.equals(this.description, other.description) && Objects.equals(this.shouldReplaceWithStandardResponse, other.shouldReplaceWithStandardResponse);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(value, description, shouldReplaceWithStandardResponse);
  }

  /** The text shown for the option. */
  public String getLabel() {
    return getDescription();
  }

  /** The option's value, which identifies it. */
  public Integer getId() {
    return getValue();
  }

  public String getText() {
    return getDescription();
  }

  public void setSelected(boolean selected) {
    // The change goes through onKeyboardToggled rather than writing the selected field directly.
    onKeyboardToggled(selected);
  }

  /** Unselects every sub-option. */
  public void clearSelection() {
    // Unlike clearSubOptionSelection, this leaves the option's own selected flag unchanged and
    // does nothing when the list is null.
    if (subOptions != null) {
      for (SubOption option : subOptions) {
        option.onKeyboardToggled(false);
      }
    }
  }
}
