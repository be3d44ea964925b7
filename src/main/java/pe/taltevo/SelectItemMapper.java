/*
 * Builds an editable documentation item from a question template: it tags multi-select questions
 * with the select-all text, attaches the owner's template rules that target the question, copies
 * the owner's edit mode and looks up a vitals formatter by question type.
 */
package pe.taltevo;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import pe.ralvolor.ControlType;
import com.annimon.stream.function.Function;
import pe.synevia.QuestionRule;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import pe.synevia.RuleLevel;
import pe.pelronix.Vitals;

/**
 * A mapper for selected items.
 */
public final class SelectItemMapper implements Function<QuestionTemplate, DocumentationItem>
{
  public SelectItemMapper(DocumentationItemModel owner, Map<QuestionType, Vitals> typeLookup)
  {
    this.owner = owner;
    this.typeLookup = typeLookup;
  }

  @Override
  public final DocumentationItem apply(QuestionTemplate input)
  {
    if (input.getQuestionType() == QuestionType.MULTIPLE_SELECT_PICK_LIST)
    {
      String selectAllText = CEApplication.instance.getString(R.string.select_all_that_apply);
      // The check keeps the suffix from being appended twice, because the template object itself
      // is modified and may be mapped again.
      if (!input.getQuestionText().contains(selectAllText))
      {
        //we need to add the text
        input.setQuestionText(input.getQuestionText() + " " + selectAllText);
      }
    }

    List<QuestionRule> rules = owner.task.getTemplate().getRules();
    ControlType controlType = ControlType.of(input.getQuestionType());
    DocumentationItem item = new DocumentationItem(input, controlType);

    for (QuestionRule rule : rules)
    {
      if (rule.getSubjectQuestionId().equals(input.getQuestionId()))
      {
        //we have a match
        List<QuestionRule> target = rule.getRuleType() == RuleLevel.LOGIC ? item.options : item.selectedOptions;

        target.add(rule);
      }
    }

    // Only selectedOptions is sorted, by the natural order of QuestionRule; options keep the
    // rules' order.
    Collections.sort(item.selectedOptions);

    item.mode = owner.mode;

    item.formatter = typeLookup.get(input.getQuestionType());

    return item;
  }

  public final DocumentationItemModel owner;
  public final Map<QuestionType, Vitals> typeLookup;
}
