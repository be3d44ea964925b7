package pe.valbefen;

import pe.taltevo.DocumentationItem;
import app.documentation.QuestionResponse;

/**
 * Gives every item it receives the same response instance, first as previousRecord and then
 * through updateRecord.
 */
public final class AssignChartCodeConsumer implements com.annimon.stream.function.Consumer {
  public final QuestionResponse chart;

  @Override
  public final void accept(Object o) {
    QuestionResponse qr = this.chart;
    DocumentationItem documentationItem = (DocumentationItem) o;
    documentationItem.previousRecord = qr;
    documentationItem.updateRecord(qr);
  }

  public AssignChartCodeConsumer(QuestionResponse chart) {
    this.chart = chart;
  }
}
