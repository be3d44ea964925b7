package filters.concurrent

import kotlin.coroutines.CoroutineContext

/** The old values of a context's thread context elements, saved in fold order. */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField
    val values: Array<Any?> = arrayOfNulls(n)
    @JvmField
    var index: Int = 0
}
