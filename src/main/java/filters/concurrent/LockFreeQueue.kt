/*
 * Implements a ring-buffer queue whose head, tail, frozen and closed flags share one packed long
 * updated by compare-and-set. Producers first reserve a slot by advancing tail and then write it,
 * and consumers advance head and then null the slot, so a reserved slot can briefly read as null.
 * Once frozen, this buffer takes no adds or removes; grow copies the live range into a
 * double-capacity buffer linked through _next.
 */
package filters.concurrent

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

// State layout: bits 0-29 head, bits 30-59 tail, bit 60 frozen, bit 61 closed
class LockFreeQueue<E>(
    @JvmField val capacity: Int,
    @JvmField val singleConsumer: Boolean
) : Any() {
    @JvmField
    val mask: Int = capacity - 1
    @JvmField
    val array: AtomicReferenceArray<Any?> = AtomicReferenceArray<Any?>(capacity)
    @JvmField
    @Volatile
    var _next: Any? = null
    @JvmField
    @Volatile
    var _state: Long = 0L

    init {
        // Head and tail are 30-bit counters, and capacity must be a power of two so that index and
        // mask selects the slot.
        check(mask <= 1073741823)
        check((capacity and mask) == 0)
    }

    // Returns 0 when added, 1 when the queue is frozen or full, 2 when it is closed
    fun addLast(element: E): Int {
        while (true) {
            val state = this._state
            if ((state and (3L shl 60)) != 0L) return if ((state and (1L shl 61)) != 0L) 2 else 1
            val head = (state and 1073741823L).toInt()
            val tail = ((state and 1152921503533105152L) shr 30).toInt()
            // Reports full while two slots are still free: with capacity 8, head 0 and tail 6, (6
            // + 2) and 7 is 0, so at most six elements are held.
            if (((tail + 2) and mask) == (head and mask)) return 1
            // With several consumers the tail slot may still hold an element whose head already
            // moved on but is not yet cleared; a queue of 1024 or more that is at most half full
            // retries, otherwise it reports full.
            if (!singleConsumer && this.array[tail and this.mask] != null) {
                val size = (tail - head) and 1073741823
                if (this.capacity >= 1024 && size <= this.capacity shr 1) continue
                else return 1
            }
            val newTail = (tail + 1) and 1073741823
            if (stateUpdater.compareAndSet(this, state,
                    ((state and -1152921503533105153L) or (newTail.toLong() shl 30))))
            {
                this.array[tail and this.mask] = element
                var cur = this
                // If the buffer froze after the reservation, the copy may hold a Placeholder for
                // this index, so the element is written into each successor that still holds that
                // placeholder.
                while (true) {
                    if ((cur._state and (1L shl 60)) == 0L) break
                    cur = cur.grow()
                    val value = cur.array[cur.mask and tail]
                    if (value is Placeholder && value.index == tail)
                    {
                        cur.array[cur.mask and tail] = element
                    } else break
                }
                return 0
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun grow(): LockFreeQueue<E> {
        outer@ while (true) {
            var state = this._state
            if ((state and (1L shl 60)) == 0L) {
                val newStateSet = state or (1L shl 60)
                if (!stateUpdater.compareAndSet(this, state, newStateSet)) continue@outer
                state = newStateSet
            }
            val next = this._next as LockFreeQueue<E>?
            if (next != null) return next
            val newLf = LockFreeQueue<E>(capacity * 2, singleConsumer)
            // Copies each slot from head to tail; a reserved slot not yet written becomes
            // Placeholder(i) for its producer to fill.
            var i = (state and 1073741823L).toInt()
            while (i and mask != ((state and 1152921503533105152L) shr 30).toInt() and mask) {
                var el = this.array[i and this.mask]
                if (el == null) {
                    el = Placeholder(i)
                }
                newLf.array[i and newLf.mask] = el
                ++i
            }
            // Keeps head, tail and the closed bit but drops the frozen bit; only the first
            // successor is published, and the next pass returns whichever one won.
            newLf._state = state and -1152921504606846977L
            nextUpdater.compareAndSet(this, null, newLf)
            continue@outer
        }
    }

    fun removeFirst(): Any? {
        var value: Any? = null
        var newHead = 0
        while (true) {
            val state = this._state
            if ((state and (1L shl 60)) != 0L) return REMOVE_FROZEN
            val head = (state and 1073741823L).toInt()
            if ((head and mask) == ((state and 1152921503533105152L) shr 30).toInt() and mask) return null
            // A null head slot was reserved but not yet written: a single consumer reports empty,
            // several consumers retry.
            value = this.array[head and this.mask] ?: if (singleConsumer) return null else continue
            if (value is Placeholder) return null
            newHead = (head + 1) and 1073741823
            if (stateUpdater.compareAndSet(this, state,
                            state and 1073741823L.inv() or newHead.toLong()
                    )
            ) {
                this.array[head and this.mask] = null
                return value
            }
            if (singleConsumer) break
        }
        // Reached only by a single consumer whose compare-and-set failed; it sets head to newHead
        // in the current buffer, following grow while frozen, and returns the element read
        // earlier.
        var cur = this
        while (true) {
            val curState = cur._state
            val curHead = (curState and 1073741823L).toInt()
            if ((curState and (1L shl 60)) != 0L) {
                cur = cur.grow()
            }
            else {
                if (stateUpdater.compareAndSet(cur, curState, curState and 1073741823L.inv() or newHead.toLong())) {
                    cur.array[curHead and cur.mask] = null
                    return value
                } else continue
            }
        }
    }

    fun close(): Boolean {
        while (true) {
            val state = this._state
            // Returns true if already closed and false if frozen.
            if ((state and (1L shl 61)) != 0L) return true
            if ((state and (1L shl 60)) != 0L) return false
            val newState = state or (1L shl 61)
            if (stateUpdater.compareAndSet(this, state, newState)) return true
        }
    }

    fun isEmpty(): Boolean {
        val state = this._state
        // Compares the unmasked head and tail counters.
        return (state and 1073741823L).toInt() == ((state and 1152921503533105152L) shr 30).toInt()
    }

    class Placeholder(
        @JvmField val index: Int
    ) : Any()

    companion object {
        @JvmField
        val REMOVE_FROZEN: Symbol = Symbol("REMOVE_FROZEN")
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any?> =
                AtomicReferenceFieldUpdater.newUpdater<LockFreeQueue<*>, Any?>(
                        LockFreeQueue::class.java,
                        Any::class.java, "_next")
        @JvmField
        val stateUpdater: AtomicLongFieldUpdater<LockFreeQueue<*>> =
                AtomicLongFieldUpdater.newUpdater(
                        LockFreeQueue::class.java,
                        "_state")
    }
}
