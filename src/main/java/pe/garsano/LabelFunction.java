package pe.garsano;

import com.annimon.stream.function.Function;
import filters.medication.MedicationTask;
import pe.schedule.ScheduleEntry;

/** Map medication order to label */
public final class LabelFunction implements Function {
    public static final LabelFunction INSTANCE = new LabelFunction();

    @Override
    public Object apply(final Object input) {
        MedicationTask data = (MedicationTask) input;
        ScheduleEntry order = data.getSchedule().getCurrentEntry();
        // Key for dropping repeats: order id, a colon, then the current entry key. For example, id 42
        // with key 7 gives "42:7", and with no current entry it gives "42".
        return order != null
                ? data.getMedicationOrder().getId() + ":" + String.valueOf(order.getKey())
                : data.getMedicationOrder().getId().toString();
    }
}
