/*
 * Holds one task documentation record as a Gson-serializable bean. Its setters are private, so
 * properties change only through the chained with-methods, each of which returns the same
 * instance. A caller creates it with TaskRecord() and calls any with-methods in any order; the
 * last call for a property wins.
 */
package app.documentation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.annimon.stream.function.Consumer
import pe.model.OrderTask
import filters.medication.ReportSettings
import pe.stream.Optional
import java.io.Serializable

class TaskRecord() : Serializable {
    @SerializedName("patientId")
    @Expose
    var patientId: Int? = null
        private set

    @SerializedName("shiftId")
    @Expose
    var shiftId: Int? = null
        private set

    @SerializedName("taskDate")
    @Expose
    var taskDate: String? = null
        private set

    @SerializedName("resultCode")
    @Expose
    var resultCode: String? = null
        private set

    @SerializedName("effectiveDate")
    @Expose
    var effectiveDate: String? = null
        private set

    @SerializedName("progressNote")
    @Expose
    var progressNote: ReportSettings? = null
        private set

    @SerializedName("orderTasks")
    @Expose
    var orderTasks: List<OrderTask> = ArrayList()
        private set

    @JvmName("withPatientId")
    fun withPatientId(patientId: Optional<Int>): TaskRecord {
        val consumer = Consumer<Int> { this.patientId = it }
        val value = patientId.value
        if (value != null) {
            consumer.accept(value)
        }
        return this
    }

    @JvmName("withShiftId")
    fun withShiftId(shiftId: Int?): TaskRecord = apply { this.shiftId = shiftId }

    @JvmName("withTaskDate")
    fun withTaskDate(taskDate: String): TaskRecord = apply { this.taskDate = taskDate }

    @JvmName("withResultCode")
    fun withResultCode(resultCode: String): TaskRecord = apply { this.resultCode = resultCode }

    @JvmName("withEffectiveDate")
    fun withEffectiveDate(effectiveDate: String): TaskRecord =
        apply { this.effectiveDate = effectiveDate }

    @JvmName("withProgressNote")
    fun withProgressNote(progressNote: ReportSettings?): TaskRecord =
        apply { this.progressNote = progressNote }

    @JvmName("withOrderTasks")
    fun withOrderTasks(orderTasks: List<OrderTask>): TaskRecord =
        apply { this.orderTasks = orderTasks }
}
