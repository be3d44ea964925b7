/*
 * Lists five assessment categories, each pairing a question string resource with a string-array
 * resource holding that category's answers, and allows lookup by numeric id.
 */
package pe.ralvolor;

import com.norsatix.ceandroid.R;

public enum PainadCategory {
    BREATHING(R.string.documentation_pain_level_painad_breathing,
              R.array.documentation_pain_level_painad_breathing),
    NEGATIVE_VOCALIZATION(R.string.documentation_pain_level_painad_negative_vocalization,
                          R.array.documentation_pain_level_painad_negative_vocalization),
    FACIAL_EXPRESSION(R.string.documentation_pain_level_painad_facial_expression,
                      R.array.documentation_pain_level_painad_facial_expression),
    BODY_LANGUAGE(R.string.documentation_pain_level_painad_body_language,
                  R.array.documentation_pain_level_painad_body_language),
    CONSOLABILITY(R.string.documentation_pain_level_painad_consolabilty,
                  R.array.documentation_pain_level_painad_consolabilty);

    private int questionRes;
    private int answersRes;

    PainadCategory(int question, int answers) {
        this.questionRes = question;
        this.answersRes = answers;
    }

    public int getAnswersRes() {
        return answersRes;
    }

    public int getQuestionRes() {
        return questionRes;
    }

    /**
     * Looks up by declaration order, so 0 gives BREATHING and 4 gives CONSOLABILITY; any other id,
     * negative or above 4, returns null. This overloads rather than replaces the built-in
     * valueOf(String).
     */
    public static PainadCategory valueOf(int categoryId) {
        for (PainadCategory painadCategory : PainadCategory.values()) {
            if (categoryId == painadCategory.ordinal()) {
                return painadCategory;
            }
        }
        return null;
    }
}
