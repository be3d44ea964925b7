/*
 * Tests a MedicationTask by the fixed kind: kind 0 passes tasks whose follow-up status is ALLOWED
 * (OrderTask here is the FollowUpPolicy alias), and kind 1 passes tasks with at least one sorted
 * standard prompt.
 */
package filters

import com.annimon.stream.function.Predicate
import filters.medication.MedicationTask
import pe.model.FollowUpPolicy as OrderTask

class OrderTaskPredicate<T>(@JvmField val kind: Int) : Predicate<Any?> {
    override fun test(o: Any?): Boolean = when (kind) {
        0 -> (o as MedicationTask).followUpStatus == OrderTask.FollowUpStatus.ALLOWED
        1 -> (o as MedicationTask).sortedStandardPrompts.isNotEmpty()
        else -> throw kotlin.NullPointerException()
    }

    companion object {
        @JvmField
        val hasTasks = OrderTaskPredicate<Any>(1)
        @JvmField
        val allowed = OrderTaskPredicate<Any>(0)
    }
}
