package app.documentation;

import pe.synevia.QuestionTemplate;

 /**
  * Stateless singleton predicate matching intervention pick-list template items.
  */
 public final class IsInterventionPickListEntry implements pe.l3.i {

   public static final IsInterventionPickListEntry INSTANCE = new IsInterventionPickListEntry();

   @Override
   public final boolean test(Object template) {
     // Input must be a QuestionTemplate or the cast throws.
     return  ServiceDocumentation.isInterventionEntry((QuestionTemplate) template);
   }
 }
