/*
 * Mapping function that turns a PAINAD question template into a DocumentationItem. It fills the
 * item's numeric value with the matching score from the record the fragment's view model already
 * holds, or null when no score applies.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.PainAdPainLevelFragment;

import java.util.Objects;

import pe.ralvolor.ControlType;
import pe.ralvolor.PainadCategory;
import com.annimon.stream.function.Function;
import pe.synevia.QuestionTemplate;
import app.documentation.QuestionResponse;
import pe.taltevo.DocumentationItem;

public final class PainAdItemMapper implements Function {
   public final PainAdPainLevelFragment fragment;

   public final Object apply(Object value) {
      PainAdPainLevelFragment painFragment = this.fragment;
      QuestionTemplate template = (QuestionTemplate)value;
      Objects.requireNonNull(painFragment);
      ControlType painAd = ControlType.PAIN_AD;
      DocumentationItem item = new DocumentationItem(template, painAd);
      // The template's question id picks the category; an id with no category leaves the score
      // null.
      PainadCategory category = PainadCategory.valueOf(template.getQuestionId().intValue());
      QuestionResponse response = painFragment.viewModel.recordLiveData.getValue();
      Integer score;
      // Scores are taken only when a category, a record and the PAINAD scale are all present, so a
      // record saved under the numeric scale gives no scores.
      if (category != null && response != null && painFragment.viewModel.painScale == painAd) {
         // The switch follows the category's declaration order: the first five constants select
         // the rest, language setting, intervention, descriptor and activity scores, and any later
         // constant gets null.
         switch(category.ordinal()) {
         case 0:
            score = response.getRestScore();
            break;
         case 1:
            score = response.getLanguageSetting();
            break;
         case 2:
            score = response.getInterventionScore();
            break;
         case 3:
            score = response.getDescriptorScore();
            break;
         case 4:
            score = response.getActivityScore();
            break;
         default:
            score = null;
         }
      } else {
         score = null;
      }

      item.numericValue = score;
      return item;
   }

   public PainAdItemMapper(PainAdPainLevelFragment fragment) {
      this.fragment = fragment;
   }
}
