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

/**
 * Writes a default narrative into a rule from its subject and object questions.
 */
public final class NarrativeBuilder implements pe.l3.b<QuestionRule> {

    public final DocumentationAdapter adapter;


    public NarrativeBuilder(DocumentationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void accept(QuestionRule rule) {
        // Exactly one item must match the subject question id: none throws NoSuchElementException,
        // two or more throw IllegalStateException.
        final pe.k3.o itemStream = pe.k3.o.h(adapter.dataHelper.allItems);
        final pe.o3.d itemMatches = new pe.o3.d<>(itemStream.a, new CodeMatchPredicate(rule));
        if (!itemMatches.hasNext()) {
            throw new NoSuchElementException("Stream contains no element");
        }
        final Object itemMatch = itemMatches.next();
        if (itemMatches.hasNext()) {
            throw new IllegalStateException("Stream contains more than one element");
        }
        final DocumentationItem item = (DocumentationItem) itemMatch;
        // The object question follows the same exactly-one rule as the subject question.
        final pe.k3.o extraStream = pe.k3.o.h(adapter.dataHelper.allItems);
        final pe.o3.d extraMatches = new pe.o3.d<>(extraStream.a, new ExtraCodeMatchPredicate(rule));
        if (!extraMatches.hasNext()) {
            throw new NoSuchElementException("Stream contains no element");
        }
        final Object extraMatch = extraMatches.next();
        if (extraMatches.hasNext()) {
            throw new IllegalStateException("Stream contains more than one element");
        }
        final DocumentationItem extra = (DocumentationItem) extraMatch;
        // Subject labels are option descriptions whose value lies in the subject range, in option
        // order.
        final pe.k3.o optionStream = pe.k3.o.h(item.entry.getOptions());
        final pe.o3.d matchingOptions = new pe.o3.d<>(optionStream.a, new OptionMatchPredicate(rule));
        final pe.l3.c<AnswerOption, String> toDescription = AnswerOption::getDescription;
        final pe.o3.f options = new pe.o3.f<>(matchingOptions, toDescription);
        final List<String> descriptions = new ArrayList<>();
        while (options.hasNext()) {
            descriptions.add((String) options.next());
        }
        // Standard response labels for the same range are appended after the option labels, so one
        // code can appear twice.
        adapter.collectMatchingLabels(descriptions, rule.getSubjectRange());
        final pe.k3.o extraOptionStream = pe.k3.o.h(extra.entry.getOptions());
        final pe.o3.d matchingExtraOptions = new pe.o3.d<>(extraOptionStream.a, new AnswerInListPredicate(rule));
        final pe.o3.f optionsExtra = new pe.o3.f<>(matchingExtraOptions, toDescription);
        final List<String> extraDescriptions = new ArrayList<>();
        while (optionsExtra.hasNext()) {
            extraDescriptions.add((String) optionsExtra.next());
        }
        // Object labels are collected the same way, against the object range.
        adapter.collectMatchingLabels(extraDescriptions, rule.getObjectRange());
        // An empty list joins to an empty string; the template is still filled.
        final CharSequence firstDescription = TextUtils.join(", ", descriptions);
        final CharSequence secondDescription = TextUtils.join(", ", extraDescriptions);
        // ERROR rules use the error template and every other level uses the warning one. The
        // argument order is subject labels, subject numbered text, object labels, object numbered
        // text.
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
