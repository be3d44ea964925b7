/*
 * Tests an AdministrationCode by the fixed kind. Kind 0 passes codes that cannot be used for
 * partial administration, kind 1 passes those that can, and kind 2 passes codes that are not
 * system codes; the companion holds one shared instance per kind.
 */
package filters

import com.annimon.stream.function.Predicate
import filters.medication.AdministrationCode

class ResultCodePredicate<T>(@JvmField val kind: Int) : Predicate<Any?> {
    override fun test(o: Any?): Boolean = when (kind) {
        0 -> !((o as AdministrationCode).canUseForPartialAdministration)
        1 -> (o as AdministrationCode).canUseForPartialAdministration
        2 -> !((o as AdministrationCode).isSystem)
        else -> throw kotlin.NullPointerException()
    }

    companion object {
        @JvmField
        val canUsePartialAdministration = ResultCodePredicate<Any>(1)
        @JvmField
        val notAdministrable = ResultCodePredicate<Any>(0)
        @JvmField
        val notFailed = ResultCodePredicate<Any>(2)
    }
}
