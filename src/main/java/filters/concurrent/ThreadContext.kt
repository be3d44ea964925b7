/*
 * Saves and restores per-thread state for each ThreadContextElement in a CoroutineContext by
 * folding over the context. updateThreadContext returns a token that restoreThreadContext must
 * later receive with the same context: zeroMarker when there are no such elements, the element's
 * own saved value when there is one, or a ThreadState holding one value per element.
 */
package filters.concurrent

import kotlin.coroutines.CoroutineContext
import filters.coroutines.ThreadContextElement

@JvmField
val zeroMarker: Symbol = Symbol("ZERO")

// Counts the thread context elements; a single element found while the count is zero is returned itself
@JvmField
val countFold: (Any?, CoroutineContext.Element) -> Any? = { old, element ->
    if (element !is ThreadContextElement<*>) old
    else {
        // From 0, the first element returns the element itself; a second sees a non-Int, treats it
        // as 1 and yields 2, and each later one adds 1.
        val count = old as? Int ?: 1
        if (count == 0) element else count + 1
    }
}

@JvmField
val elementFold: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element -> found ?: element as? ThreadContextElement<*> }

@JvmField
val updateFold: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.values[state.index++] = element.updateThreadContext(state.context)
    }
    state
}

@Suppress("UNCHECKED_CAST")
@JvmField
val restoreFold: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.values[state.index++])
    }
    state
}

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === zeroMarker) return
    if (oldState is ThreadState) {
        // Resetting index lets restoreFold walk the context in the order updateFold used, pairing
        // each element with the value it saved.
        oldState.index = 0
        context.fold(oldState, restoreFold)
        return
    }
    val element = context.fold(null, elementFold) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
}

@Suppress("UNCHECKED_CAST", "IMPLICIT_BOXING_IN_IDENTITY_EQUALS")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
    val countOrElement2 = countOrElement ?: context.fold(0, countFold)!!
    return if (countOrElement2 === 0) zeroMarker
    else if (countOrElement2 is Int) context.fold(ThreadState(context, countOrElement2), updateFold)
    else (countOrElement2 as ThreadContextElement<Any?>).updateThreadContext(context)
}
