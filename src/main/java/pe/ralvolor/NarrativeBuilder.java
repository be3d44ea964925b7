/*
 * Writes the narrative text of one question rule from the items it names. accept finds the single
 * item matching the rule's subject question id and the single item matching its object question
 * id. For each item it collects the descriptions of options and care plan responses whose values
 * fall in the rule's subject or object range. It then fills the error or warning template with
 * both lists and both items' numbered text.
 */
package pe.ralvolor;

import android.text.TextUtils;

import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import pe.synevia.AnswerOption;
import pe.synevia.QuestionRule;
import pe.synevia.RuleLevel;
import pe.taltevo.DocumentationItem;

public final class NarrativeBuilder implements com.annimon.stream.function.Consumer<QuestionRule> {

    public final DocumentationAdapter adapter;


    public NarrativeBuilder(DocumentationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(QuestionRule rule) {
        final pe.stream.IteratorWrapper itemStream = pe.stream.IteratorWrapper.of(adapter.dataHelper.allItems);
        final com.annimon.stream.operator.ObjFilter itemMatches = new com.annimon.stream.operator.ObjFilter<>(itemStream.iterator, new CodeMatchPredicate(rule));
        // Zero matches throw NoSuchElementException and more than one throws
        // IllegalStateException, so every rule must name exactly one subject item in allItems.
        if (!itemMatches.hasNext()) {
            throw new NoSuchElementException("Stream contains no element");
        }
        final Object itemMatch = itemMatches.next();
        if (itemMatches.hasNext()) {
            throw new IllegalStateException("Stream contains more than one element");
        }
        final DocumentationItem item = (DocumentationItem) itemMatch;
        final pe.stream.IteratorWrapper extraStream = pe.stream.IteratorWrapper.of(adapter.dataHelper.allItems);
        final com.annimon.stream.operator.ObjFilter extraMatches = new com.annimon.stream.operator.ObjFilter<>(extraStream.iterator, new ExtraCodeMatchPredicate(rule));
        // Applies the same exactly-one check to the object item.
        if (!extraMatches.hasNext()) {
            throw new NoSuchElementException("Stream contains no element");
        }
        final Object extraMatch = extraMatches.next();
        if (extraMatches.hasNext()) {
            throw new IllegalStateException("Stream contains more than one element");
        }
        final DocumentationItem extra = (DocumentationItem) extraMatch;
        final pe.stream.IteratorWrapper optionStream = pe.stream.IteratorWrapper.of(item.entry.getOptions());
        // Keeps subject options whose value string is in the subject range; for example, range
        // "1","3" over options 1:A, 2:B, 3:C gives A and C.
        final com.annimon.stream.operator.ObjFilter matchingOptions = new com.annimon.stream.operator.ObjFilter<>(optionStream.iterator, new OptionMatchPredicate(rule));
        final com.annimon.stream.function.Function<AnswerOption, String> toDescription = AnswerOption::getDescription;
        final com.annimon.stream.operator.ObjMap options = new com.annimon.stream.operator.ObjMap<>(matchingOptions, toDescription);
        final List<String> descriptions = new ArrayList<>();
        while (options.hasNext()) {
            descriptions.add((String) options.next());
        }
        // Care plan standard responses whose codes are in the same range are appended after the
        // option descriptions.
        adapter.collectMatchingLabels(descriptions, rule.getSubjectRange());
        final pe.stream.IteratorWrapper extraOptionStream = pe.stream.IteratorWrapper.of(extra.entry.getOptions());
        final com.annimon.stream.operator.ObjFilter matchingExtraOptions = new com.annimon.stream.operator.ObjFilter<>(extraOptionStream.iterator, new AnswerInListPredicate(rule));
        final com.annimon.stream.operator.ObjMap optionsExtra = new com.annimon.stream.operator.ObjMap<>(matchingExtraOptions, toDescription);
        final List<String> extraDescriptions = new ArrayList<>();
        while (optionsExtra.hasNext()) {
            extraDescriptions.add((String) optionsExtra.next());
        }
        adapter.collectMatchingLabels(extraDescriptions, rule.getObjectRange());
        // Joins with a comma and a space, giving "A, C"; an empty list gives an empty string.
        final CharSequence firstDescription = TextUtils.join(", ", descriptions);
        final CharSequence secondDescription = TextUtils.join(", ", extraDescriptions);
        // ERROR rules use the error template and any other level uses the warning template; the
        // four arguments are always subject text, subject number, object text and object number,
        // in that order.
        rule.setNarrativeText(adapter.context.getString(
                rule.getRuleType() == RuleLevel.ERROR
                ? R.string.documentation_default_error_narrative_text
                : R.string.documentation_default_warning_narrative_text,
                firstDescription,
                item.getNumberedText(),
                secondDescription,
                extra.getNumberedText()));
    }
}
