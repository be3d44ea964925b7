package filters.coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine context element that sets some thread-local state while the coroutine runs on a
 * thread: update gives the old state, restore puts it back.
 */
interface ThreadContextElement<S> : CoroutineContext.Element {
    fun updateThreadContext(context: CoroutineContext): S

    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
