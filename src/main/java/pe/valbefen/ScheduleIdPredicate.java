package pe.valbefen;

import java.util.Objects;

import pe.synevia.QuestionRule;

/**
 * Matches rule questions by subject question id. A null id matches a null subject id.
 */
public final class ScheduleIdPredicate implements com.annimon.stream.function.Predicate {
  public final Integer scheduleId;

  public ScheduleIdPredicate(Integer scheduleId) {
    this.scheduleId = scheduleId;
  }

  @Override
  public final boolean test(Object o) {
    Integer id = this.scheduleId;
    return Objects.equals(((QuestionRule) o).getSubjectQuestionId(), id);
  }
}
